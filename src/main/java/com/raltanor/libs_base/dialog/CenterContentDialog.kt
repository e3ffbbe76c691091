/*
 * Shows a caller-supplied view binding as a cancellable dialog in the commonDialog style, sized in
 * the constructor to wrap its content's height and take 70% of the screen width.
 */
package com.raltanor.libs_base.dialog

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.raltanor.libs_base.R

/**
 * 中间内容
 */
class CenterContentDialog(context: Activity, dialogBinding: ViewBinding) :
        Dialog(context, R.style.commonDialog)
{
    init
    {
        setContentView(dialogBinding.root)
        val window = window
        val d = context.resources.displayMetrics
        val p = window?.attributes
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // On a 1080-pixel-wide screen this gives 756 pixels; toInt drops any fraction.
        p?.width = (d.widthPixels * 0.7).toInt()
        window?.attributes = p
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
