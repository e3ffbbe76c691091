/*
 * Full-width dialog anchored to the bottom of the screen that wraps a year, month and day wheel
 * from the wheelpicker library. Its toolbar's cancel and confirm buttons both dismiss by default.
 * Callers read the selection through pickerView and usually replace the confirm handler with
 * setRightBtnClick.
 */
package com.raltanor.libs_base.picker

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.DataPickerDialogBinding
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout

/**
 * 日期选择器
 */
class DatePickerDialog(context: Activity, theme: Int = R.style.chooseImgDialog) : Dialog(context, theme) {
    private var mContext: Activity = context
    /**
     * Inflated during construction, after mContext is assigned; the init block below relies on
     * this order because it installs dialogBinding.root.
     */
    private val dialogBinding = DataPickerDialogBinding.inflate(mContext.layoutInflater)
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

        // curtain corner styles for the year, month and day columns
        dialogBinding.pickerDate.yearWheelView.setCurtainCorner(4)
        dialogBinding.pickerDate.monthWheelView.setCurtainCorner(0)
        dialogBinding.pickerDate.dayWheelView.setCurtainCorner(5)

        dialogBinding.pickerToolbar.tvPickerCancel.setOnClickListener {
            dismiss()
        }

        // This is only the default handler: setRightBtnClick replaces it, so a replacement
        // listener must call dismiss itself to close the dialog.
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

    var dialogTitle: CharSequence
        @JvmName("dialogTitleText") get() = dialogBinding.pickerToolbar.tvPickerTitle.text
        /**
         * The renamed JVM accessors stop this property's setter from clashing with the
         * setDialogTitle function, which has the same JVM signature.
         */
        @JvmName("dialogTitleSet") set(value) = setDialogTitle(value)

    /**
     * 获取pickerView
     */
    val pickerView: DateWheelLayout get() = dialogBinding.pickerDate

    /**
     * 右边按钮的点击事件
     */
    fun setRightBtnClick(clickListener: View.OnClickListener){
        dialogBinding.pickerToolbar.tvPickerConfirm.setOnClickListener(clickListener)
    }

}
