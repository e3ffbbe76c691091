/*
 * On down it records the start point and stops the parent intercepting. On each move past the
 * touch slop it decides again from the list's orientation, the larger axis of movement and whether
 * the list can still scroll that way. Up or cancel lets the parent intercept again. Every event
 * still reaches RecyclerView's own dispatch.
 */
package com.raltanor.libs_base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside a ViewPager2 page. While the finger moves mostly along this list's own
 * scroll direction and the list can still scroll that way, it keeps the ViewPager2 from taking
 * the gesture; otherwise the pager gets it.
 */
public class RecyclerViewInVP2 extends RecyclerView {
    /**
     * A move must go past this many pixels on either axis before the decision changes, so small
     * jitter leaves the parent blocked.
     */
    private final int touchSlop;
    private float startX;
    private float startY;

    public RecyclerViewInVP2(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewInVP2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RecyclerViewInVP2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Blocking at once keeps the parent from taking the gesture before any move is
                // measured.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    LayoutManager lm = getLayoutManager();
                    // With no layout manager the list is treated as vertical.
                    boolean vertical = lm == null || lm.canScrollVertically();
                    boolean alongList = vertical ? Math.abs(dy) > Math.abs(dx) : Math.abs(dx) > Math.abs(dy);
                    // A finger moving up (dy negative) scrolls toward the end, direction 1. With
                    // dy -40, dx 10 and the list at its bottom, canScrollVertically(1) is false,
                    // so the parent may take the gesture.
                    boolean canScroll = vertical
                            ? canScrollVertically(dy < 0 ? 1 : -1)
                            : canScrollHorizontally(dx < 0 ? 1 : -1);
                    getParent().requestDisallowInterceptTouchEvent(alongList && canScroll);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
