/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): a wheel of consecutive
 * Integers.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {
    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows min..max and selects selected (clamped). */
    public void setRange(int min, int max, int selected) {
        List<Integer> items = new ArrayList<>();
        for (int i = min; i <= max; i++) items.add(i);
        setData(items, selected - min);
    }

    /** The selected number, or fallback when the wheel is empty. */
    public int getSelectedNumber(int fallback) {
        Object item = getCurrentItem();
        return item instanceof Integer ? (Integer) item : fallback;
    }
}
