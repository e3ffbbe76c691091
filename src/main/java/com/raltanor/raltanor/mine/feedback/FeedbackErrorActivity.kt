/*
 * Shows the user's error-correction feedback records as a paged list with pull-to-refresh and
 * automatic load-more. Every fetch goes through getFeedbackList, which sets the shared page
 * counter and asks MineViewModel for that page. The feedbackErrorData observer then hands each
 * successful response to setFeedbackList, which replaces or appends rows, toggles the empty view
 * and tells the load-more module whether more pages remain. Tapping a row opens
 * FeedbackDetailsActivity and clears its unread badge locally, and a RESULT_FIRST_USER result from
 * the registered launcher reloads from page one.
 */
package com.raltanor.raltanor.mine.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.Color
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
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityFeedbackListBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemFeedbackListBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.FeedbackItemData
import com.raltanor.libs_base.net.FeedbackListData
import com.raltanor.libs_base.utils.isInvalidClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 纠错 反馈列表
 */
class FeedbackErrorActivity : BaseActivity<MineViewModel, ActivityFeedbackListBinding>() {

    /**
     * Built on first access, whichever of initView or setFeedbackList touches it first, because
     * the adapter is an inner class tied to this activity.
     */
    private val feedbackAdapter by lazy { FeedbackAdapter() }

    override fun getViewBinding() = ActivityFeedbackListBinding.inflate(layoutInflater)

    override fun initData() {

        // The first load always starts at page 1.
        getFeedbackList(false)

        viewModel.feedbackErrorData.observe(this, object : IStateObserver<FeedbackListData>(this@FeedbackErrorActivity){
            override fun onSuccess(data: BaseModel<FeedbackListData>?) {
                super.onSuccess(data)
                // A null response or null payload leaves the list and the refresh spinner
                // unchanged.
                data?.data?.let { setFeedbackList(it) }
            }
        })

        // AndroidX requires registration before the activity reaches STARTED, so it happens during
        // setup. Only a RESULT_FIRST_USER result reloads the first page; any other result code is
        // ignored.
        toSubmitLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_FIRST_USER) {
                getFeedbackList(false)
            }
        }
    }

    /**
     * The page most recently requested, shared by refresh, load-more and the result callback.
     */
    private var page = 1
    /**
     * Refresh resets the counter to 1, and load-more increments it before sending. For example,
     * after pages 1 and 2 have loaded, the next load-more asks for page 3.
     */
    private fun getFeedbackList(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        viewModel.getFeedbackErrorList(
            mapOf(
                "page" to page,
                "page_size" to viewModel.pageSize
            )
        )
    }

    private lateinit var toSubmitLauncher: ActivityResultLauncher<Intent>

    fun setFeedbackList(data: FeedbackListData) {
        binding.apply {
            srlFeedbackList.visibility = View.VISIBLE
            emptyFeedbackListPage.root.visibility = View.GONE
            feedbackAdapter.run {
                // Replace or append is chosen by the page the server reports, not by the local
                // counter. A current_page of 0 or less changes no rows.
                if (data.current_page == 1) {
                    setList(data.data)
                } else if (data.current_page > 1) {
                    addData(data.data)
                }

                // Stops the pull-to-refresh animation once a response arrives.
                if (srlFeedbackList.isRefreshing) {
                    srlFeedbackList.finishRefresh()
                }
                // Checked after the update, so an empty first page switches to the empty view. The
                // visibility reset at the top of this method undoes this when rows come back.
                if (this.data.size == 0) {
                    srlFeedbackList.visibility = View.GONE
                    emptyFeedbackListPage.apply {
                        root.visibility = View.VISIBLE
                        root.setBackgroundColor(Color.WHITE)
                        tvEmptyTitle.text = "暂无反馈记录"
                        tvEmptyContent.visibility = View.GONE
                    }
                }
                // With a total of 25, 20 loaded rows keep load-more active; at 25 rows it ends and
                // no further pages are requested.
                if (this.data.size < data.total) {
                    loadMoreModule.loadMoreComplete()
                } else {
                    loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    override fun initView() {
        binding.apply {
            setTop(toolbar, "纠错反馈")

            rvFeedbackList.apply {
                layoutManager = LinearLayoutManager(this@FeedbackErrorActivity)
                itemAnimator = DefaultItemAnimator()
                adapter = feedbackAdapter
            }
            feedbackAdapter.apply {
                setOnItemClickListener { _, view, position ->
                    if(view.isInvalidClick())
                        return@setOnItemClickListener
                    startActivity(
                        Intent(this@FeedbackErrorActivity, FeedbackDetailsActivity::class.java)
                            .putExtra("type", 3)
                            .putExtra("id", this.data[position].id)
                    )
                    // Only unread rows change: after a 200 ms delay the item is marked read in the
                    // adapter and the row is redrawn, which hides its badge without fetching
                    // again.
                    if (this.data[position].is_read != "1") {
                        viewModel.viewModelScope.launch {
                            delay(200)
                            this@apply.data[position].is_read = "1"
                            notifyItemChanged(position)
                        }
                    }
                }
                // With auto load-more on, reaching the end of the list calls
                // getFeedbackList(true).
                loadMoreModule.isEnableLoadMore = true
                loadMoreModule.isAutoLoadMore = true
                loadMoreModule.setOnLoadMoreListener {
                    getFeedbackList(true)
                }
            }
            srlFeedbackList.setRefreshHeader(chFeedbackList)
            srlFeedbackList.setOnRefreshListener {
                getFeedbackList(false)
            }
        }
    }

    override fun providerVMClass() =
        MineViewModel::class.java



    inner class FeedbackAdapter(list: MutableList<FeedbackItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemFeedbackListBinding, FeedbackItemData>(list), LoadMoreModule {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemFeedbackListBinding.inflate(inflater, parent, false)

        override fun convert(binding: ItemFeedbackListBinding, item: FeedbackItemData) {
            binding.apply {
                // The let gives access to the activity's getColor for the status text colours.
                this@FeedbackErrorActivity.let {
                    tvFeedbackTitle.text = item.feedback_content
                    tvFeedbackTime.text = "创建于：${item.created_at}"
                    // A handle_result of 1 or 2 both show as processed in green; any other value
                    // shows as in progress in the hint colour.
                    when (item.handle_result) {
                        "1" -> {
                            tvFeedbackProcessed.text = "已处理"
                            tvFeedbackProcessed.setTextColor(it.getColor(R.color.common_green_bg))
                        }
                        "2" -> {
                            tvFeedbackProcessed.text = "已处理"
                            tvFeedbackProcessed.setTextColor(it.getColor(R.color.common_green_bg))
                        }
                        else -> {
                            tvFeedbackProcessed.text = "处理中"
                            tvFeedbackProcessed.setTextColor(it.getColor(R.color.hintTextColorPrimary))
                        }
                    }
                    if (item.is_read == "1") {
                        // INVISIBLE keeps the badge's space, so read and unread rows keep the same
                        // layout.
                        rtvFeedbackIsRead.visibility = View.INVISIBLE

                    } else {
                        rtvFeedbackIsRead.visibility = View.VISIBLE

                    }
                }
            }
        }

    }
}
