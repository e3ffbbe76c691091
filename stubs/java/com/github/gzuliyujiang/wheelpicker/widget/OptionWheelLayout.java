/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): one wheel of options.
 * The listener hears each option the user moves to.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionWheelLayout extends LinearLayout {
    private final WheelView wheelView;
    private OnOptionSelectedListener listener;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheelView.setOnWheelChangedListener((view, position) -> {
            if (listener != null) listener.onOptionSelected(position, view.getCurrentItem());
        });
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    /** Selects the option equal to value (or showing the same text). */
    public void setDefaultValue(Object value) {
        wheelView.setDefaultValue(value);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }
}
