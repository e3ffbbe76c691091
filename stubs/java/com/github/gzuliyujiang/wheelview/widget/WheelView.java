/*
 * Stand-in for gzuliyujiang AndroidPicker's wheel view (not served by any registry): a
 * NumberPicker that shows a list of items and keeps the selected one. Items that are
 * TextProviders show their text, others their toString(). setCurtainCorner picks which corners of
 * the highlight behind the selected row are rounded.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.TextProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Built on NumberPicker, so items scroll as the platform picker does; the library's WheelView is
 * its own View that draws and scrolls its items itself.
 */
public class WheelView extends NumberPicker {
    /** Corner styles for setCurtainCorner. */
    public static final int CURTAIN_CORNER_NONE = 0;
    public static final int CURTAIN_CORNER_ALL = 1;
    public static final int CURTAIN_CORNER_TOP = 2;
    public static final int CURTAIN_CORNER_BOTTOM = 3;
    public static final int CURTAIN_CORNER_LEFT = 4;
    public static final int CURTAIN_CORNER_RIGHT = 5;

    /** Told when the user moves the wheel to another item. */
    public interface OnWheelChangedListener {
        /**
         * Has only onWheelSelected; the library's listener also has onWheelScrolled,
         * onWheelScrollStateChanged and onWheelLoopFinished.
         */
        void onWheelSelected(WheelView view, int position);
    }

    private List<?> data = Collections.emptyList();
    private int curtainCorner = CURTAIN_CORNER_NONE;
    private OnWheelChangedListener wheelChangedListener;
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path curtainPath = new Path();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        curtainPaint.setColor(Color.argb(0x1A, 0, 0, 0));
        setWillNotDraw(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (wheelChangedListener != null && !data.isEmpty()) {
                wheelChangedListener.onWheelSelected(this, newVal);
            }
        });
        setData(Collections.emptyList());
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        wheelChangedListener = listener;
    }

    /** Shows items and selects position (clamped into the list). */
    public void setData(List<?> items, int position) {
        data = items == null ? Collections.emptyList() : new ArrayList<>(items);
        setDisplayedValues(null);
        setMinValue(0);
        if (data.isEmpty()) {
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
            setValue(0);
            setEnabled(false);
            return;
        }
        String[] texts = new String[data.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = formatItem(data.get(i));
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.max(0, Math.min(texts.length - 1, position)));
        setEnabled(true);
    }

    public void setData(List<?> items) {
        setData(items, 0);
    }

    public List<?> getData() {
        return data;
    }

    public void setDefaultPosition(int position) {
        if (!data.isEmpty()) setValue(Math.max(0, Math.min(data.size() - 1, position)));
    }

    /** Selects the first item equal to value or showing the same text; unknown values are ignored. */
    public void setDefaultValue(Object value) {
        int index = indexOf(value);
        if (index >= 0) setValue(index);
    }

    private int indexOf(Object value) {
        if (value == null) return -1;
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (value.equals(item) || formatItem(value).equals(formatItem(item))) return i;
        }
        return -1;
    }

    public int getCurrentPosition() {
        return data.isEmpty() ? -1 : getValue();
    }

    /** The selected item, or null when the wheel is empty. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    public void setCurtainCorner(int corner) {
        curtainCorner = corner;
        invalidate();
    }

    public String formatItem(Object item) {
        if (item instanceof TextProvider) return ((TextProvider) item).provideText();
        return String.valueOf(item);
    }

    /**
     * Paints the highlight on every draw in a fixed faint black, with a radius of a quarter of the
     * row height and square corners for NONE; the library draws its curtain only when curtain
     * drawing is turned on, and takes colour and radius from setCurtainColor and setCurtainRadius.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        int w = getWidth();
        if (h > 0 && w > 0) {
            RectF row = new RectF(0, h / 3f, w, h * 2f / 3f);
            float r = row.height() / 4f;
            float[] radii;
            switch (curtainCorner) {
                case CURTAIN_CORNER_ALL:
                    radii = new float[]{r, r, r, r, r, r, r, r};
                    break;
                case CURTAIN_CORNER_TOP:
                    radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                    break;
                case CURTAIN_CORNER_BOTTOM:
                    radii = new float[]{0, 0, 0, 0, r, r, r, r};
                    break;
                case CURTAIN_CORNER_LEFT:
                    radii = new float[]{r, r, 0, 0, 0, 0, r, r};
                    break;
                case CURTAIN_CORNER_RIGHT:
                    radii = new float[]{0, 0, r, r, r, r, 0, 0};
                    break;
                default:
                    radii = new float[8];
                    break;
            }
            curtainPath.reset();
            curtainPath.addRoundRect(row, radii, Path.Direction.CW);
            canvas.drawPath(curtainPath, curtainPaint);
        }
        super.onDraw(canvas);
    }
}
