/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): which wheels a
 * DateWheelLayout shows.
 */
package com.github.gzuliyujiang.wheelpicker.annotation;

public final class DateMode {
    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;

    private DateMode() {
    }
}
