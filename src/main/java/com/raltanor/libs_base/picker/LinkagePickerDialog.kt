/*
 * Full-width bottom dialog showing a three-column linked wheel filled with province, city and
 * county entries parsed from the location_city.json asset. Rather than building its view in a
 * constructor, it fills BottomDialog's createContentView, initView and initData hooks. initView
 * looks up the toolbar and wheel views, and initData starts the asset loader. The loader reports
 * back through onAddressReceived, which hands the parsed list to the wheel.
 */
package com.raltanor.libs_base.picker

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.raltanor.libs_base.R
import com.github.gzuliyujiang.dialog.BottomDialog
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider
import com.github.gzuliyujiang.wheelpicker.impl.AssetAddressLoader
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout

/**
 * 联动选择器
 */
class LinkagePickerDialog(context: Activity, theme: Int = R.style.chooseImgDialog) : BottomDialog(context, theme), AddressReceiver {
    /**
     * Stays null until initView runs. reading pickerView throws before then.
     */
    private var wheelLayout: LinkageWheelLayout? = null

    /**
     * 修改Title
     */
    fun setDialogTitle(title: CharSequence){
        // Looks the title view up on each call, so contentView must already exist when this is
        // called.
        contentView.findViewById<TextView>(R.id.tv_picker_title).text = title
    }

    /**
     * 右边按钮的点击事件
     */
    fun setRightBtnClick(clickListener: View.OnClickListener){
        // Replaces the dismissing listener from initView, so the passed listener must call dismiss
        // itself; if initView runs after this call, it overwrites the listener again.
        contentView.findViewById<View>(R.id.tv_picker_confirm).setOnClickListener(clickListener)
    }

    /**
     * 获取pickerView
     */
    val pickerView: LinkageWheelLayout get() = wheelLayout!!

    override fun createContentView(): View {
        return View.inflate(activity, R.layout.linkage_picker_dialog, null)
    }

    override fun initView() {
        super.initView()
        val window = window
        val layoutParams = window?.attributes

        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(layoutParams)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_anim_style)
        window?.decorView?.setPadding(0, 0, 0, 0)

        contentView.findViewById<View>(R.id.tv_picker_cancel).setOnClickListener {
            dismiss()
        }

        contentView.findViewById<View>(R.id.tv_picker_confirm).setOnClickListener {
            dismiss()
        }

        // Captured here so that pickerView and onAddressReceived can reach the wheel; before this
        // point both see null.
        wheelLayout = contentView.findViewById(R.id.picker_linkage)
        // curtain corner styles for the three columns
        wheelLayout?.firstWheelView?.setCurtainCorner(4)
        wheelLayout?.secondWheelView?.setCurtainCorner(0)
        wheelLayout?.thirdWheelView?.setCurtainCorner(5)
    }

    override fun initData() {
        super.initData()
        // The field names map the asset's nested JSON. Provinces and cities use code, name and
        // children, while counties have no child field, so parsing stops at three levels.
        AssetAddressLoader(context, "location_city.json").loadJson(this, AddressJsonParser.Builder()
            .provinceCodeField("code")
            .provinceNameField("name")
            .provinceChildField("children")
            .cityCodeField("code")
            .cityNameField("name")
            .cityChildField("children")
            .countyCodeField("code")
            .countyNameField("name")
            .build())
    }

    override fun onAddressReceived(data: MutableList<ProvinceEntity>) {
        // Safe call: if the address data arrives while wheelLayout is still null, it is dropped
        // and the wheel stays empty.
        wheelLayout?.setData(AddressProvider(data, 0))
    }
}
