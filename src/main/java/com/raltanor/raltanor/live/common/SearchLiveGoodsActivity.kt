/*
 * Runs a keyword search over live goods and shows the results in a paged list that loads more as
 * the user scrolls. Pressing Enter stores the trimmed text in keyword and calls
 * getLiveList(false), which resets page to 1; the adapter's load-more callback calls
 * getLiveList(true), which advances page. The view model reports through goodsLiveListLiveData:
 * onSuccess hands the page to setData, and onError rolls page back. A payment-success event flags
 * matching rows as bought.
 */
package com.raltanor.raltanor.live.common

import android.content.res.Configuration
import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivitySearchLiveGoodsBinding
import com.raltanor.raltanor.live.LiveViewModel
import com.raltanor.raltanor.live.adapter.LiveListAdapter
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GoodsLiveItemData
import com.raltanor.libs_base.net.GoodsLiveListData
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.showSoftInput
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchLiveGoodsActivity :
    BaseActivity<LiveViewModel, ActivitySearchLiveGoodsBinding>() {
    override fun getViewBinding(): ActivitySearchLiveGoodsBinding {
        return ActivitySearchLiveGoodsBinding.inflate(layoutInflater)
    }
    /**
     * Last submitted non-blank search text; load-more reuses it, so later pages query the same
     * term even if the box has been edited since.
     */
    private var keyword = ""
    override fun providerVMClass(): Class<LiveViewModel> {
        return LiveViewModel::class.java
    }

    override fun initData() {
        viewModel.goodsLiveListLiveData.observe(this, object : IStateObserver<GoodsLiveListData>(this) {
            override fun onSuccess(data: BaseModel<GoodsLiveListData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setData(it)
                }
            }
            // Marks a failed load-more so the footer can retry, shows the empty view only when
            // nothing is listed, and steps page back; e.g. page 3 fails, page returns to 2, so the
            // next scroll asks for 3 again.
            override fun onError(e: Throwable?) {
                super.onError(e)
                if (mAdapter.loadMoreModule.isLoading) mAdapter.loadMoreModule.loadMoreFail()
                if (mAdapter.data.isEmpty()) showEmptyView()
                if (page > 1) page--
            }
        })
        // Mark the purchased item as bought once payment succeeds
        LiveEventBus.get<Long>("goods_pay_success")
            .observe(this@SearchLiveGoodsActivity, {
                // The loop does not stop at the first match, so every row with this pid is flagged
                // and redrawn.
                for (i in 0 until mAdapter.data.size) {
                    val pid = mAdapter.data[i].pid
                    if (it != null && pid == it) {
                        mAdapter.data[i].is_buy = 1
                        mAdapter.notifyItemChanged(i)
                    }
                }
            })
    }
    /**
     * 1-based number of the last page requested, shared by getLiveList and the error rollback.
     */
    private var page = 1
    override fun initView() {
        setViewPaddingTop()
        binding.etSearchContent.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // Runs in lifecycleScope, so the delayed keyboard request is cancelled if the activity is
        // destroyed within the 300 ms.
        lifecycleScope.launch {
            delay(300)
            showSoftInput(binding.etSearchContent,this@SearchLiveGoodsActivity)
        }
        // Acts only on Enter key-up; blank input just toasts. The listener returns false in every
        // case, so the key event is never consumed here.
        binding.etSearchContent.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val trim = binding.etSearchContent.text.trim()
                if (trim.toString() == ""){
                    toast(this,"请输入搜索内容")
                    return@setOnKeyListener false
                }
                val etSearchContent = binding.etSearchContent
                hideSoftInput(etSearchContent, this@SearchLiveGoodsActivity)
                // 处理事件
                keyword = trim.toString()
                getLiveList(false)
            }
            false
        }
        binding.leftBack.setOnClickListener { finish() }
        binding.tvCancel.setOnClickListener { finish() }
        binding.rvLiveList.apply {
            layoutManager = LinearLayoutManager(this@SearchLiveGoodsActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.apply {
            setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                CommonAction.toCourseGoodsDetails(
                    this@SearchLiveGoodsActivity,
                    mAdapter.data[position].pid
                )
            }
            loadMoreModule.apply {
                isEnableLoadMore = true
                isAutoLoadMore = true
                setOnLoadMoreListener { getLiveList(true) }
            }
        }
    }
    private fun getLiveList(isMore: Boolean) {
        // A new search starts at page 1; load-more advances it, e.g. from 2 to 3, before the
        // request is built from page, keyword and the view model's page size.
        if (isMore) page++ else page = 1
        viewModel.getGoodsLiveList(
            mapOf(
                "page" to page,
                "keyword" to keyword,
                "page_size" to viewModel.pageSize
            )
        )
    }
    /**
     * Created on first access and shared by the list, the load-more callback and both observers.
     */
    private val mAdapter: LiveListAdapter by lazy { LiveListAdapter(this) }
    /**
     * Page 1 replaces the list and later pages append; any other current_page value leaves the
     * rows untouched. Load-more ends once the row count reaches total, e.g. 20 of 25 keeps loading
     * while 25 of 25 stops.
     */
    fun setData(data: GoodsLiveListData) {
        binding.emptyLiveListPage.root.visibility = View.GONE
        mAdapter.apply {
            if (data.current_page == 1) setList(data.data)
            else if (data.current_page > 1) addData(data.data)
        }
        if (mAdapter.data.isEmpty()) showEmptyView() else {
            binding.rvLiveList.visibility = View.VISIBLE
            binding.emptyLiveListPage.root.visibility = View.GONE
        }
        if (mAdapter.data.size < data.total) mAdapter.loadMoreModule.loadMoreComplete()
        else mAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * Hides the list and shows the empty page with its own title and icon, with the secondary text
     * hidden.
     */
    fun showEmptyView() {
        binding.rvLiveList.visibility = View.GONE
        binding.emptyLiveListPage.let {
            it.root.visibility = View.VISIBLE
            it.tvEmptyTitle.text = "暂无直播"
            it.ivEmptyIcon.setImageResource(R.mipmap.empty_live_icon)
            it.tvEmptyContent.visibility = View.GONE
        }
    }

    /**
     * In multi-window mode (API 24 and up) the toolbar gets no top padding; otherwise it is padded
     * by the status bar height.
     */
    private fun setViewPaddingTop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.isInMultiWindowMode) {
            binding.llToolbar.setPadding(0, 0, 0, 0)
        } else {
            binding.llToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }
    /**
     * Reapplied on each configuration change so the padding follows the current multi-window
     * state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setViewPaddingTop()
    }
}
