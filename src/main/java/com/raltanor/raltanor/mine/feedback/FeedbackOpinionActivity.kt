/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh and auto load-more, with
 * the data coming from MineViewModel. initView wires the toolbar add button, the adapter and the
 * refresh header. initData requests page 1, observes feedbackListLiveData and registers the
 * launcher for the submit screen, which the add button's click handler relies on. getFeedbackList
 * moves the shared page counter and asks the view model. Each result then arrives through the
 * observer at setFeedbackList, which replaces or appends rows based on the server's current_page.
 */
package com.raltanor.raltanor.mine.feedback

import android.content.Intent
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

class FeedbackOpinionActivity : BaseActivity<MineViewModel, ActivityFeedbackListBinding>() {

    private val feedbackAdapter: FeedbackAdapter by lazy {
        FeedbackAdapter()
    }
    /**
     * Single counter shared by refresh and load-more: refresh resets it to 1, and each load-more
     * adds one before the request.
     */
    private var page = 1
    private lateinit var toSubmitLauncher: ActivityResultLauncher<Intent>


    override fun getViewBinding(): ActivityFeedbackListBinding {
        return ActivityFeedbackListBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initView() {
        setTop(binding.toolbar, "意见反馈", R.mipmap.add)
        binding.toolbar.toolbarSubtitleImage.setOnClickListener {
            if (it.isInvalidClick()) return@setOnClickListener
            // Started through toSubmitLauncher rather than startActivity so the submit screen's
            // result code can trigger a reload.
            val toSubmitIntent = Intent(this, SubmitFeedbackActivity::class.java)
            toSubmitIntent.putExtra("type", SubmitFeedbackActivity.FEEDBACK_OPINION)
            toSubmitLauncher.launch(toSubmitIntent)
        }
        binding.rvFeedbackList.layoutManager = LinearLayoutManager(this)
        binding.rvFeedbackList.itemAnimator = DefaultItemAnimator()
        binding.rvFeedbackList.adapter = feedbackAdapter

        feedbackAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            val toDetails = Intent(this, FeedbackDetailsActivity::class.java)
            toDetails.putExtra("type", 2)
            // The id is read from the adapter's backing list at the clicked position, so it
            // matches whatever rows are currently shown.
            toDetails.putExtra("id", feedbackAdapter.data[position].id)
            startActivity(toDetails)
            //停留0.2秒后，若该反馈未看过，隐藏右上角红色小圆点
            if (feedbackAdapter.data[position].is_read != "1") {
                // After 200 ms the row is marked read only in local data and rebound, so convert
                // hides its red dot. The coroutine runs in the view model's scope.
                viewModel.viewModelScope.launch {
                    delay(200)
                    feedbackAdapter.data[position].is_read = "1"
                    feedbackAdapter.notifyItemChanged(position)
                }
            }
        }
        // With auto load-more on, scrolling near the end calls getFeedbackList(true) without a
        // tap.
        feedbackAdapter.loadMoreModule.isEnableLoadMore = true
        feedbackAdapter.loadMoreModule.isAutoLoadMore = true
        feedbackAdapter.loadMoreModule.setOnLoadMoreListener {
            getFeedbackList(true)
        }

        binding.srlFeedbackList.setRefreshHeader(binding.chFeedbackList)
        binding.srlFeedbackList.setOnRefreshListener {
            getFeedbackList(false)
        }
    }

    override fun initData() {
        getFeedbackList(false)
        viewModel.feedbackListLiveData.observe(
            this,
            object : IStateObserver<FeedbackListData>(this) {
                override fun onSuccess(data: BaseModel<FeedbackListData>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        setFeedbackList(it)
                    }
                }

            })

        toSubmitLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    // Result code 1 reloads from page 1. Any other code, including a cancelled
                    // screen, leaves the list as it is.
                    1 -> getFeedbackList(false)
                    else -> {}
                }
            }
    }

    /**
     * isMore false sets page to 1, so a refresh from page 3 asks for page 1. isMore true moves
     * page 1 to 2. Every request sends is_read as 0 and takes its size from viewModel.pageSize.
     */
    private fun getFeedbackList(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        val map = mapOf(
            "page" to page,
            "is_read" to 0,
            "page_size" to viewModel.pageSize
        )
        viewModel.getFeedbackList(map)
    }

    fun setFeedbackList(data: FeedbackListData) {
        binding.srlFeedbackList.visibility = View.VISIBLE
        binding.emptyFeedbackListPage.root.visibility = View.GONE
        val adapter = feedbackAdapter
        // Page 1 replaces the rows and later pages append. A current_page of 0 or below leaves the
        // rows untouched, but the steps after this still run.
        if (data.current_page == 1) {
            adapter.setList(data.data)
        } else if (data.current_page > 1) {
            adapter.addData(data.data)
        }
        if (binding.srlFeedbackList.isRefreshing) {
            binding.srlFeedbackList.finishRefresh()
        }
        // The check runs after the update, so the empty view shows only when the adapter holds no
        // rows at all, not just when one page came back empty.
        if (feedbackAdapter.data.size == 0) {
            binding.srlFeedbackList.visibility = View.GONE
            binding.emptyFeedbackListPage.root.visibility = View.VISIBLE
            binding.emptyFeedbackListPage.tvEmptyTitle.text = "暂无反馈记录"
            binding.emptyFeedbackListPage.tvEmptyContent.visibility = View.GONE
        }
        // With total 25, holding 20 rows calls loadMoreComplete so another page may be requested.
        // Holding 25 calls loadMoreEnd, which stops further requests.
        if (adapter.data.size < data.total) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Inner so that convert can call the activity's getColor. LoadMoreModule gives the adapter its
     * loadMoreModule.
     */
    inner class FeedbackAdapter(
        list: MutableList<FeedbackItemData> = mutableListOf()
    ) : CommonBaseAdapter<ItemFeedbackListBinding, FeedbackItemData>(list), LoadMoreModule {
        /**
         * handle_result "3" or "4" shows the processed label in green, and any other value shows
         * in-progress. A read row uses INVISIBLE rather than GONE, so the dot's space stays
         * reserved.
         */
        override fun convert(binding: ItemFeedbackListBinding, item: FeedbackItemData) {
            binding.tvFeedbackTitle.text = item.feedback_content
            binding.tvFeedbackTime.text = "创建于：${item.created_at}"
            if (item.handle_result == "3" || item.handle_result == "4") {
                binding.tvFeedbackProcessed.text = "已处理"
                binding.tvFeedbackProcessed.setTextColor(getColor(R.color.common_green_bg))
            } else {
                binding.tvFeedbackProcessed.text = "处理中"
                binding.tvFeedbackProcessed.setTextColor(getColor(R.color.hintTextColorPrimary))
            }
            if (item.is_read == "1") {
                binding.rtvFeedbackIsRead.visibility = View.INVISIBLE
            } else {
                binding.rtvFeedbackIsRead.visibility = View.VISIBLE
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemFeedbackListBinding {
            return ItemFeedbackListBinding.inflate(inflater, parent, false)
        }

    }


}
