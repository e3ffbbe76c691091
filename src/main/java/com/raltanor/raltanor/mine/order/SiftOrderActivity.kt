/*
 * Shows the order list filtered by type codes from the "date" string-list extra: each code is
 * parsed to an Int, and a MyOrderFragment built from them is placed into flRoot.
 */
package com.raltanor.raltanor.mine.order

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivitySiftOrderBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import java.lang.NumberFormatException

class SiftOrderActivity : BaseActivity<MineViewModel, ActivitySiftOrderBinding>() {

    override fun getViewBinding(): ActivitySiftOrderBinding {
        return ActivitySiftOrderBinding.inflate(layoutInflater)
    }

    // 筛选后的类型list
    private var siftTypeList = arrayListOf<String>()
    override fun initView() {
        setTop(binding.toolbar, "我的订单")
        // A code that is not an integer throws NumberFormatException, which is caught and printed,
        // so no fragment is added and only the toolbar shows.
        try {
            val dataList: ArrayList<String>? = intent?.getStringArrayListExtra("date")
            // A missing extra yields an empty list, so the fragment gets an empty IntArray.
            siftTypeList = if (dataList != null) {
                dataList
            } else {
                arrayListOf()
            }
            val typeIntArray = IntArray(siftTypeList.size)
            for (index in siftTypeList.indices) {
                typeIntArray[index] = siftTypeList[index].toInt()
            }
            CommonAction.replaceFragment(
                this, MyOrderFragment.newInstance(0, typeIntArray),
                binding.flRoot.id
            )
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    override fun initData() {

    }

    override fun providerVMClass() = MineViewModel::class.java
}
