/*
 * Hosts one caller view in a centered dialog whose window and view follow the same sizing rule:
 * each dimension is a fraction of screen size when given, otherwise wrap content. setContent
 * replaces any earlier child of rlRoot and applies the rule again.
 */
package com.raltanor.libs_base.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.CommonCenterViewDialogBinding

/**
 * 公用的dialog
 */
class CommonCenterViewDialog(
    context: Context,
    val dialogWidth: Float? = null,
    val dialogHeight: Float? = null
) : Dialog(context, R.style.commonDialog) {
    private val dialogBinding = CommonCenterViewDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(dialogBinding.root)
        val dialogWindow = window
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val lp = dialogWindow?.attributes

        // Example: dialogWidth 0.8 on a 1080 px wide screen gives 864 px.
        if (dialogHeight != null) {
            lp?.height = (displayMetrics.heightPixels * dialogHeight).toInt()
        } else {
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if (dialogWidth != null) {
            lp?.width = (displayMetrics.widthPixels * dialogWidth).toInt()
        } else {
            lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        }

        dialogWindow?.attributes = lp
        dialogWindow?.setGravity(Gravity.CENTER)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

    }

    /**
     * Sizes are recomputed from the current display metrics on each call, so the view matches the
     * window size set in init only while the screen size stays the same.
     */
    fun setContent(view: View) {
        val displayMetrics = context.resources.displayMetrics
        dialogBinding.run {
            rlRoot.removeAllViews()
            rlRoot.addView(
                view,
                if (dialogWidth != null) (displayMetrics.widthPixels * dialogWidth).toInt()
                else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (dialogHeight != null) (displayMetrics.heightPixels * dialogHeight).toInt()
                else ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }
}
