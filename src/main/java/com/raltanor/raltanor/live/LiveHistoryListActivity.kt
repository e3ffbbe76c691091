/*
 * Shows a paged watch history of live broadcasts, grouped under date headers. initData asks for
 * page 1 and observes the view model's history LiveData. Each successful page goes to setData,
 * which flags the first item of each new date, replaces or appends the adapter list, and settles
 * the refresh and load-more state. getData resets paging on refresh and moves to the next page on
 * load-more. The inner adapter draws each row and shows a header with tighter spacing for flagged
 * items.
 */
package com.raltanor.raltanor.live

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityLiveHistoryListBinding
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemLiveListHistoryBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveListData
import com.raltanor.libs_base.net.LiveListItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.RecyclerViewUtils
import com.raltanor.libs_base.utils.formatCurrentDate
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class LiveHistoryListActivity : BaseActivity<LiveViewModel, ActivityLiveHistoryListBinding>() {
    private lateinit var itemBinding: ItemLiveListHistoryBinding

    private val mAdapter: LiveListAdapter by lazy { LiveListAdapter() }
    /**
     * One-based page number: getData(false) sets it to 1 and getData(true) increments it before
     * each request.
     */
    private var page = 1

    override fun getViewBinding(): ActivityLiveHistoryListBinding {
        return ActivityLiveHistoryListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        getData(false)
        viewModel.liveHistoryListLiveData.observe(this,
            object : IStateObserver<LiveListData>(this, false) {
                // Only a non-null payload reaches setData; a success without data changes nothing
                // on screen.
                override fun onSuccess(t: BaseModel<LiveListData>?) {
                    super.onSuccess(t)
                    t?.data?.let { setData(it) }
                }

                // Any failure ends the screen after the toast, including a failed load-more after
                // pages are already shown.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    toast(this@LiveHistoryListActivity, "数据异常,请稍后再试")
                    finish()
                }
            }
        )
    }

    /**
     * Date of the last item flagged as a header, kept across pages. If page 1 ends on date D and
     * page 2 starts with D, that page-2 item gets no second header.
     */
    private var lastTime = ""
    internal fun setData(data: LiveListData) {
        // 按日期分组，每组第一条标记为时间组头
        for (i in 0 until data.data.size) {
            // Takes the first ten characters as the date part, so updated_at must be at least ten
            // characters long or substring throws.
            val date = data.data[i].updated_at.substring(0, 10)
            if (lastTime != date) {
                // Only header items are written; other items keep whatever itemType they arrived
                // with.
                data.data[i].itemType = "1"
                lastTime = date
            }
        }
        binding.srlLiveListHistory.visibility = View.VISIBLE
        binding.emptyLiveListHistoryPage.root.visibility = View.GONE

        val adapter = mAdapter
        // Page 1 replaces the list and later pages append; a current_page of 0 or below leaves the
        // adapter unchanged.
        if (data.current_page == 1) {
            adapter.setList(data.data)
        } else if (data.current_page > 1) {
            adapter.addData(data.data)
        }
        if (binding.srlLiveListHistory.isRefreshing) {
            binding.srlLiveListHistory.finishRefresh()
        }
        // Checks the adapter's whole list, not just this page, so the empty view appears only when
        // nothing has been loaded at all.
        if (mAdapter.data.size == 0) {
            binding.srlLiveListHistory.visibility = View.GONE
            binding.emptyLiveListHistoryPage.root.visibility = View.VISIBLE
            binding.emptyLiveListHistoryPage.root.setBackgroundColor(Color.WHITE)
            binding.emptyLiveListHistoryPage.tvEmptyTitle.text = "暂无观看历史,快去学习吧"
            binding.emptyLiveListHistoryPage.tvEmptyContent.visibility = View.GONE
        }

        // 加载更多
        if (adapter.data.size < data.total) {
            // With total 25, after 20 items loadMoreComplete allows another request; at 25
            // loadMoreEnd stops further loading.
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun initView() {
        setTop(binding.toolbar, "观看历史")

        RecyclerViewUtils.setScrollingPauseGlide(this, binding.rvLiveListHistory)
        binding.rvLiveListHistory.layoutManager = LinearLayoutManager(this)
        binding.rvLiveListHistory.itemAnimator = DefaultItemAnimator()
        binding.rvLiveListHistory.adapter = mAdapter
        // position indexes the adapter's current data, which matches the list built in setData.
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            CommonAction.toLiveDetails(this, mAdapter.data[position].live_broadcast_id)
        }
        mAdapter.loadMoreModule.isEnableLoadMore = true
        // Auto load-more requests the next page when the list nears its end, via the listener
        // below.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener { getData(true) }

        // 刷新框架
        binding.srlLiveListHistory.setRefreshHeader(binding.chLiveListHistory)
        // Pull-to-refresh reloads from page 1; setData ends the refresh spinner when the response
        // arrives.
        binding.srlLiveListHistory.setOnRefreshListener {
            // 刷新
            getData(false)
        }
    }

    override fun providerVMClass(): Class<LiveViewModel> = LiveViewModel::class.java

    private fun getData(isMore: Boolean) {
        if (!isMore) {
            // Clearing lastTime makes the first item of page 1 always differ from it, so that item
            // becomes a header.
            page = 1
            lastTime = ""
        } else page++

        viewModel.getLiveHistoryList(page)
    }

    inner class LiveListAdapter(list: MutableList<LiveListItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemLiveListHistoryBinding, LiveListItemData>(list), LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemLiveListHistoryBinding {
            // Each inflation overwrites the activity's itemBinding field, so it only holds the
            // most recently created row binding.
            itemBinding = ItemLiveListHistoryBinding.inflate(inflater, parent, false)
            return itemBinding
        }

        override fun convert(binding: ItemLiveListHistoryBinding, item: LiveListItemData) {
            // An image load is started only when the URL is non-null and non-empty.
            if (item.course_cover != null && item.course_cover != "") {
                GlideUtils.load(
                    this@LiveHistoryListActivity,
                    item.course_cover,
                    binding.ivListCoverImg,
                    radius = 4
                )
            }
            if (item.lecture_teacher_avatar != null && item.lecture_teacher_avatar != "") {
                GlideUtils.load(
                    this@LiveHistoryListActivity,
                    item.lecture_teacher_avatar,
                    binding.ivLiveHeadImg
                )
            }
            binding.tvLiveTitle.text = item.title
            binding.tvLiveName.text = item.lecture_teacher_name
            binding.tvLiveTime.text = item.start_time

            // 直播状态
            var type = ""
            var color = getColor(R.color.colorPrimary)
            // Status "1" and "2" each pick their own label and color. Any other status leaves an
            // empty label in the primary color.
            when (item.status) {
                "1" -> {
                    type = "直播中"
                    color = getColor(R.color.live_start_see_live)
                }
                "2" -> {
                    type = "录播课"
                    color = getColor(R.color.colorPrimary)
                }
            }

            binding.rtvLiveStart.text = type
            binding.rtvLiveStart.setTextColor(color)

            // 时间组
            if (item.itemType == "1") {
                binding.tvTimeGroup.visibility = View.VISIBLE
                var date = item.updated_at.substring(0, 10)
                // Compares with formatCurrentDate output, so that function must use the same
                // ten-character date format for the today label to appear.
                if (date == formatCurrentDate()) date = "今天"
                binding.tvTimeGroup.text = date

                // item间距
                val rllItemLiveHistoryLpsss = binding.rllItemLiveHistory.layoutParams
                // The cast throws ClassCastException unless the row's parent is a LinearLayout.
                // Header rows get an 8dp top margin.
                rllItemLiveHistoryLpsss as LinearLayout.LayoutParams
                rllItemLiveHistoryLpsss.topMargin = DensityUtil.dp2px(this@LiveHistoryListActivity, 8)
            } else {
                binding.tvTimeGroup.visibility = View.GONE

                // item间距
                val rllItemLiveHistoryLp1 = binding.rllItemLiveHistory.layoutParams
                rllItemLiveHistoryLp1 as LinearLayout.LayoutParams
                // Rows without a header get a 12dp top margin, so each recycled row resets both
                // margin and header visibility.
                rllItemLiveHistoryLp1.topMargin = DensityUtil.dp2px(this@LiveHistoryListActivity, 12)
            }

            // 边框色
            binding.rtvLiveStart.delegate.strokeColor = getColor(R.color.white)
        }
    }
}
