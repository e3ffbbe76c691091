/*
 * Stand-in for haibin CalendarView (not served by any registry): the vertical container that
 * holds a CalendarView above the content view named by app:calendar_content_view_id. The
 * stand-in does not fold the calendar into a week row; it lays its children out in a column.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
