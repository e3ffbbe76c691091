/*
 * Shows a paged list of live-course goods for the date passed in the "date" intent extra. initData
 * checks the date, requests page 1 and observes the view model's result. setData then replaces or
 * appends rows and settles the refresh and load-more state. Pull-to-refresh, load-more and a tap
 * on the empty view all go through getData, and the error path rolls the page counter back. A
 * "goods_pay_success" bus event marks matching rows as bought.
 */
package com.raltanor.raltanor.live

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityLiveListByDateBinding
import com.raltanor.raltanor.live.adapter.LiveListAdapter
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GoodsLiveListData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus

class LiveListByDateActivity :
    BaseActivity<LiveViewModel, ActivityLiveListByDateBinding>(),
    View.OnClickListener {

    private val mAdapter by lazy { LiveListAdapter(this) }
    /**
     * Page of the most recent request. It is advanced before a load-more request and stepped back
     * on failure, so a retry asks for the same page again.
     */
    var page = 1
    private var nowTime = ""

    private var nowClickPosition = -1

    override fun getViewBinding(): ActivityLiveListByDateBinding {
        return ActivityLiveListByDateBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<LiveViewModel> = LiveViewModel::class.java

    override fun initData() {
        // The date is the only query filter, so a missing or empty extra closes the screen before
        // any request is made.
        nowTime = intent?.getStringExtra("date") ?: ""
        if (nowTime == "") {
            toast("数据异常")
            finish()
            return
        }
        binding.tvLiveTime.text = nowTime

        getData(false)
        viewModel.goodsLiveListLiveData.observe(this, object : IStateObserver<GoodsLiveListData>(
            this@LiveListByDateActivity
        ) {
            override fun onSuccess(data: BaseModel<GoodsLiveListData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setData(it)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Every pending indicator is stopped on failure; otherwise the refresh header or
                // load-more footer would keep spinning.
                if (binding.srlLiveList.isRefreshing)
                    binding.srlLiveList.finishRefresh(false)
                if (mAdapter.loadMoreModule.isLoading)
                    mAdapter.loadMoreModule.loadMoreFail()
                if (mAdapter.data.size == 0) {
                    showEmptyView()
                }
                // For example, if loading page 3 fails, page returns to 2 so the next load-more
                // requests page 3 again; page 1 is never decremented.
                if (page > 1) page--
            }
        })

        // Mark the paid item as bought
        LiveEventBus.get<Long>("goods_pay_success").observe(this, Observer {
            // Every row whose pid equals the posted id is marked bought, and only those rows are
            // redrawn.
            for (i in 0 until mAdapter.data.size) {
                val pid = mAdapter.data[i].pid
                if (it != null && pid == it) {
                    mAdapter.data[i].is_buy = 1
                    mAdapter.notifyItemChanged(i)
                }
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "日期筛选")
        binding.emptyLiveListPage.root.setOnClickListener(this)

        binding.rvLiveList.run {
            layoutManager = LinearLayoutManager(this@LiveListByDateActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.run {
            setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick())
                    return@setOnItemClickListener
                nowClickPosition = position

                CommonAction.toCourseGoodsDetails(
                    this@LiveListByDateActivity,
                    data[position].pid
                )
            }
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                getData(true)
            }
        }

        binding.run {
            srlLiveList.run {
                setRefreshHeader(chLiveList)
                setOnRefreshListener {
                    getData(false)
                }
            }
        }
    }

    private fun getData(isMore: Boolean) {
        // A refresh restarts at page 1, and the response's current_page of 1 makes setData replace
        // the list rather than append to it.
        if (!isMore)
            page = 1
        else
            page++
        viewModel.getGoodsLiveList(
            mapOf(
                "page" to page,
                "search_date" to nowTime,
                "page_size" to viewModel.pageSize
            )
        )
    }

    fun setData(data: GoodsLiveListData) {
        binding.run {
            srlLiveList.visibility = View.VISIBLE
            emptyLiveListPage.root.visibility = View.GONE

            mAdapter.run {
                // The page number reported by the server, not the local counter, decides whether
                // to replace or append; a current_page of 0 or below leaves the list unchanged.
                if (data.current_page == 1) {
                    setList(data.data)
                } else if (data.current_page > 1) {
                    addData(data.data)
                }
            }
            if (srlLiveList.isRefreshing)
                srlLiveList.finishRefresh()
            if (mAdapter.data.size == 0) {
                showEmptyView()
            }

            // For example, with total 25 and 20 rows shown, more loading stays enabled; with 25 of
            // 25 shown, loadMoreEnd stops further requests.
            if (mAdapter.data.size < data.total) {
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    /**
     * Hides the list and shows the placeholder, whose click listener in onClick triggers a fresh
     * page-1 request.
     */
    fun showEmptyView() {
        binding.run {
            srlLiveList.visibility = View.GONE
            emptyLiveListPage.root.visibility = View.VISIBLE

            emptyLiveListPage.run {
                tvEmptyTitle.text = "暂无直播"
                ivEmptyIcon.setImageResource(R.mipmap.empty_live_icon)
                tvEmptyContent.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        // Taps rejected by isInvalidClick are ignored, so they do not start a second request.
        if (v.isInvalidClick())
            return
        when (v) {
            binding.emptyLiveListPage.root -> {
                getData(false)
            }
        }
    }
}
