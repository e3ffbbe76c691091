/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): year, month and day
 * wheels kept inside a range. Months and days offered follow the selected year and month and
 * the range ends. Until setRange the range is today to 30 years on.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberWheelView yearWheelView;
    private final NumberWheelView monthWheelView;
    private final NumberWheelView dayWheelView;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;
    private DateEntity startValue = DateEntity.today();
    private DateEntity endValue = DateEntity.yearOnFuture(30);
    private DateEntity defaultValue;
    private int year;
    private int month;
    private int day;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheelView = new NumberWheelView(context);
        monthWheelView = new NumberWheelView(context);
        dayWheelView = new NumberWheelView(context);
        yearLabel = label(context, "年");
        monthLabel = label(context, "月");
        dayLabel = label(context, "日");
        addView(yearWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(yearLabel);
        addView(monthWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(monthLabel);
        addView(dayWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(dayLabel);
        yearWheelView.setOnWheelChangedListener((v, p) -> {
            year = yearWheelView.getSelectedNumber(year);
            refresh();
        });
        monthWheelView.setOnWheelChangedListener((v, p) -> {
            month = monthWheelView.getSelectedNumber(month);
            refresh();
        });
        dayWheelView.setOnWheelChangedListener((v, p) -> day = dayWheelView.getSelectedNumber(day));
        select(startValue);
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    /** One of the DateMode values: which wheels show. */
    public void setDateMode(int dateMode) {
        boolean showYear = dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.YEAR_MONTH;
        boolean showMonth = dateMode != DateMode.NONE;
        boolean showDay = dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.MONTH_DAY;
        yearWheelView.setVisibility(showYear ? VISIBLE : GONE);
        yearLabel.setVisibility(showYear ? VISIBLE : GONE);
        monthWheelView.setVisibility(showMonth ? VISIBLE : GONE);
        monthLabel.setVisibility(showMonth ? VISIBLE : GONE);
        dayWheelView.setVisibility(showDay ? VISIBLE : GONE);
        dayLabel.setVisibility(showDay ? VISIBLE : GONE);
    }

    /** Limits the wheels to start..end (swapped if given backwards) and selects defaultValue. */
    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        if (start == null) start = DateEntity.today();
        if (end == null) end = DateEntity.yearOnFuture(30);
        if (key(start) > key(end)) {
            DateEntity t = start;
            start = end;
            end = t;
        }
        startValue = start;
        endValue = end;
        if (defaultValue != null) this.defaultValue = defaultValue;
        select(this.defaultValue != null ? this.defaultValue : start);
    }

    public void setDefaultValue(DateEntity defaultValue) {
        this.defaultValue = defaultValue;
        if (defaultValue != null) select(defaultValue);
    }

    public DateEntity getDefaultValue() {
        return defaultValue;
    }

    public int getSelectedYear() {
        return year;
    }

    public int getSelectedMonth() {
        return month;
    }

    public int getSelectedDay() {
        return day;
    }

    public NumberWheelView getYearWheelView() {
        return yearWheelView;
    }

    public NumberWheelView getMonthWheelView() {
        return monthWheelView;
    }

    public NumberWheelView getDayWheelView() {
        return dayWheelView;
    }

    private void select(DateEntity date) {
        year = date.getYear();
        month = date.getMonth();
        day = date.getDay();
        refresh();
    }

    /** Clamps year, month and day into the range and refills the wheels around them. */
    private void refresh() {
        year = clamp(year, startValue.getYear(), endValue.getYear());
        int minMonth = year == startValue.getYear() ? startValue.getMonth() : 1;
        int maxMonth = year == endValue.getYear() ? endValue.getMonth() : 12;
        month = clamp(month, minMonth, maxMonth);
        int minDay = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int maxDay = daysInMonth(year, month);
        if (year == endValue.getYear() && month == endValue.getMonth()) maxDay = Math.min(maxDay, endValue.getDay());
        day = clamp(day, minDay, maxDay);
        yearWheelView.setRange(startValue.getYear(), endValue.getYear(), year);
        monthWheelView.setRange(minMonth, maxMonth, month);
        dayWheelView.setRange(minDay, maxDay, day);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int key(DateEntity d) {
        return (d.getYear() * 100 + d.getMonth()) * 100 + d.getDay();
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
