/*
 * Builds a full-width sheet anchored to the bottom of the screen from the inflated
 * ChooseImgDialogBinding. Taps on its two items and its cancel view all go to one caller-supplied
 * listener, which must tell them apart itself, for example by view id.
 */
package com.raltanor.libs_base.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding

/**
 * ChooseImgDialog
 */
class ChooseImgDialog(
        context: Activity,
        clickListener: View.OnClickListener,
        theme: Int = R.style.chooseImgDialog
) : Dialog(context, theme)
{
    private var mContext: Activity = context
    private var mClickListener: View.OnClickListener = clickListener

    /**
     * Public, so callers can reach the item views after construction.
     */
    val chooseImgDialogBinding = ChooseImgDialogBinding.inflate(context.layoutInflater)

    init
    {
        setContentView(chooseImgDialogBinding.root)
        window?.apply {
            //去掉系统自带的dialog的边距
            decorView.setPadding(0, 0, 0, 0)
            // Full width with wrapped height, together with bottom gravity and the zeroed decor
            // padding, pins the sheet edge to edge at the screen's lower edge.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_anim_style)
        }

        chooseImgDialogBinding.apply {
            tvOneItem.setOnClickListener(mClickListener)
            tvSecondItem.setOnClickListener(mClickListener)
            tvCancel.setOnClickListener(mClickListener)
        }
    }
}
