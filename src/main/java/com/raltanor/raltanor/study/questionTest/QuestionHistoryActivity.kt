/*
 * Shows a paged list of past question tests for the current subject, with the total, passed and
 * failed counts above it. initData asks for page 1 and observes the view model's history LiveData.
 * The pull-to-refresh header and the adapter's auto load-more both call getData, which sets the
 * shared page counter before sending a request. Each response goes to setData, which replaces or
 * appends rows by the page the server reports and then closes the refresh and load-more states.
 * Tapping a row opens QuestionTestActivity for that record with is_details set to true.
 */
package com.raltanor.raltanor.study.questionTest

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityQuestionHistoryBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemQuestionTestHistoryBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.QuestionTestHistory
import com.raltanor.libs_base.net.QuestionTestList
import com.raltanor.libs_base.net.SubjectCourseDetails
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class QuestionHistoryActivity : BaseActivity<StudyViewModel, ActivityQuestionHistoryBinding>() {

    /**
     * lazy reads CommonAction.getSubjectInfo() once, so a later change there is not seen by this
     * screen.
     */
    private val subjectInfo: SubjectCourseDetails? by lazy { CommonAction.getSubjectInfo() }

    private val questionHistoryAdapter by lazy { QuestionHistoryAdapter() }

    /**
     * Page counter shared by getData and the error handler. It is moved before each request, so a
     * failed request has to step it back.
     */
    private var page = 1

    override fun getViewBinding(): ActivityQuestionHistoryBinding =
        ActivityQuestionHistoryBinding.inflate(layoutInflater)

    override fun providerVMClass() = StudyViewModel::class.java

    override fun initData() {
        // Without subject info every request would carry null subject and material ids, so the
        // screen closes before it fetches or observes anything.
        if (subjectInfo == null) {
            toast(this,"数据异常,请稍后再试")
            finish()
            return
        }
        getData(false)

        viewModel.questionTestHistoryLiveData.observe(this, object : IStateObserver<QuestionTestHistory>(this) {
            override fun onSuccess(data: BaseModel<QuestionTestHistory>?) {
                super.onSuccess(data)
                data?.data?.let { setData(it) }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (binding.srlQuestionHistory.isRefreshing){
                    binding.srlQuestionHistory.finishRefresh(false)
                }
                if (questionHistoryAdapter.loadMoreModule.isLoading) {
                    questionHistoryAdapter.loadMoreModule.loadMoreFail()
                }
                // Undoes the increment that getData made for the failed request, so the next
                // load-more asks for the same page again. For example, a failure on page 3 sets it
                // to 2, and the next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) page -= 1
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar,"历史记录")

        binding.rvQuestionHistory.apply {
            layoutManager = LinearLayoutManager(this@QuestionHistoryActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = questionHistoryAdapter
            // i is the adapter position and indexes straight into the adapter's data list.
            questionHistoryAdapter.setOnItemClickListener { _, view, i ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                val intent = Intent(this@QuestionHistoryActivity, QuestionTestActivity::class.java)
                intent.putExtra("record_id",questionHistoryAdapter.data[i].id)
                intent.putExtra("is_details",true)
                startActivity(intent)
            }
        }

        questionHistoryAdapter.loadMoreModule.run {
            isEnableLoadMore = true
            // With auto load-more, scrolling near the end of the list calls getData(true) without
            // any tap.
            isAutoLoadMore = true
            setOnLoadMoreListener {
                getData(true)
            }
        }

        binding.srlQuestionHistory.run {
            setRefreshHeader(binding.chQuestionHistory)
            setOnRefreshListener {
                getData(false)
            }
        }
    }

    private fun getData(isMore: Boolean) {
        // A refresh or the first load resets the counter to 1. A load-more increments it before
        // the request, so page 2 becomes 3 before it is sent.
        if (!isMore) page = 1 else page ++
        viewModel.getTestRecord(mapOf("subject_id" to subjectInfo?.id,
            "material_id" to subjectInfo?.material_id,
            "page" to page,
            "type" to 1,
            "page_size" to viewModel.pageSize))
    }

    private fun setData(data: QuestionTestHistory) {
        binding.tvTotalTest.text = data.total.toString()
        binding.tvCurrentTest.text = data.adopt_count.toString()
        binding.tvErrorTest.text = data.not_through_count.toString()

        // The server's current_page, not the local counter, decides between replace and append. A
        // current_page of 0 or below leaves the list unchanged.
        if (data.current_page == 1){
            questionHistoryAdapter.setList(data.data)
        }else if (data.current_page > 1){
            questionHistoryAdapter.addData(data.data)
        }

        if (binding.srlQuestionHistory.isRefreshing) {
            binding.srlQuestionHistory.finishRefresh()
        }
        // More pages remain while fewer rows are loaded than total. With 20 of 45 loaded,
        // load-more stays on; at 45 of 45 it ends. An empty result with total 0 also ends it.
        if (questionHistoryAdapter.data.size < data.total) {
            questionHistoryAdapter.loadMoreModule.loadMoreComplete()
        } else {
            questionHistoryAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Declared inner so that convert can use the activity for the dp conversion and the colours.
     */
    inner class QuestionHistoryAdapter(list: MutableList<QuestionTestList> = mutableListOf())
        : CommonBaseAdapter<ItemQuestionTestHistoryBinding,QuestionTestList>(list),
        LoadMoreModule {

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemQuestionTestHistoryBinding =
            ItemQuestionTestHistoryBinding.inflate(inflater, parent, false)

        override fun convert(binding: ItemQuestionTestHistoryBinding, item: QuestionTestList) {

            binding.apply {
                (root.layoutParams as RecyclerView.LayoutParams).apply {
                    // Only the first row gets a 12dp top margin. The else branch resets the margin
                    // to 0, because a recycled view would otherwise keep a margin from an earlier
                    // row.
                    if (getItemPosition(item) == 0) topMargin = DensityUtil.dp2px(this@QuestionHistoryActivity, 12)
                    else topMargin = 0
                }

                tvQuestionTitle.text = item.real_question_time_txt
                tvQuestionDate.text = item.date
                tvQuestionScore.text = "${item.score}分"
                // scores of 60 and above are shown as passed
                if (item.score.toInt() >= 60) {
                    tvQuestionScore.setTextColor(this@QuestionHistoryActivity.getColor(R.color.common_green_bg))
                } else {
                    // Both branches set a colour, because a recycled row would otherwise keep the
                    // previous item's green or red.
                    tvQuestionScore.setTextColor(this@QuestionHistoryActivity.getColor(R.color.common_red_bg))
                }
                tvQuestionTime.text = "答题时长  ${item.time}分钟"
            }
        }
    }
}
