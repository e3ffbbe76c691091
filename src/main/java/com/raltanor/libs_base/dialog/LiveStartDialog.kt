/*
 * Builds a dialog from ViewLiveStartDialogBinding that is 70% of the screen width, with its height
 * wrapping the content. The binding is public so callers can fill in or wire its other views, and
 * the close icon dismisses the dialog.
 */
package com.raltanor.libs_base.dialog

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.ViewLiveStartDialogBinding

class LiveStartDialog(context: Activity) : Dialog(context, R.style.commonDialog) {
    val dialogBinding: ViewLiveStartDialogBinding = ViewLiveStartDialogBinding.inflate(context.layoutInflater)

    init {
        setContentView(dialogBinding.root)

        val window = window
        val windowParams = window?.attributes
        val dm = context.resources.displayMetrics
        windowParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // For example, a screen 1080 px wide gives a dialog 756 px wide.
        windowParams?.width = (dm.widthPixels * 0.7).toInt()
        window?.attributes = windowParams

        setCancelable(true)
        // The back button still cancels the dialog, but taps outside it do not.
        setCanceledOnTouchOutside(false)

        dialogBinding.ivDialogClose.setOnClickListener { dismiss() }
    }
}
