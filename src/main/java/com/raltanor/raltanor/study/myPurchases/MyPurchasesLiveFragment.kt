/*
 * Shows the user's purchased live courses in two ways: as a paged, pull-to-refresh list driven by
 * a load-more adapter, or as a fixed set of rows built by hand from a list the caller passes in.
 * For the paged list, getBuyLiveList records the filter and page number and asks StudyViewModel
 * for data. Results come back through the observer registered in initData, and setLiveListData
 * applies them. The refresh and load-more listeners reuse the stored subjectId and status, so they
 * repeat whatever filter the caller last gave. setLiveData bypasses the adapter and fills the root
 * view directly.
 */
package com.raltanor.raltanor.study.myPurchases

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentMyPurchasesLiveBinding
import com.raltanor.raltanor.live.LiveGoodsActivity
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemStudyMyLiveBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BuyLiveItemData
import com.raltanor.libs_base.net.BuyLiveListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick

class MyPurchasesLiveFragment :
    BaseFragment<StudyViewModel, FragmentMyPurchasesLiveBinding>() {
    companion object {
        fun newInstance(): MyPurchasesLiveFragment = MyPurchasesLiveFragment()
    }

    /**
     * Holds the last list passed to setLiveData; in the code here it is only written, never read.
     */
    private var liveList: List<BuyLiveItemData>? = null

    private val liveAdapter by lazy { LiveAdapter() }
    /**
     * One-based page of the latest request: reset to 1 on refresh, incremented on load-more, and
     * decremented again in onError after a failed load-more.
     */
    private var page: Int = 1
    /**
     * Both filters stay at -1 until getBuyLiveList first runs; the refresh and load-more listeners
     * send whatever values are stored here.
     */
    private var subjectId = -1
    private var status = -1

    override fun getViewBinding(): FragmentMyPurchasesLiveBinding =
        FragmentMyPurchasesLiveBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    override fun initData() {
        viewModel.buyLiveLiveData.observe(this,
            object : IStateObserver<BuyLiveListData>(baseActivity, false) {
                override fun onSuccess(data: BaseModel<BuyLiveListData>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        setLiveListData(it)
                    }

                }

                // A failure must stop the refresh header and the load-more footer, otherwise both
                // would keep spinning.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (binding.srlLive.isRefreshing) {
                        binding.srlLive.finishRefresh()
                    }
                    if (liveAdapter.loadMoreModule.isLoading) {
                        // Undoes the increment made for the failed request; for example, if page 3
                        // fails, page returns to 2, and the next load-more asks for page 3 again.
                        page--
                        liveAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            })

    }

    override fun initView() {
        binding.rvLive.apply {
            layoutManager = LinearLayoutManager(baseActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = liveAdapter
        }

        liveAdapter.loadMoreModule.apply {
            // With auto load-more on, the adapter calls the listener below itself when the list
            // scrolls near its end.
            isAutoLoadMore = true
            setOnLoadMoreListener {
                getBuyLiveList(true, subjectId, status)
            }
        }

        liveAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // Reads the id from the adapter's current data, so it matches whatever pages have been
            // loaded so far.
            CommonAction.toLiveDetails(baseActivity, liveAdapter.data[position].id)
        }

        binding.srlLive.apply {
            setRefreshHeader(binding.chLive)
            setOnRefreshListener {
                getBuyLiveList(false, subjectId, status)
            }
        }

    }

    /**
     * isMore false starts over at page 1, and isMore true asks for the next page. The filters are
     * stored first so that later refresh or load-more calls repeat them.
     */
    fun getBuyLiveList(isMore: Boolean, subjectId: Int, status: Int) {
        this.subjectId = subjectId
        this.status = status
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        // The request waits until the fragment is resumed. Page size is fixed at 20, which
        // setLiveListData does not rely on because it compares against total instead.
        lifecycleScope.launchWhenResumed {
            viewModel.getBuyLiveList(
                mapOf(
                    "page" to page, "page_size" to 20, "subject_id" to subjectId,
                    "status" to status
                )
            )
        }
    }

    private fun setLiveListData(data: BuyLiveListData) {
        // Page 1 replaces the list and later pages append to it; a current_page of 0 or less
        // leaves the items alone but still updates visibility and load-more state below.
        if (data.current_page == 1) {
            liveAdapter.setList(data.data)
        } else if (data.current_page > 1) {
            liveAdapter.addData(data.data)
        }
        if (binding.srlLive.isRefreshing) {
            binding.srlLive.finishRefresh()
        }

        liveAdapter.data.let {
            if (it.size == 0) {
                showEmptyView(false)
            } else {
                binding.srlLive.visibility = View.VISIBLE
                binding.emptyLivePage.root.visibility = View.GONE
            }
            // Load-more stays open until every item is held; with total 45, sizes 20 and 40 call
            // loadMoreComplete, and size 45 calls loadMoreEnd.
            if (it.size < data.total) {
                liveAdapter.loadMoreModule.loadMoreComplete()
            } else {
                liveAdapter.loadMoreModule.loadMoreEnd()
            }
        }

    }

    //无内容
    fun showEmptyView(isHome: Boolean) {
        // Both modes hide the refresh list. isHome true shows rllEmpty with a button that opens
        // LiveGoodsActivity, while false shows the generic empty page titled "暂无数据" (no data) with
        // its content line hidden.
        binding.srlLive.visibility = View.GONE
        if (isHome) {
            binding.rllEmpty.visibility = View.VISIBLE
            binding.rtvAddCourse.setOnClickListener {
                startActivity(Intent(baseActivity, LiveGoodsActivity::class.java))
            }
            binding.emptyLivePage.root.visibility = View.GONE
        } else {
            binding.rllEmpty.visibility = View.GONE
            binding.emptyLivePage.apply {
                root.visibility = View.VISIBLE
                tvEmptyTitle.text = "暂无数据"
                tvEmptyContent.visibility = View.GONE
            }
        }

    }

    /**
     * Builds one inflated row per item straight into the root view instead of using the adapter;
     * an empty list switches to the home empty state.
     */
    fun setLiveData(data: List<BuyLiveItemData>) {
        liveList = data
        lifecycleScope.launchWhenResumed {
            if (data.isNotEmpty()) {
                // Clears every existing child of the root first, so repeated calls replace the
                // rows rather than stacking them.
                binding.root.removeAllViews()
                for (i in data.indices) {
                    val view = ItemStudyMyLiveBinding.inflate(layoutInflater)
                    view.apply {
                        tvMyLiveTitle.text = data[i].title
                        // Rows built here hide the start time, whereas the adapter's convert fills
                        // it in.
                        tvMyLiveTime.visibility = View.GONE
                        tvLiveTeacherName.text = data[i].teacher_name
                        val status = data[i].status
                        // Same mapping as the adapter: "0" is not started (red), "1" is live
                        // (green), and any other value, null included, is ended (grey).
                        when (status) {
                            "0" -> {
                                tvMyLiveStatus.text = "未开播"
                                tvMyLiveStatus.setTextColor(baseActivity.getColor(R.color.common_red_bg))
                            }
                            "1" -> {
                                tvMyLiveStatus.text = "直播中"
                                tvMyLiveStatus.setTextColor(baseActivity.getColor(R.color.common_green_bg))
                            }
                            else -> {
                                tvMyLiveStatus.text = "已结束"
                                tvMyLiveStatus.setTextColor(baseActivity.getColor(R.color.subTextColorPrimary))
                            }
                        }
                        GlideUtils.load(
                            baseActivity, data[i].course_cove, ivMyLiveImg,
                            width = DensityUtil.dp2px(baseActivity, 98),
                            height = DensityUtil.dp2px(baseActivity, 56)
                        )
                        GlideUtils.load(
                            baseActivity, data[i].teacher_cover, ivLiveHeadImg,
                            width = DensityUtil.dp2px(baseActivity, 20),
                            height = DensityUtil.dp2px(baseActivity, 20)
                        )
                        // The click handler captures this row's index, so each row opens its own
                        // item's details.
                        root.setOnClickListener {
                            CommonAction.toLiveDetails(baseActivity, data[i].id)

                        }
                    }
                    // Each row spans the screen width in pixels minus the pixel size of 72dp and
                    // is 80dp tall.
                    val dpWidth =
                        resources.displayMetrics.widthPixels - DensityUtil.dp2px(baseActivity, 72)
                    binding.root.addView(
                        view.root, dpWidth, DensityUtil.dp2px(baseActivity, 80)
                    )
                }
            } else {
                showEmptyView(true)
            }
        }
    }


    /**
     * Inner, so it can use the fragment's baseActivity and layoutInflater. Implementing
     * LoadMoreModule is what makes the loadMoreModule used in initView and setLiveListData
     * available.
     */
    inner class LiveAdapter :
        CommonBaseAdapter<ItemStudyMyLiveBinding, BuyLiveItemData>(),
        LoadMoreModule {
        override fun convert(binding: ItemStudyMyLiveBinding, item: BuyLiveItemData) {
            binding.apply {
                tvMyLiveTitle.text = item.title
                tvMyLiveTime.text = item.start_time
                tvLiveTeacherName.text = item.teacher_name
                // Status is a string code: "0" shows not started in red, "1" shows live in green,
                // and anything else shows ended in grey.
                when (item.status) {
                    "0" -> {
                        tvMyLiveStatus.text = "未开播"
                        tvMyLiveStatus.setTextColor(baseActivity.getColor(R.color.common_red_bg))
                    }
                    "1" -> {
                        tvMyLiveStatus.text = "直播中"
                        tvMyLiveStatus.setTextColor(baseActivity.getColor(R.color.common_green_bg))
                    }
                    else -> {
                        tvMyLiveStatus.text = "已结束"
                        tvMyLiveStatus.setTextColor(
                            baseActivity.getColor(
                                R.color.subTextColorPrimary
                            )
                        )
                    }
                }
                // Cover is loaded at the pixel size of 98x56dp and the teacher avatar at 20x20dp,
                // matching the hand-built rows in setLiveData.
                GlideUtils.load(
                    baseActivity, item.course_cove, ivMyLiveImg,
                    width = DensityUtil.dp2px(baseActivity, 98),
                    height = DensityUtil.dp2px(baseActivity, 56)
                )
                GlideUtils.load(
                    baseActivity, item.teacher_cover, ivLiveHeadImg,
                    width = DensityUtil.dp2px(baseActivity, 20),
                    height = DensityUtil.dp2px(baseActivity, 20)
                )
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudyMyLiveBinding {
            // Inflates with the fragment's layoutInflater rather than the inflater parameter.
            // attachToRoot is false because the RecyclerView attaches the item itself.
            return ItemStudyMyLiveBinding.inflate(layoutInflater, parent, false)
        }
    }

}
