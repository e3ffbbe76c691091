package com.raltanor.calendarview.weiget

import android.content.Context
import android.util.AttributeSet

/** The calendar module's month view: the same view as haibin's CalendarView, under this package. */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.haibin.calendarview.CalendarView(context, attrs)
