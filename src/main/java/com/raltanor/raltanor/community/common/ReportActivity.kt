/*
 * A report form that takes a content id from the intent, lets the user pick exactly one report
 * category from a three-column grid and type an optional reason, then submits them through
 * CommunityViewModel. initData exits early when the id is missing and watches the report result,
 * closing the screen once it succeeds. initView wires the grid, whose single selection lives in
 * nowPosition, and a live character counter. The submit button goes through onClick to
 * addCommunityReport, which refuses to send until a category is chosen.
 */
package com.raltanor.raltanor.community.common

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.databinding.ActivityReportBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemReportTypeBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityReportData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class ReportActivity : BaseActivity<CommunityViewModel, ActivityReportBinding>(),
    View.OnClickListener {
    private val mAdapter: ReportTypeAdapter by lazy { ReportTypeAdapter() }
    /**
     * onEach returns the same cached list after clearing every isCheck flag, so the cached objects
     * themselves are changed and later selections are written back into
     * CommonAction.cacheReportData.
     */
    private var reportList: List<CommunityReportData> = CommonAction.cacheReportData.onEach { it.isCheck = false }
    /**
     * Index of the selected category in mAdapter.data; -1 means none, which blocks submission.
     */
    private var nowPosition = -1
    private var dataId = ""

    inner class ReportTypeAdapter(list: MutableList<CommunityReportData> = ArrayList()) :
        CommonBaseAdapter<ItemReportTypeBinding, CommunityReportData>(list) {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemReportTypeBinding {
            return ItemReportTypeBinding.inflate(inflater, parent, false)
        }

        /**
         * Sizes and spaces each cell from its adapter position, then styles it by its isCheck
         * flag.
         */
        override fun convert(binding: ItemReportTypeBinding, item: CommunityReportData) {
            val screenWidth = resources.displayMetrics.widthPixels
            // Three equal cells fit the screen width minus 72 dp; for example, a 1080 px screen at
            // density 3 gives (1080 - 216) / 3 = 288 px.
            val itemWidth = (screenWidth - DensityUtil.dp2px(this@ReportActivity, 72)) / 3
            binding.rtvReport.layoutParams.width = itemWidth
            binding.rtvReport.layoutParams.height = DensityUtil.dp2px(this@ReportActivity, 36)
            val layoutParams = binding.rtvReport.layoutParams as GridLayoutManager.LayoutParams
            // Positions 0 to 2 form the first row and get a 12 dp top margin; later rows get 16
            // dp.
            if (getItemPosition(item) <= 2) {
                layoutParams.topMargin = DensityUtil.dp2px(this@ReportActivity, 12)
            } else {
                layoutParams.topMargin = DensityUtil.dp2px(this@ReportActivity, 16)
            }
            // Positions 0, 3, 6 and so on start a row and get a 20 dp left margin; the other
            // columns get 16 dp.
            if (getItemPosition(item) % 3 == 0) {
                layoutParams.leftMargin = DensityUtil.dp2px(this@ReportActivity, 20)
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(this@ReportActivity, 16)
            }
            binding.rtvReport.apply {
                text = item.content
                if (item.isCheck) {
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    delegate.setBackgroundColor(getColor(R.color.colorPrimary))
                    setTextColor(getColor(R.color.textColorPrimary))
                } else {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    delegate.setBackgroundColor(getColor(R.color.btnBgPrimary))
                    setTextColor(getColor(R.color.smallTextColorPrimary))
                }
            }
        }
    }

    override fun getViewBinding(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A missing extra becomes "", which shows a toast and closes the screen before any
        // observer is registered.
        dataId = intent?.getStringExtra("id") ?: ""
        if (dataId == "") {
            toast("数据异常,请稍后再试")
            finish()
            return
        }
        // Only success is handled here: it shows a toast and closes the screen.
        viewModel.addCommunityReportLiveData.observe(this@ReportActivity, object : IStateObserver<Any>(this@ReportActivity) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                toast("提交成功！")
                finish()
            }
        })
    }

    override fun initView() {
        binding.toolbar.setTop("举报", null, null, true)
        binding.rtvAddReport.setOnClickListener(this@ReportActivity)

        binding.rvReport.apply {
            layoutManager = GridLayoutManager(this@ReportActivity, 3)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // Tapping a new cell checks it, unchecks the previous one and redraws both. Tapping
            // the current cell does nothing, so a selection can be changed but never cleared.
            if (position != nowPosition) {
                mAdapter.data[position].isCheck = true
                mAdapter.notifyItemChanged(position)
                if (nowPosition >= 0) {
                    mAdapter.data[nowPosition].isCheck = false
                    mAdapter.notifyItemChanged(nowPosition)
                }
                nowPosition = position
            }
        }
        mAdapter.setList(reportList)

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts the raw text, including the spaces that addCommunityReport trims before
                // sending.
                binding.tvContentNum.text = "${binding.etContent.text.length}/200"
            }
        })
    }


    private fun addCommunityReport() {
        if (nowPosition == -1) {
            toast("请选择举报类型")
            return
        }
        // The reason may be empty; only the category is required.
        val content = binding.etContent.text.trim().toString()
        viewModel.addCommunityReport(
            mapOf(
                "card_uri" to dataId,
                "reason" to content,
                "report_type" to mAdapter.data[nowPosition].type
            )
        )
    }

    override fun onClick(v: View) {
        // Clicks that isInvalidClick flags are ignored before any dispatch.
        if (v.isInvalidClick()) return
        when (v) {
            binding.rtvAddReport -> {
                addCommunityReport()
            }
        }
    }

    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }
}
