/*
 * Stand-in for haibin CalendarView (com.haibin:calendarview, not served by any registry): a month
 * grid (weeks start on Sunday) that keeps a selected day inside a date range and marks the days
 * given to setSchemeDate. As in the library's default select mode, showing another month selects
 * today when it is that month and the 1st otherwise, reporting it with isClick false; a tap on a
 * day reports it with isClick true, or as out of range. Month, year and week changes are
 * reported when the shown month, its year, or the selected day's week change; setRange reports the
 * month shown.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A LinearLayout holding a header row and a fixed grid of six rows of seven TextViews, with no
 * paging, week view or year view; the library's CalendarView is a FrameLayout that pages months
 * through MonthViewPager, WeekViewPager and YearViewPager.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private static final int SELECTED_COLOR = Color.rgb(0x4A, 0x90, 0xE2);
    private static final int SCHEME_COLOR = Color.rgb(0xFF, 0x8A, 0x00);
    /**
     * Header names are fixed Chinese day names starting on Sunday, and nothing here changes them;
     * the library lets the week start move through setWeekStarWithSun, setWeekStarWithMon and
     * setWeekStarWithSat.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView[] cells = new TextView[42];
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int minKey = 19710101;
    private int maxKey = 20551231;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private String selectedWeekKey;

    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.GRAY);
            header.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, pad, 0, pad);
                cell.setOnClickListener(v -> onCellClick((Calendar) v.getTag()));
                cells[row * 7 + col] = cell;
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        Calendar today = today();
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        selected = today;
        selectedWeekKey = weekKey(today);
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /** Days from min to max (inclusive) can be shown and selected. */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = key(minYear, minYearMonth, minYearDay);
        maxKey = key(maxYear, maxYearMonth, maxYearDay);
        if (minKey > maxKey) {
            int t = minKey;
            minKey = maxKey;
            maxKey = t;
        }
        if (!inRange(selected)) {
            Calendar target = key(selected) < minKey ? fromKey(minKey) : fromKey(maxKey);
            show(target.getYear(), target.getMonth(), target.getDay());
        } else {
            render();
            // as the library's month pager, laid out again for the new range, reports its month
            if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    /** Replaces the marked days; keys are Calendar.toString() of each day. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        render();
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = make(year, month, day);
        if (inRange(target)) show(year, month, day);
    }

    public void scrollToCurrent() {
        Calendar today = today();
        if (inRange(today)) show(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToNext() {
        int y = shownMonth == 12 ? shownYear + 1 : shownYear;
        int m = shownMonth == 12 ? 1 : shownMonth + 1;
        if (key(y, m, 1) > maxKey) return;
        showMonthDefault(y, m);
    }

    public void scrollToPre() {
        int y = shownMonth == 1 ? shownYear - 1 : shownYear;
        int m = shownMonth == 1 ? 12 : shownMonth - 1;
        if (key(y, m, daysInMonth(y, m)) < minKey) return;
        showMonthDefault(y, m);
    }

    /** Shows month y-m and selects today there, else its 1st, kept inside the range. */
    private void showMonthDefault(int y, int m) {
        Calendar today = today();
        int day = today.getYear() == y && today.getMonth() == m ? today.getDay() : 1;
        int k = key(y, m, day);
        if (k < minKey) day = fromKey(minKey).getDay();
        if (k > maxKey) day = fromKey(maxKey).getDay();
        show(y, m, day);
    }

    private void show(int y, int m, int d) {
        boolean monthChanged = y != shownYear || m != shownMonth;
        boolean yearChanged = y != shownYear;
        shownYear = y;
        shownMonth = m;
        selected = make(y, m, Math.max(1, Math.min(d, daysInMonth(y, m))));
        render();
        if (yearChanged && yearChangeListener != null) yearChangeListener.onYearChange(y);
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(y, m);
        if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(selected, false);
        notifyWeek();
    }

    private void onCellClick(Calendar day) {
        if (day == null) return;
        if (!inRange(day)) {
            if (calendarSelectListener != null) calendarSelectListener.onCalendarOutOfRange(day);
            return;
        }
        selected = day;
        render();
        if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(day, true);
        notifyWeek();
    }

    private void notifyWeek() {
        String week = weekKey(selected);
        if (week.equals(selectedWeekKey)) return;
        selectedWeekKey = week;
        if (weekChangeListener == null) return;
        java.util.Calendar c = javaCalendar(selected);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(make(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        weekChangeListener.onWeekChange(Collections.unmodifiableList(days));
    }

    /**
     * Draws each day itself: a filled circle for the selected day, and a ring in the scheme colour
     * (or a fixed orange when that colour is 0) for a marked day; the library hands day drawing to
     * the month view class named by app:month_view.
     */
    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = daysInMonth(shownYear, shownMonth);
        Calendar today = today();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int d = i - offset + 1;
            // Cells before the 1st and after the last day stay blank and take no taps, unlike the
            // library, whose month view can fill them with days of the neighbouring months.
            if (d < 1 || d > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackground(null);
                cell.setClickable(false);
                continue;
            }
            Calendar day = make(shownYear, shownMonth, d);
            cell.setText(String.valueOf(d));
            cell.setTag(day);
            cell.setClickable(true);
            Calendar scheme = schemes.get(day.toString());
            boolean isSelected = day.equals(selected);
            cell.setTypeface(null, day.equals(today) || scheme != null ? Typeface.BOLD : Typeface.NORMAL);
            if (isSelected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SELECTED_COLOR);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else if (scheme != null) {
                GradientDrawable ring = new GradientDrawable();
                ring.setShape(GradientDrawable.OVAL);
                int color = scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : SCHEME_COLOR;
                ring.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
                cell.setBackground(ring);
                cell.setTextColor(color);
            } else {
                cell.setBackground(null);
                cell.setTextColor(inRange(day) ? Color.BLACK : Color.LTGRAY);
            }
        }
    }

    private boolean inRange(Calendar c) {
        int k = key(c);
        return k >= minKey && k <= maxKey;
    }

    private static String weekKey(Calendar c) {
        java.util.Calendar j = javaCalendar(c);
        j.add(java.util.Calendar.DAY_OF_MONTH, 1 - j.get(java.util.Calendar.DAY_OF_WEEK));
        return make(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1,
                j.get(java.util.Calendar.DAY_OF_MONTH)).toString();
    }

    private static java.util.Calendar javaCalendar(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay());
        return j;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return make(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar make(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    private static int key(int y, int m, int d) {
        return (y * 100 + m) * 100 + d;
    }

    private static int key(Calendar c) {
        return key(c.getYear(), c.getMonth(), c.getDay());
    }

    private static Calendar fromKey(int k) {
        return make(k / 10000, k / 100 % 100, k % 100);
    }

    private static int daysInMonth(int y, int m) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
