/*
 * Shows a paged history of smart-assembled tests for one section and opens a test's answer sheet
 * when a row is tapped. getData builds the paged request, and the observer on
 * gsSmartHistoryLiveData passes each response to setData. setData either replaces or appends rows
 * depending on page, toggles the empty view, and ends load-more once the adapter holds
 * pagination.total rows. A row tap requests answer sheets by question_record_id, and that observer
 * opens the test details screen. The page field is shared between request and response, so it must
 * already hold the requested page when the response arrives.
 */
package com.raltanor.raltanor.postgraduate.questionBank.smartAssembleVolumes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGssmartAssembleHistoryBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsSmartHistoryBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseQuestionSubmitScoreData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSSmartHistoryData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toYearMonthDay

/**
 * 研究生-智能组卷-历史记录界面
 */
class GSSmartAssembleHistoryActivity : BaseActivity<GSViewModel, ActivityGssmartAssembleHistoryBinding>() {

    override fun providerVMClass() = GSViewModel ::class.java

    override fun getViewBinding() = ActivityGssmartAssembleHistoryBinding. inflate(layoutInflater)
    /**
     * Section whose history is listed; filled from the intent in initData before the first request
     * and also forwarded to the details screen.
     */
    var sectionId = 0L
    private val mAdapter by lazy { GSSmartHistoryListAdapter() }
    /**
     * Page of the most recent request; getData writes it and setData reads it to choose replace or
     * append.
     */
    private var page = 1

    override fun initView() {
        setTop(binding.toolbar, "历史记录")
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.itemAnimator = DefaultItemAnimator()
        binding.rvList.adapter = mAdapter

        binding.srlList. setRefreshHeader(binding.chList)
        // Pull-to-refresh restarts from page 1 so the list is replaced, not extended.
        binding.srlList.setOnRefreshListener {
            getData(false)
        }
        mAdapter.loadMoreModule. setOnLoadMoreListener {
            getData(true)
        }

        // Taps rejected by isInvalidClick are dropped, so rapid repeats do not fire several
        // answer-sheet requests.
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view. isInvalidClick()) return@setOnItemClickListener
            getAnswerSheets(position)
        }
    }

    /**
     * 获取答题卡
     */
    private fun getAnswerSheets(position: Int) {
        // Position indexes the adapter's current rows, which hold the merged pages.
        val data = mAdapter.data[position]
        val params = mutableMapOf<String, Any?>()
        params["question_record_id"] = data.question_record_id
        viewModel.getGSAnswerSheets(params)
    }

    override fun initData() {
        // A missing extra or null intent leaves sectionId at 0.
        sectionId = intent?.getLongExtra("gs_section_id", 0) ?: 0
        getData(false)
        viewModel.gsSmartHistoryLiveData. observe(this, object: IStateObserver<GSSmartHistoryData>(this) {
            override fun onSuccess(data: BaseModel<GSSmartHistoryData>?) {
                super.onSuccess(data)
                data?.data?.let { setData(it) }
            }
        })
        viewModel.gsAnswerSheetsLiveData.observe(this, object: IStateObserver<GSCourseSmartAnswerSheetsData>(this) {
            override fun onSuccess(data: BaseModel<GSCourseSmartAnswerSheetsData>?) {
                super.onSuccess(data)
                data?.data?.run {
                    // sectionId is passed in two argument slots along with the "smart_test" tag
                    // and true.
                    GSCommonAction.toTestDetails(
                        this@GSSmartAssembleHistoryActivity,
                        "smart_test",
                        this,
                        sectionId,
                        sectionId,
                        true
                    )
                }
            }
        })
    }

    private fun getData(isMore:Boolean) {
        // A refresh sets page to 1; each load-more increments it, e.g. 1 then 2 then 3.
        page = if (!isMore){
            1
        }else {
            page+1
        }
        val params = mutableMapOf<String, Any>()
        params["section_id"] = sectionId
        params["page"] = page
        params["limit"] = viewModel.pageSize
        viewModel.getGSSmartHistory(params)
    }

    fun setData(data: GSSmartHistoryData) {
        // Page 1 replaces the list and later pages append to it; a page below 1 changes nothing.
        if (page == 1) {
            mAdapter.setList(data.list)
        } else if (page > 1) {
            mAdapter.addData(data.list)
        }

        // Stops the refresh header only when a pull-to-refresh is in progress.
        if (binding.srlList.isRefreshing) {
            binding.srlList.finishRefresh()
        }

        if (mAdapter.data.size == 0) {
            showEmptyView()
        }else {
            binding.srlList.visibility = View.VISIBLE
            binding.emptyListPage.root.visibility = View.GONE
        }

        // With total 25 and pages of 10, rows reach 10, then 20, so loading continues; at 25
        // loadMoreEnd stops further requests.
        if (mAdapter.data.size < data.pagination.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun showEmptyView() {
        binding.srlList.visibility = View.GONE
        binding.emptyListPage.root.visibility = View.VISIBLE
        // Hides the text label inside the empty page, leaving the rest of that layout visible.
        binding.emptyListPage.tvEmptyContent.visibility = View.GONE
    }


    /**
     * - 适配器
     */
    @SuppressLint("SetTextI18n")
    inner class GSSmartHistoryListAdapter(list: MutableList<GSCourseQuestionSubmitScoreData> = mutableListOf())
        : CommonBaseAdapter<ItemGsSmartHistoryBinding, GSCourseQuestionSubmitScoreData>(list), LoadMoreModule {

        override fun convert(binding: ItemGsSmartHistoryBinding, item: GSCourseQuestionSubmitScoreData) {
            val layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams)
            // Only the first row gets a 20dp top margin; other rows reset it to 0 because recycled
            // views would otherwise keep the margin.
            if (getItemPosition(item) == 0) {
                layoutParams.topMargin = DensityUtil.dp2px(this@GSSmartAssembleHistoryActivity, 20)
            } else {
                layoutParams.topMargin = 0
            }
            binding.tvTitle.text = item.name
            binding.tvTotal.text = "共"+item.total_num+"道题"
            binding.tvCurrent.text = item.right_num
            binding.tvWrong.text = item.wrong_num
            // Duration comes from item.second via generateTime with isChinese set.
            binding.tvTotalTime.text = "用时 "+CommonAction.generateTime(item.second, isChinese = true)
            // A null begin_time shows an empty date instead of failing.
            binding.tvTime.text = item.begin_time?.toYearMonthDay() ?: ""
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ) =ItemGsSmartHistoryBinding.inflate(inflater, parent,false)
    }
}
