/*
 * Shows a paged, pull-to-refresh list of student questions, either all of them or only the user's
 * own, and can also serve as a search page. Every request goes through getStudentAnswerQuestions,
 * which sets page and calls the shared HomeViewModel. Results come back through
 * studentAnswerQuestionsLiveData to setStudentAnswerQuestions, which replaces or appends rows and
 * updates the load-more state. Event bus messages either reload the whole list or patch one row in
 * place. The page and keywords fields are shared between the request builder and the adapter, and
 * a search page loads nothing until searchByKeywords is called.
 */
package com.raltanor.raltanor.home.studentsAnswerQuestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentStudentsAnswerQuestionsBinding
import com.raltanor.raltanor.home.HomeViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemStudentAnswerQuestionBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.StudentAnswerQuestionDetailsData
import com.raltanor.libs_base.net.StudentAnswerQuestionItemData
import com.raltanor.libs_base.net.StudentAnswerQuestionsData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.jeremyliao.liveeventbus.LiveEventBus

class StudentsAnswerQuestionsFragment :
    BaseFragment<HomeViewModel, FragmentStudentsAnswerQuestionsBinding>() {

    /**
     * Sent unchanged as the is_my request parameter.
     */
    private var type = 0 // 0. 全部。1.我回答的
    private var isSearch = false // 是否为搜索页
    /**
     * Holds the last requested page: it is raised before a load-more request and lowered again if
     * that request fails.
     */
    private var page = 1
    /**
     * Sent with every request and also read by the adapter, where an empty value turns off match
     * highlighting.
     */
    private var keywords = ""

    private val mAdapter: AnswerQuestionAdapter by lazy {
        AnswerQuestionAdapter()
    }

    override fun initData() {
        // Missing arguments fall back to 0 and false; the keys match those written in newInstance.
        type = arguments?.getInt("type", 0) ?: 0
        isSearch = arguments?.getBoolean("is_answer_question_search", false) ?: false

        // A search page stays empty until searchByKeywords supplies keywords.
        if (!isSearch) {
            getStudentAnswerQuestions(false)
        }

        // Both refresh and load-more responses arrive here, so the handlers tell them apart by
        // refresh and loading state.
        viewModel.studentAnswerQuestionsLiveData.observe(this, object :
            IStateObserver<StudentAnswerQuestionsData>(activity, false) {

            override fun onSuccess(data: BaseModel<StudentAnswerQuestionsData>?) {
                super.onSuccess(data)
                data?.data?.let { setStudentAnswerQuestions(it) }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Passing false ends the refresh header in its failed state.
                if (binding.srlStudentAnswerQuestion.isRefreshing) binding.srlStudentAnswerQuestion.finishRefresh(false)
                // Only a failed load-more undoes page++, so the next scroll asks for the same page
                // again; a failed refresh leaves page at 1.
                if (mAdapter.loadMoreModule.isLoading) {
                    page--
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })


        // 添加新的提问后刷新最新的提问列表
        LiveEventBus.get<Boolean>("add_answer_question_success")
            .observe(this) {
                // Reloads from page 1 with the current keywords, so a search page stays filtered.
                getStudentAnswerQuestions(false)
            }

        // 可以直接更新当前列表中的单条提问 不需要全部刷新的事件
        LiveEventBus.get<StudentAnswerQuestionDetailsData>("answer_question_update")
            .observe(this) {
                // Finds the first row with the same id and copies its status fields. For example,
                // a match at index 3 redraws only row 3, and answer_num becomes the size of the
                // comment list.
                val size = mAdapter.data.size
                for (i in 0 until size) {
                    if (mAdapter.data[i].id == it.id) {
                        mAdapter.data[i].solve_status = it.solve_status
                        mAdapter.data[i].answer_status = it.answer_status
                        mAdapter.data[i].answer_num = it.answering_question_comment.size
                        mAdapter.notifyItemChanged(i)
                        break
                    }
                }
            }

    }

    override fun initView() {
        binding.rvStudentAnswerQuestion.apply {
            // Fragment setup: the list gets the shared adapter, and pull-to-refresh always
            // restarts at page 1.
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        binding.srlStudentAnswerQuestion.apply {
            setRefreshHeader(binding.chStudentAnswerQuestion)
            setOnRefreshListener {
                getStudentAnswerQuestions(false)
            }
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // The id of the tapped row opens its detail screen; repeat taps rejected by
            // isInvalidClick are ignored.
            CommonAction.toStudentAnswerQuestionDetails(
                activity,
                mAdapter.data[position].id
            )
        }

        mAdapter.loadMoreModule.isEnableLoadMore = true
        // Each load-more callback raises page by one before the request goes out.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getStudentAnswerQuestions(true)
        }
    }

    private fun getStudentAnswerQuestions(isMore: Boolean) {
        if (!isMore) {
            // Resetting to 1 makes the response report current_page 1, which replaces the list
            // instead of appending.
            page = 1
        } else {
            page++
        }
        viewModel.getStudentAnswerQuestions(
            mapOf(
                "is_my" to type,
                "keywords" to keywords,
                "page" to page,
                "page_size" to viewModel.pageSize,
            )
        )
    }

    private fun setStudentAnswerQuestions(data: StudentAnswerQuestionsData) {
        // The branch follows the server's current_page, not the local page; a value of 0 or less
        // leaves the list as it is.
        if (data.current_page == 1) {
            mAdapter.setList(data.data)
        } else if (data.current_page > 1) {
            mAdapter.addData(data.data)
        }

        // 加载完成后关闭刷新动画
        if (binding.srlStudentAnswerQuestion.isRefreshing) binding.srlStudentAnswerQuestion.finishRefresh()

        // Checked after merging, so an empty later page does not hide rows that are already shown.
        if (mAdapter.data.size == 0) {
            showEmptyView()
        } else {
            binding.srlStudentAnswerQuestion.visibility = View.VISIBLE
            binding.emptyPage.root.visibility = View.GONE
        }

        // 关闭加载动画,并设置加载更多是否可用和没有更多的ui样式
        if (mAdapter.data.size < data.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun showEmptyView() {
        // Hides the list and shows the shared empty layout with only a title.
        binding.srlStudentAnswerQuestion.visibility = View.GONE
        binding.emptyPage.apply {
            root.visibility = View.VISIBLE
            tvEmptyTitle.text = "暂无数据"
            tvEmptyContent.visibility = View.GONE
        }
    }

    /**
     * Called from outside the fragment to run a search; it always restarts from page 1.
     */
    fun searchByKeywords(string: String) {
        keywords = string
        getStudentAnswerQuestions(false)
    }

    // 提问列表的适配器
    inner class AnswerQuestionAdapter(data: MutableList<StudentAnswerQuestionItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemStudentAnswerQuestionBinding, StudentAnswerQuestionItemData>(data),
        LoadMoreModule {

        /**
         * Inflates with the activity's inflater rather than the one passed in.
         */
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudentAnswerQuestionBinding =
            ItemStudentAnswerQuestionBinding.inflate(activity.layoutInflater, parent, false)

        override fun convert(
            binding: ItemStudentAnswerQuestionBinding,
            item: StudentAnswerQuestionItemData
        ) {
            // The row's own layout params are changed in place, so the new margin takes effect on
            // this recycled view.
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            // 首条提问的顶部边距优化
            if (getItemPosition(item) == 0) {
                // The first row has no divider above it, and it gets an 8dp top gap only outside
                // the search page.
                binding.viewLines.visibility = View.GONE
                if (!isSearch)
                    layoutParams.topMargin = DensityUtil.dp2px(activity, 8)
            } else {
                binding.viewLines.visibility = View.VISIBLE
                layoutParams.topMargin = 0
            }

            binding.tvTime.text = item.create_time_txt

            // With keywords set, matching text in the content is coloured red through
            // matcherSearchText.
            if (keywords != "")
                binding.tvContent.text = CommonAction.matcherSearchText(
                    activity.getColor(R.color.common_red_bg),
                    item.content,
                    keywords
                )
            else
                binding.tvContent.text = item.content

            // With zero answers, a waiting message replaces the reply count.
            if (item.answer_num == 0) {
                binding.tvCommentStatus.setTextColor(activity.getColor(R.color.subTextColorPrimary))
                binding.tvCommentStatus.text = "官方回复正在路上！"
            } else {
                binding.tvCommentStatus.setTextColor(activity.getColor(R.color.common_btn_blue))
                binding.tvCommentStatus.text = "全部回复 ${item.answer_num}  >"
            }

            // 是否已解决
            if (item.solve_status == 2) { // 已解决
                // Status 2 is shown in green; any other value falls to the gray pending style
                // below.
                binding.rtvItemStatus.apply {
                    text = "已解决"
                    setTextColor(activity.getColor(R.color.common_green_bg))
                    delegate.setBackgroundColor(activity.getColor(R.color.home_green_bg))
                    delegate.setStrokeColor(activity.getColor(R.color.common_green_bg))
                }
            } else {
                binding.rtvItemStatus.apply {
                    text = "待解决"
                    setTextColor(activity.getColor(R.color.subTextColorPrimary))
                    delegate.setBackgroundColor(activity.getColor(R.color.home_gray_bg))
                    delegate.setStrokeColor(activity.getColor(R.color.subTextColorPrimary))
                }
            }

        }
    }

    /**
     * Supplies the layout binding and view model class to BaseFragment.
     */
    override fun getViewBinding(): FragmentStudentsAnswerQuestionsBinding = FragmentStudentsAnswerQuestionsBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<HomeViewModel> =  HomeViewModel::class.java


    companion object {
        /**
         * Writes the keys that initData reads back; isSearch defaults to the plain list.
         */
        fun newInstance(type: Int, isSearch: Boolean = false): StudentsAnswerQuestionsFragment {
            val fragment = StudentsAnswerQuestionsFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putBoolean("is_answer_question_search", isSearch)
            fragment.arguments = bundle
            return fragment
        }
    }

}
