/*
 * Shows a paged list of hot community items of one type, taken from the intent, and opens a detail
 * screen when an item is tapped. getData sends the page request through HomeViewModel. The
 * observer registered in initData passes each successful result to setData, which either replaces
 * the list or appends to it. setData also ends the pull-to-refresh animation, switches between the
 * list and the empty view, and tells the load-more module whether more pages remain. The page
 * field is shared by these steps: getData reads it, and setData advances it only after a later
 * page arrives.
 */
package com.raltanor.raltanor.home.hot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityHomeHotCommunityBinding
import com.raltanor.raltanor.home.HomeViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemHotCommunityBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.HomeCommunityItem
import com.raltanor.libs_base.net.HotCommunityListData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.raltanor.common.utils.IStateObserver

class HomeHotCommunityActivity : BaseActivity<HomeViewModel, ActivityHomeHotCommunityBinding>() {
    private val mAdapter by lazy { HotCommunityAdapter() }
    /**
     * Last loaded page. Refresh resets it to 1 and load-more requests the page after it, so a
     * refresh after pages 1 and 2 asks for page 1 again.
     */
    private var page = 1
    /**
     * List type sent as "type" with every request; it is read from the "type" intent extra and
     * defaults to 1.
     */
    private var mType: Int = 1

    override fun getViewBinding() = ActivityHomeHotCommunityBinding.inflate(layoutInflater)

    override fun initData() {
        mType = intent.getIntExtra("type", 1)
        getData(false)
        // The observer is registered after the first request is sent. Results still reach setData
        // because LiveData delivers the latest value once this lifecycle is started.
        viewModel.hotCommunityListLiveData.observe(this, object : IStateObserver<HotCommunityListData>(this, false) {
            override fun onSuccess(data: BaseModel<HotCommunityListData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setData(it)
                }
            }
        })
    }

    override fun initView() {
        val toolbar = binding.toolbar
        setTop(
            toolbar,
            intent?.getStringExtra("title") ?: "热门活动"
        )
        binding.rvHotCommunity.apply {
            layoutManager = LinearLayoutManager(this@HomeHotCommunityActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        binding.srlHotCommunity.apply {
            setRefreshHeader(binding.chHotCommunity)
            // Pull-to-refresh reloads from page 1, and setData then replaces the whole list.
            setOnRefreshListener {
                getData(false)
            }
        }
        mAdapter.apply {
            // Load-more asks for page + 1 without changing page. page advances only in setData, so
            // a failed request repeats the same page next time.
            loadMoreModule.setOnLoadMoreListener {
                getData(true)
            }

            setOnItemClickListener { adapter, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener

                // data is the adapter's list, so position indexes the item that was tapped.
                CommonAction.toCommunityDetails(this@HomeHotCommunityActivity, data[position].card_uri)
            }
        }
    }

    /**
     * Builds the request map. For example, with page = 2, a load-more sends page 3 and a refresh
     * resets page and sends 1.
     */
    private fun getData(isMore: Boolean) {
        if (!isMore) {
            page = 1
        }
        viewModel.getHotCommunityList(
            mapOf(
                "page" to if (isMore) page + 1 else page,
                "page_size" to viewModel.pageSize,
                "type" to mType
            )
        )
    }

    /**
     * A current_page of 1 replaces the list and any higher page appends to it. A value of 0 or
     * less leaves the list unchanged, but the refresh, empty-view and load-more state are still
     * updated.
     */
    fun setData(data: HotCommunityListData) {
        mAdapter.apply {
            if (data.current_page == 1) {
                setList(data.data)
            } else if (data.current_page > 1) {
                addData(data.data)
                // page is not set for page 1 because getData already reset it before the refresh
                // request.
                page = data.current_page
            }

            if (binding.srlHotCommunity.isRefreshing) {
                binding.srlHotCommunity.finishRefresh()
            }

            // this.data is the adapter's accumulated list, not the page just received, so an empty
            // later page does not show the empty view.
            if (this.data.size == 0) {
                showEmptyView()
            } else {
                binding.rvHotCommunity.visibility = View.VISIBLE
                binding.emptyHotCommunity.root.visibility = View.GONE
            }

            // 判断获取的数量是否等于总数 total， 并加载更多
            if (this.data.size < data.total) {
                // For example, with total 25 and 20 items loaded, load-more stays enabled. Once 25
                // or more are held, loadMoreEnd stops further requests.
                loadMoreModule.loadMoreComplete()
            } else {
                loadMoreModule.loadMoreEnd()
            }
        }
    }

    /**
     * The list is shown again in setData once a non-empty result arrives, and setData hides
     * emptyHotCommunity then.
     */
    private fun showEmptyView() {
        binding.apply {
            rvHotCommunity.visibility = View.GONE
            emptyHotCommunity.root.visibility = View.VISIBLE
            emptyHotCommunity.tvEmptyContent.visibility = View.GONE
        }
    }

    override fun providerVMClass() = HomeViewModel::class.java

    inner class HotCommunityAdapter : CommonBaseAdapter<ItemHotCommunityBinding, HomeCommunityItem>(), LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemHotCommunityBinding {
            return ItemHotCommunityBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * Binds only the title and the release time text; card_uri is read in the click listener.
         */
        override fun convert(binding: ItemHotCommunityBinding, item: HomeCommunityItem) {
            binding.tvTitle.text = item.title
            binding.tvTime.text = item.release_time_txt
        }
    }
}
