package com.lansanex.yiboapp.views.calendarview.weiget

import android.content.Context
import android.util.AttributeSet

/**
 * The month calendar of the sign-in page, shown by the framework calendar.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.CalendarView(context, attrs)
