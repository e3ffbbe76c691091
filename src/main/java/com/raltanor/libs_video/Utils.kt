package com.raltanor.libs_video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Small helpers shared by the players and their popups.
 */
object Utils {
    /** Walks the ContextWrapper chain to the Activity behind [context]; null when there is none. */
    @JvmStatic
    fun scanForActivity(context: Context?): Activity? {
        var ctx = context
        while (ctx != null) {
            if (ctx is Activity) return ctx
            ctx = (ctx as? ContextWrapper)?.baseContext ?: return null
        }
        return null
    }

    /** Converts [dpValue] to whole pixels for the context's screen density, rounding to nearest. */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
