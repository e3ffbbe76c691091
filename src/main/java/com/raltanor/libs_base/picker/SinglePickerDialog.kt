/*
 * Full-width bottom dialog holding a single option wheel. The layout binding is inflated during
 * construction, and both toolbar buttons dismiss by default. Callers fill and read the options
 * through pickerView.
 */
package com.raltanor.libs_base.picker

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.SinglePickerDialogBinding
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout

/**
 * 单列选择器
 */
class SinglePickerDialog(context: Activity, theme: Int = R.style.chooseImgDialog) : Dialog(context, theme) {
    private var mContext: Activity = context
    /**
     * Created in a property initializer after mContext, so the binding exists before init calls
     * setContentView.
     */
    private val dialogBinding = SinglePickerDialogBinding.inflate(mContext.layoutInflater)
    init {
        setContentView(dialogBinding.root)

        val window = window
        val layoutParams = window?.attributes

        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(layoutParams)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_anim_style)
        window?.decorView?.setPadding(0, 0, 0, 0)


        dialogBinding.pickerToolbar.tvPickerCancel.setOnClickListener {
            dismiss()
        }

        // This is a placeholder action that setRightBtnClick overwrites; the replacement listener
        // must dismiss the dialog itself if the dialog should close.
        dialogBinding.pickerToolbar.tvPickerConfirm.setOnClickListener {
            dismiss()
        }

    }

    /**
     * 修改Title
     */
    fun setDialogTitle(title: CharSequence){
        dialogBinding.pickerToolbar.tvPickerTitle.text = title
    }

    /**
     * 获取pickerView
     */
    val pickerView: OptionWheelLayout get() = dialogBinding.pickerSingle

    /**
     * 右边按钮的点击事件
     */
    fun setRightBtnClick(clickListener: View.OnClickListener){
        dialogBinding.pickerToolbar.tvPickerConfirm.setOnClickListener(clickListener)
    }

}
