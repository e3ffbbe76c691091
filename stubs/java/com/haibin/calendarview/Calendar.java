/*
 * Stand-in for haibin CalendarView (com.haibin:calendarview, not served by any registry): one day
 * (month 1-12). toString() is the zero-padded yyyyMMdd key that scheme maps are keyed by.
 */
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.Locale;

/**
 * Keeps only year, month, day and scheme colour; the library's Calendar also carries lunar, scheme
 * text and week fields.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
