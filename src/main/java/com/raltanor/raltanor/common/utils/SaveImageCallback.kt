/*
 * Receives a Boolean as its first value, and when it is true saves the bitmap to storage. It then
 * hands the value returned by the save to the optional callback.
 */
package com.raltanor.raltanor.common.utils

import android.graphics.Bitmap
import android.os.Build
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.FileUtils

class SaveImageCallback(
    private val activity: BaseActivity<*, *>,
    private val bitmap: Bitmap,
    private val title: String,
    private val description: String,
    private val callback: Callback<Any?>?
) : Callback<Any?> {
    override fun call(vararg values: Any?) {
        // Needs at least one value, and it must be a Boolean or the cast throws; false saves
        // nothing and never calls the callback.
        val granted = values[0] as Boolean
        if (granted) {
            // SDK levels Q and above use saveBitmap29. Below Q use saveBitmapBefore10.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileUtils.saveBitmap29(activity, bitmap, title, description)
            } else {
                // Below Q the title and description are not passed to the save.
                FileUtils.saveBitmapBefore10(activity, bitmap)
            }
            callback?.call(uri)
        }
    }
}
