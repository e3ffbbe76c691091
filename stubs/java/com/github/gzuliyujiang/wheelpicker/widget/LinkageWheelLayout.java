/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): three wheels whose items
 * depend on the selection to their left, fed by a LinkageProvider. Default values given before
 * the data are applied when the data arrives.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * A plain row of three WheelViews with no label views and no selection listener; the library's
 * LinkageWheelLayout also offers labels beside the wheels and an OnLinkageSelectedListener.
 */
public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private LinkageProvider provider;
    private Object firstValue;
    private Object secondValue;
    private Object thirdValue;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        addView(firstWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(secondWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(thirdWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        firstWheelView.setOnWheelChangedListener((view, position) -> fillSecond(0, 0));
        secondWheelView.setOnWheelChangedListener((view, position) -> fillThird(0));
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        int first = Math.max(0, provider.findFirstIndex(firstValue));
        firstWheelView.setData(provider.provideFirstData(), first);
        int second = Math.max(0, provider.findSecondIndex(firstWheelView.getCurrentPosition(), secondValue));
        int third = Math.max(0, provider.findThirdIndex(firstWheelView.getCurrentPosition(), second, thirdValue));
        fillSecond(second, third);
    }

    /** Values may be items or their names or codes; null leaves that level on its first item. */
    public void setDefaultValue(Object first, Object second, Object third) {
        firstValue = first;
        secondValue = second;
        thirdValue = third;
        if (provider != null) setData(provider);
    }

    private void fillSecond(int secondPosition, int thirdPosition) {
        if (provider == null) return;
        secondWheelView.setData(provider.linkageSecondData(firstWheelView.getCurrentPosition()), secondPosition);
        fillThird(thirdPosition);
    }

    private void fillThird(int thirdPosition) {
        if (provider == null) return;
        thirdWheelView.setData(provider.linkageThirdData(firstWheelView.getCurrentPosition(),
                secondWheelView.getCurrentPosition()), thirdPosition);
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }
}
