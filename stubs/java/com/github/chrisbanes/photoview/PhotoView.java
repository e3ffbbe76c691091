/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): an ImageView that reports
 * single taps landing outside the drawn photo (or on a view with no photo). Zoom gestures are
 * not rebuilt.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private OnOutsidePhotoTapListener outsidePhotoTapListener;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF photo = displayRect();
                // With no drawable this stub counts any tap as outside and calls the listener,
                // while PhotoView only reports an outside tap when it has a display rectangle to
                // test against.
                if ((photo == null || !photo.contains(e.getX(), e.getY())) && outsidePhotoTapListener != null) {
                    outsidePhotoTapListener.onOutsidePhotoTap(PhotoView.this);
                    return true;
                }
                return performClick();
            }
        });
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    /** Where the drawable is drawn, in view coordinates, or null without a drawable. */
    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        RectF rect = w > 0 && h > 0
                ? new RectF(0, 0, w, h)
                : new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (w > 0 && h > 0) getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
