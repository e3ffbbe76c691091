/*
 * Acts on a yes or no result. When the first argument is true, it saves the bitmap to the gallery
 * with the call that suits the Android version and passes the save result to the optional
 * callback; false does nothing.
 */
package com.raltanor.raltanor.utils

import android.graphics.Bitmap
import android.os.Build
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.FileUtils

class SaveImageToGalleryCallback(
    private val context:BaseActivity<*,*>,
    private val bitmap: Bitmap,
    private val title:String,
    private val description:String,
    private val callback: Callback<Any>?
):Callback<Any>{
    override fun call(vararg values: Any?) {
        // A missing or non-Boolean first argument throws.
        val data = values[0] as Boolean
        if (data){
            // Android 10 (Q) and above take the saveBitmap29 path.
            val saveImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 大于等于 10.0
                FileUtils.saveBitmap29(context, bitmap, title, description)
            } else {
                FileUtils.saveBitmapBefore10(context, bitmap)
            }
            callback?.call(saveImage)
        }
    }
}
