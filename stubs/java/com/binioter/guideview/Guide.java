/*
 * Stand-in for binioter GuideView (not served by any registry). show() lays a full-screen mask
 * over the activity's decor view: the screen is dimmed except a rounded hole around the target
 * view, and each component's view is placed beside that hole, inside the screen. A tap on the
 * mask (outside any clickable component view) dismisses it; the builder's listener hears onShown
 * and onDismiss.
 */
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        // The builder itself is kept, not copied, so setter calls made after createGuide still
        // reach this guide: alpha, paddings and components are read at each show, and the corner
        // at each draw.
        this.config = config;
    }

    public void show(Activity activity) {
        if (mask != null || activity == null || activity.isFinishing()) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity, targetRect(decor));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : config.components) {
            View view = c.getView(inflater);
            if (view == null) continue;
            mask.addView(view, new ComponentParams(c));
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.visibilityListener != null) config.visibilityListener.onShown();
    }

    public void dismiss() {
        MaskView m = mask;
        if (m == null) return;
        mask = null;
        ViewGroup parent = (ViewGroup) m.getParent();
        if (parent != null) parent.removeView(m);
        if (config.visibilityListener != null) config.visibilityListener.onDismiss();
    }

    /** The target's padded bounds in decor-view coordinates; empty without a target. */
    private RectF targetRect(View decor) {
        View target = config.targetView;
        if (target == null) return new RectF();
        int[] t = new int[2];
        int[] d = new int[2];
        target.getLocationInWindow(t);
        decor.getLocationInWindow(d);
        float left = t[0] - d[0];
        float top = t[1] - d[1];
        return new RectF(left - config.paddingLeft, top - config.paddingTop,
                left + target.getWidth() + config.paddingRight,
                top + target.getHeight() + config.paddingBottom);
    }

    @SuppressLint("ViewConstructor")
    private final class MaskView extends FrameLayout {
        private final RectF target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context, RectF target) {
            super(context);
            this.target = target;
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!target.isEmpty()) {
                path.addRoundRect(target, config.corner, config.corner, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                ComponentParams lp = (ComponentParams) child.getLayoutParams();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (lp.anchor) {
                    case Component.ANCHOR_LEFT:
                        x = target.left - w;
                        y = alongVertical(lp.fit, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        y = alongVertical(lp.fit, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = alongHorizontal(lp.fit, w);
                        y = target.top - h;
                        break;
                    case Component.ANCHOR_OVER:
                        x = target.centerX() - w / 2f;
                        y = target.centerY() - h / 2f;
                        break;
                    case Component.ANCHOR_BOTTOM:
                    default:
                        x = alongHorizontal(lp.fit, w);
                        y = target.bottom;
                        break;
                }
                // Kept inside the mask, so a step beside a target that runs past the screen's
                // edge stays on the screen.
                int left = Math.max(0, Math.min(Math.round(x + lp.offsetX * density), getWidth() - w));
                int top = Math.max(0, Math.min(Math.round(y + lp.offsetY * density), getHeight() - h));
                child.layout(left, top, left + w, top + h);
            }
        }

        private float alongHorizontal(int fit, int w) {
            if (fit == Component.FIT_START) return target.left;
            if (fit == Component.FIT_END) return target.right - w;
            return target.centerX() - w / 2f;
        }

        private float alongVertical(int fit, int h) {
            if (fit == Component.FIT_START) return target.top;
            if (fit == Component.FIT_END) return target.bottom - h;
            return target.centerY() - h / 2f;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int atMostW = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int ws = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : atMostW;
                int hs = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unbounded;
                child.measure(ws, hs);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) dismiss();
            return true;
        }
    }


    /** Where a component's view goes relative to the target. */
    private static final class ComponentParams extends FrameLayout.LayoutParams {
        final int anchor;
        final int fit;
        final int offsetX;
        final int offsetY;

        ComponentParams(Component c) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            anchor = c.getAnchor();
            fit = c.getFitPosition();
            offsetX = c.getXOffset();
            offsetY = c.getYOffset();
        }
    }
}
