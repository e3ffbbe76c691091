package com.raltanor.libs_base.utils

import android.content.Context
import android.content.res.Resources

object DensityUtil {
    /**
     * Converts dp to whole pixels, rounded to the nearest pixel. A null context uses the system
     * display metrics.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())
}
