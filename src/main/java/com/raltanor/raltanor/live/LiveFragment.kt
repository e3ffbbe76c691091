/*
 * Shows a paged list of live goods, first drawing the cached first page from liveMmkv and then
 * fetching page 1 on the first resume. Pull-to-refresh, auto load-more and taps on the empty view
 * all go through getData, which moves the page counter and asks the view model. Results come back
 * through goodsLiveListLiveData into setData, which replaces or appends rows depending on the
 * page. An error steps the counter back. A "goods_pay_success" bus event marks matching rows as
 * bought.
 */
package com.raltanor.raltanor.live

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.component.live.LiveComponent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentLiveBinding
import com.raltanor.raltanor.live.adapter.LiveListAdapter
import com.raltanor.raltanor.live.common.SearchLiveGoodsActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.GoodsLiveListData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.liveMmkv
import com.raltanor.libs_base.utils.mmkv
import com.jeremyliao.liveeventbus.LiveEventBus

class LiveFragment : BaseFragment<LiveViewModel, FragmentLiveBinding>(), View.OnClickListener {

    companion object{
        /**
         * Bundle key for the toolbar flag; initView reads it back with a default of true when the
         * argument is absent.
         */
        private var showToolbar = "show_toolbar"

        fun newInstance(isShowToolbar:Boolean = true): LiveFragment{
            val mFragment = LiveFragment()
            val bundle = Bundle()
            bundle.putBoolean(showToolbar,isShowToolbar)
            mFragment.arguments = bundle
            return mFragment
        }
    }


    override fun getViewBinding() = FragmentLiveBinding.inflate(layoutInflater)

    private val mAdapter: LiveListAdapter by lazy { LiveListAdapter(activity) }
    /**
     * Moved before each request and stepped back on error, so a failed load-more asks for the same
     * page again: if loading page 2 fails, page returns to 1 and the next load-more requests 2.
     */
    private var page =1
    private var nowClickPosition = -1
    //避免初始化重复调接口
    private var isFirst = true

    /**
     * The cache is drawn before the observer is registered, so the cached list appears at once and
     * is then replaced by the network result for page 1.
     */
    override fun initData() {
        getCacheLiveList()
        viewModel.goodsLiveListLiveData.observe(this,object :IStateObserver<GoodsLiveListData>(activity,false){
            override fun onSuccess(data: BaseModel<GoodsLiveListData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setData(it)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)

                // Each pending UI state is closed as failed, so neither the refresh header nor the
                // load-more footer stays spinning.
                if (binding.srlLiveList.isRefreshing){
                    binding.srlLiveList.finishRefresh(false)
                }
                if (mAdapter.loadMoreModule.isLoading){
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                if (mAdapter.data.size==0){
                    showEmptyView()
                }
                if (page>1){
                    page--
                }
            }
        })

        // Every row whose pid equals the emitted id gets is_buy set to 1 and is redrawn on its
        // own, without reloading the list.
        LiveEventBus.get<Long>("goods_pay_success").observe(this, Observer {
            for (i in 0 until mAdapter.data.size){
                val pid = mAdapter.data[i].pid
                if (it != null) {
                    if (pid == it) {
                        mAdapter.data[i].is_buy = 1
                        mAdapter.notifyItemChanged(i)
                    }
                }
            }
        })
    }

    override fun initView() {

        // Only an explicit false hides the back image; when there are no arguments, it stays
        // visible.
        if (arguments?.getBoolean(showToolbar,true) == false){
            binding.toolbar.toolbarLeftImageBack.visibility = View.INVISIBLE
        }
        activity.setTop(binding.toolbar,"直播",R.mipmap.search_black)
        binding.toolbar.toolbarSubtitleImage.setOnClickListener(this)

        binding.emptyLiveListPage.root.setOnClickListener(this)

        binding.rvLiveList.apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }

        mAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                if (view.isInvalidClick()){
                    return@setOnItemClickListener
                }
                nowClickPosition = position
                CommonAction.toCourseGoodsDetails(activity,mAdapter.data[position].pid)
            }

            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                getData(true)
            }
        }

        binding.srlLiveList.run {
            setRefreshHeader(binding.chLiveList)
            setOnRefreshListener {
                getData(false)
            }
        }

        // Posting to the RecyclerView lets the component start after layout. It starts only when
        // rows exist and cached guide data with A1 is present. isResumed is checked again because
        // the posted block may run after the fragment has paused.
        lifecycleScope.launchWhenResumed {
            binding.rvLiveList.post {
                if (mAdapter.data.size>0){
                    val listData = mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)
                    val list = listData?.A1
                    val component = if (listData != null && list != null){
                        LiveComponent(activity,binding,list)
                    } else null
                    if (isResumed && component != null){
                        component.start()
                    }
                }
            }
        }
    }

    /**
     * false restarts at page 1 for refresh or retry, and true asks for the next page.
     */
    private fun getData(isMore:Boolean){
        if (!isMore){
            page = 1
        }else page++
        viewModel.getGoodsLiveList(mapOf(
            "page" to page,
            "search_date" to "",
            "page_size" to viewModel.pageSize
        ))
    }

    /**
     * Page 1 replaces the list and refreshes the cache, and later pages append. Any other
     * current_page value changes no rows but still updates the refresh and footer state.
     */
    private fun setData(data:GoodsLiveListData){

        binding.srlLiveList.visibility = View.VISIBLE
        binding.emptyLiveListPage.root.visibility = View.GONE

        mAdapter.apply {
            when {
                data.current_page == 1 -> {
                    cacheLiveList(data)
                    setList(data.data)
                }
                data.current_page > 1 -> {
                    addData(data.data)
                }
            }

            if (binding.srlLiveList.isRefreshing){
                binding.srlLiveList.finishRefresh()
            }

            if (mAdapter.data.size==0){
                showEmptyView()
            }

            // Footer state comes from comparing loaded rows with the server total, for example 20
            // loaded of 45 keeps load-more open, while 45 of 45 ends it.
            if (mAdapter.data.size < data.total){
                loadMoreModule.loadMoreComplete()
            }else loadMoreModule.loadMoreEnd()
        }
    }

    private fun showEmptyView() {
        binding.srlLiveList.visibility = View.GONE

        binding.emptyLiveListPage.run {
            root.visibility = View.VISIBLE
            tvEmptyTitle.text = "暂无直播"
            ivEmptyIcon.setImageResource(R.mipmap.empty_live_icon)
            tvEmptyContent.visibility = View.GONE
        }
    }

    /**
     * A failure to write the cache is only logged, and the list is still shown.
     */
    private fun cacheLiveList(data:GoodsLiveListData){
        try {
            liveMmkv.encode("live_list_data", data)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    private fun getCacheLiveList(){
        val data = liveMmkv.decodeParcelable("live_list_data", GoodsLiveListData::class.java)
        if (data != null){
            setData(data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches only on the first resume; later returns to this screen keep the current list.
        if (isFirst){
            getData(false)
            isFirst =false
        }
    }

    override fun onClick(v: View) {
        if (v.isInvalidClick()){
            return
        }
        when(v){
            binding.toolbar.toolbarSubtitleImage -> {
                startActivity(Intent(activity, SearchLiveGoodsActivity::class.java))
            }
            // Tapping the empty view retries from page 1.
            binding.emptyLiveListPage.root -> {
                getData(false)
            }
        }
    }

    override fun providerVMClass(): Class<LiveViewModel> = LiveViewModel::class.java

}
