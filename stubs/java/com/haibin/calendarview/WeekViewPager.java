/*
 * Stand-in for haibin CalendarView (not served by any registry): one of the library's internal
 * pagers, named in the app's copy of the library layout cv_layout_calendar_view. The stand-in
 * CalendarView draws its month grid itself, so this is an empty container.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WeekViewPager extends FrameLayout {
    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
