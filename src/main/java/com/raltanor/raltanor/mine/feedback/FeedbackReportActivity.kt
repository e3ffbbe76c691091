/*
 * Shows a paged list of the user's feedback reports, each row with its content, type, creation
 * time, processing status and an unread dot. initData requests the first page and observes the
 * view model's feedbackReportListData, and each successful response flows into setFeedbackList,
 * which either replaces or appends rows. Pull-to-refresh and the adapter's automatic load-more
 * both go through getFeedbackList, which owns the page counter. Tapping a row opens
 * FeedbackDetailsActivity and, shortly afterwards, marks that row as read locally.
 */
package com.raltanor.raltanor.mine.feedback

import android.content.Intent
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityFeedbackReportBinding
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

class FeedbackReportActivity : BaseActivity<MineViewModel, ActivityFeedbackReportBinding>() {

    /**
     * Page number of the latest request: reset to 1 on a fresh load, raised by one for each
     * load-more.
     */
    private var page = 1
    private val feedbackAdapter: FeedbackAdapter by lazy {
        FeedbackAdapter()
    }

    override fun getViewBinding(): ActivityFeedbackReportBinding {
        return ActivityFeedbackReportBinding.inflate(layoutInflater)
    }

    override fun initData() {
        getFeedbackList(false)
        viewModel.feedbackReportListData.observe(this,
            object : IStateObserver<FeedbackListData>(this) {
                // A null model or null payload leaves the list as it is.
                override fun onSuccess(data: BaseModel<FeedbackListData>?) {
                    super.onSuccess(data)
                    data?.data?.let { setFeedbackList(it) }
                }
            })
    }

    /**
     * With isMore false (first load or pull-to-refresh) it asks for page 1; with isMore true it
     * asks for the next page, so after pages 1 and 2 a load-more requests page 3. is_read is
     * always sent as 0.
     */
    private fun getFeedbackList(isMore: Boolean) {
        if (!isMore) page = 1 else page++
        viewModel.getFeedbackReportList(mapOf(
            "page" to page,
            "is_read" to 0,
            "page_size" to viewModel.pageSize
        ))
    }

    fun setFeedbackList(data: FeedbackListData) {
        // Both views are reset first, so a refresh after an empty result shows the list again.
        binding.srlFeedbackList.visibility = VISIBLE
        binding.emptyFeedbackListPage.root.visibility = GONE

        feedbackAdapter.apply {
            // The server's current_page decides the merge, not the local counter: page 1 replaces
            // all rows, any higher page appends, and 0 or below changes nothing.
            if (data.current_page == 1) {
                setList(data.data)
            } else if (data.current_page > 1) {
                addData(data.data)
            }
        }

        if (binding.srlFeedbackList.isRefreshing) {
            binding.srlFeedbackList.finishRefresh()
        }

        // The check runs after merging, so the empty page appears only when the adapter holds no
        // rows at all, not when a later page comes back empty.
        if (feedbackAdapter.data.size == 0) {
            binding.srlFeedbackList.visibility = GONE
            binding.emptyFeedbackListPage.root.visibility = VISIBLE
            binding.emptyFeedbackListPage.tvEmptyTitle.text =
                "暂无反馈记录"
            binding.emptyFeedbackListPage.tvEmptyContent.visibility = GONE
        }

        // Rows loaded are compared with the server's total: with 20 of 45 loaded, load-more stays
        // active; at 45 of 45 it ends and no further page is requested.
        if (feedbackAdapter.data.size < data.total) {
            feedbackAdapter.loadMoreModule.loadMoreComplete()
        } else {
            feedbackAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun initView() {
        setTop(binding.toolbar, "举报反馈")

        binding.rvFeedbackList.apply {
            layoutManager = LinearLayoutManager(this@FeedbackReportActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = feedbackAdapter
        }.also {
            val adapter = feedbackAdapter
            adapter.setOnItemClickListener { _, view, position ->
                if (!view.isInvalidClick()) {
                    // The details screen gets a type of 4 and the tapped row's id.
                    val intent =
                        Intent(this, FeedbackDetailsActivity::class.java).putExtra(
                            "type",
                            4
                        ).putExtra("id", adapter.data[position].id)
                    startActivity(intent)
                    // Unread rows are flagged in the view model's scope after 200 ms, so the
                    // change is made after the details screen has been started; only the local row
                    // and its view are updated.
                    if (adapter.data[position].is_read != "1") {
                        viewModel.viewModelScope.launch {
                            delay(200) // 延时200毫秒后标记为已读
                            adapter.data[position].is_read = "1"
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            // Auto load-more calls getFeedbackList(true) when the list nears its end, and
            // setFeedbackList closes each round with loadMoreComplete or loadMoreEnd.
            adapter.loadMoreModule.apply {
                isEnableLoadMore = true
                isAutoLoadMore = true
                setOnLoadMoreListener {
                    getFeedbackList(true)
                }
            }
        }

        binding.srlFeedbackList.apply {
            setRefreshHeader(binding.chFeedbackList)
            setOnRefreshListener {
                getFeedbackList(false)
            }
        }
    }

    override fun providerVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    /**
     * An inner class, so convert can call the activity's getColor; implementing LoadMoreModule
     * gives it the loadMoreModule used in initView.
     */
    inner class FeedbackAdapter(list: MutableList<FeedbackItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemFeedbackListBinding, FeedbackItemData>(list), LoadMoreModule {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFeedbackListBinding {
            return ItemFeedbackListBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemFeedbackListBinding, item: FeedbackItemData) {
            with(binding) {
                // Empty content or type hides that view instead of leaving a blank line.
                if (item.feedback_content != "") {
                    tvFeedbackTitle.visibility = VISIBLE
                    tvFeedbackTitle.text = item.feedback_content
                } else {
                    tvFeedbackTitle.visibility = GONE
                }
                tvFeedbackTime.text = "创建于：" + item.created_at

                // A handle_result of "3" shows as processed in green; any other value, including
                // empty, shows as in progress.
                if (item.handle_result == "3") {
                    tvFeedbackProcessed.text = "已处理"
                    tvFeedbackProcessed.setTextColor(getColor(R.color.common_green_bg))
                } else {
                    tvFeedbackProcessed.text = "处理中"
                    tvFeedbackProcessed.setTextColor(getColor(R.color.hintTextColorPrimary))
                }
                if (item.feedback_name != "") {
                    tvFeedbackType.visibility = VISIBLE
                    tvFeedbackType.text = item.feedback_name
                } else {
                    tvFeedbackType.visibility = GONE
                }
                // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not
                // shift once it is read.
                if (item.is_read == "1") {
                    rtvFeedbackIsRead.visibility = INVISIBLE
                } else {
                    rtvFeedbackIsRead.visibility = VISIBLE
                }
            }
        }
    }
}
