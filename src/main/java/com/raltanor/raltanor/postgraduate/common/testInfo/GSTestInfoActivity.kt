/*
 * Lists the exam points linked to one test point. initData takes the test point id from the
 * intent, asks GSViewModel for that point's info and observes gsTestCenterInfoData. Each
 * successful result pushes its points into the inner adapter, which initView attached to the
 * RecyclerView. An id of 0 closes the screen before any request is made; 0 is also what a missing
 * extra yields.
 */
package com.raltanor.raltanor.postgraduate.common.testInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGstestInfoBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsQuestionPointsBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionPointsData
import com.raltanor.libs_base.net.GSQuestionPointsItem
import com.raltanor.libs_base.utils.toast

/**
 * 考试信息
 */
class GSTestInfoActivity : BaseActivity<GSViewModel, ActivityGstestInfoBinding>() {
    /**
     * Stays 0 until initData reads the "gs_test_center_id" extra, and a value of 0 aborts the
     * screen.
     */
    private var testId = 0L
    val mAdapter = GSQuestionPointsAdapter()

    override fun getViewBinding(): ActivityGstestInfoBinding = ActivityGstestInfoBinding.inflate(layoutInflater)

    override fun initData() {
        testId = intent.getLongExtra("gs_test_center_id",0L)
        if (testId == 0L) {
            // 等于0表示未获取到数据
            toast("数据异常,请稍后再试")
            finish()
            return
        }
        viewModel.getGSTestCenterInfo(mapOf("test_point_id" to testId))
        viewModel.gsTestCenterInfoData.observe(this,object : IStateObserver<GSQuestionPointsData>(this){
            override fun onSuccess(data: BaseModel<GSQuestionPointsData>?) {
                // A null response, null data or null points list leaves the adapter as it was, so
                // the list keeps its previous rows.
                data?.data?.points?.let {
                    mAdapter.setList(it)
                }
            }

        })
    }

    override fun initView() {
        setTop(binding.toolbar, "关联考点")
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(this@GSTestInfoActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    /**
     * Declared inner so convert can use the activity as the context for HTML rendering. It starts
     * with an empty list and binds one row per GSQuestionPointsItem.
     */
    inner class GSQuestionPointsAdapter(list: MutableList<GSQuestionPointsItem> = ArrayList()) : CommonBaseAdapter<ItemGsQuestionPointsBinding, GSQuestionPointsItem>(list) {

        override fun convert(binding: ItemGsQuestionPointsBinding, item: GSQuestionPointsItem) {
            binding.tvTitle.text = item.examination_point_type_name
            // The type name goes in as plain text, while chapter_name is parsed as HTML into
            // tvContent.
            binding.tvContent.text = CommonAction.getHtmlText(this@GSTestInfoActivity, binding.tvContent, item.chapter_name)
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGsQuestionPointsBinding = ItemGsQuestionPointsBinding.inflate(inflater, parent, false)

    }


}
