/*
 * Shows a paged, pull-to-refresh list of review questions for the current subject, filtered by the
 * type passed through newInstance. initData requests page 1 and observes
 * viewModel.reviewQuestionListLiveData. Successes go to setData, which replaces or appends rows
 * and updates the load-more state; errors stop the refresh and step the page counter back.
 * initView connects the refresh and load-more listeners to getData, which builds each request from
 * subjectInfo, userInfo, filterType and page. Tapping a row opens the question through
 * startReview, and an OK result marks that row as read.
 */
package com.raltanor.raltanor.study.reviewQuestion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentReviewQuestionBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemReviewQuestionBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ReviewQuestionData
import com.raltanor.libs_base.net.ReviewQuestionList
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 大题复习列表
 */
class ReviewQuestionFragment : BaseFragment<StudyViewModel, FragmentReviewQuestionBinding>() {
    /**
     * Sent as "is_study" in every request; taken from the TYPE argument, or 0 when it is missing.
     */
    private var filterType = 0
    /**
     * Index of the last tapped row; the activity-result callback uses it to choose which row to
     * mark as read.
     */
    private var nowPosition = 0
    /**
     * Must be assigned in initData before a row click can launch with it.
     */
    private lateinit var startReview: ActivityResultLauncher<Intent>
    private val mAdapter: ReviewQuestionAdapter by lazy { ReviewQuestionAdapter() }
    /**
     * Checked once in initData; getData dereferences it with !!, relying on that early return.
     */
    private val subjectInfo by lazy {
        CommonAction.getSubjectInfo()
    }
    private val userInfo by lazy {
        CommonAction.getUserInfo()
    }
    /**
     * Page number of the pending request: reset to 1 on refresh, raised on load-more and lowered
     * on failure. For example, if a request for page 3 fails, page drops back to 2, so the next
     * load-more asks for page 3 again.
     */
    private var page = 1

    override fun getViewBinding(): FragmentReviewQuestionBinding {
        return FragmentReviewQuestionBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Finishes the host activity before any request is sent, because getData cannot run
        // without subject info.
        if (subjectInfo == null) {
            activity.finish()
            toast("数据异常,请稍后再试")
            return
        }
        arguments?.let {
            filterType = it.getInt(TYPE, 0)
        }
        // Loads the first page before the observer is attached; the result still reaches the
        // observer once it is registered.
        getData(false)
        viewModel.reviewQuestionListLiveData.observe(this,
            object : IStateObserver<ReviewQuestionList>(activity) {
                override fun onSuccess(data: BaseModel<ReviewQuestionList>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        setData(it)
                    }
                }

                // A failure can come from either a refresh or a load-more, so each in-progress
                // state is ended separately.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (binding.srlReviewQuestion.isRefreshing) {
                        binding.srlReviewQuestion.finishRefresh(false)
                    }
                    //失败分页复原
                    if (mAdapter.loadMoreModule.isLoading) {
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                    // The guard keeps page from going below 1 when the first page fails.
                    if (page > 1) {
                        page--
                    }
                }
            })
        startReview =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && mAdapter.data.isNotEmpty()) {
                    if (!mAdapter.data[nowPosition].is_read) {
                        viewModel.viewModelScope.launch {
                            // Waits 200 ms inside viewModelScope before the row is flagged and
                            // redrawn.
                            delay(200)
                            mAdapter.data[nowPosition].is_read = true
                            mAdapter.notifyItemChanged(nowPosition)
                        }
                    }
                }
            }
    }

    override fun initView() {
        binding.rvReviewQuestion.layoutManager = LinearLayoutManager(activity)
        binding.rvReviewQuestion.itemAnimator = DefaultItemAnimator()
        binding.rvReviewQuestion.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            nowPosition = position
            // Passes the tapped question's subjective_id, the current time in seconds, and
            // startReview so that the result comes back to this fragment.
            CommonAction.toCustomaryQuestion(
                activity, mAdapter.data[position].subjective_id,
                0, 0,
                System.currentTimeMillis() / 1000, true, startReview
            )
        }
        mAdapter.loadMoreModule.isEnableLoadMore = true
        //是否自动加载更多，默认true，如果为false则需要手动调用loadMoreToLoading方法
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Each load-more requests the next page, and setData later appends that page to the list.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }
        binding.srlReviewQuestion.setRefreshHeader(binding.chReviewQuestion)
        binding.srlReviewQuestion.setOnRefreshListener {
            getData(false)
        }
    }

    /**
     * With isMore false, the request asks for page 1; setData then replaces the list because
     * current_page is 1.
     */
    private fun getData(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        viewModel.getReviewQuestionList(
            mapOf(
                "subject_id" to subjectInfo!!.id,
                "material_id" to subjectInfo!!.material_id,
                "major_id" to subjectInfo!!.major_id,
                "region" to userInfo?.region,
                "is_study" to filterType,
                "page" to page,
                "page_size" to viewModel.pageSize
            )
        )
    }

    /**
     * current_page 1 replaces the list and any higher page appends to it; a value of 0 or less
     * changes no rows, but the visibility and load-more updates still run.
     */
    private fun setData(data: ReviewQuestionList) {
        binding.srlReviewQuestion.visibility = View.VISIBLE
        binding.emptyReviewQuestionPage.root.visibility = View.GONE
        if (data.current_page == 1) {
            mAdapter.setList(data.data)
        } else if (data.current_page > 1) {
            mAdapter.addData(data.data)
        }
        if (binding.srlReviewQuestion.isRefreshing) {
            binding.srlReviewQuestion.finishRefresh()
        }
        // An empty list hides the refresh layout and shows the empty page with its title only.
        if (mAdapter.data.size == 0) {
            binding.srlReviewQuestion.visibility = View.GONE
            binding.emptyReviewQuestionPage.root.visibility = View.VISIBLE
            binding.emptyReviewQuestionPage.tvEmptyTitle.text = "暂无大题"
            binding.emptyReviewQuestionPage.tvEmptyContent.visibility = View.GONE
        }
        // For example, with total 25, 20 loaded rows allow further loading, while 25 loaded rows
        // end it.
        if (mAdapter.data.size < data.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }


    companion object {
        private const val TYPE = "type"

        /**
         * Stores type in the arguments, and initData reads it into filterType.
         */
        fun newInstance(type: Int): ReviewQuestionFragment {
            val fragment = ReviewQuestionFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    /**
     * The adapter is an inner class so it can reach activity and mAdapter from the fragment.
     */
    inner class ReviewQuestionAdapter(list: MutableList<ReviewQuestionData> = mutableListOf()) :
        CommonBaseAdapter<ItemReviewQuestionBinding, ReviewQuestionData>(list), LoadMoreModule {
        override fun convert(
            binding: ItemReviewQuestionBinding,
            item: ReviewQuestionData
        ) {
            // Looks up the item's adapter position and passes it to GlideUtils together with the
            // image.
            val position = mAdapter.getItemPosition(item)
            // A non-empty title image replaces the text; otherwise the title is shown as text with
            // each "<br>" turned into a line break.
            if (item.questions_title_img != "") {
                binding.tvQuestionContent.visibility = View.GONE
                binding.ivQuestionContent.visibility = View.VISIBLE
                GlideUtils.loadListImg(
                    activity,
                    item.questions_title_img,
                    binding.ivQuestionContent,
                    position
                )
            } else {
                binding.tvQuestionContent.visibility = View.VISIBLE
                binding.ivQuestionContent.visibility = View.GONE
                binding.tvQuestionContent.text = item.subjective_title.replace("<br>", "\n")
            }
            // The status text and colour follow is_read, which the activity-result callback can
            // set after a review.
            if (item.is_read) {
                binding.tvQuestionStatus.text = "已复习"
                binding.tvQuestionStatus.setTextColor(activity.getColor(R.color.common_green_bg))
            } else {
                binding.tvQuestionStatus.text = "未复习"
                binding.tvQuestionStatus.setTextColor(activity.getColor(R.color.hintTextColorPrimary))
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemReviewQuestionBinding {
            return ItemReviewQuestionBinding.inflate(inflater, parent, false)
        }
    }
}
