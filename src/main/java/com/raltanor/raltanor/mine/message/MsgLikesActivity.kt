/*
 * Shows a paged, pull-to-refresh list of community messages requested with message_type 2, and
 * opens the linked community page when a row is tapped. getData sends the page number to the view
 * model, and results come back through communityMessagesLiveData to setData. setData replaces or
 * appends rows based on the page the server reports, stops the refresh spinner and updates the
 * load-more footer. The page counter is shared by the first load, the refresh listener and the
 * load-more listener, all of which go through getData.
 */
package com.raltanor.raltanor.mine.message

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityMsgLikesBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.raltanor.mine.message.adapter.MsgLikesOrCollectAdapter
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MsgCommunityData
import com.raltanor.libs_base.utils.isInvalidClick

class MsgLikesActivity :BaseActivity<MineViewModel,ActivityMsgLikesBinding>(){
    private val mAdapter by lazy { MsgLikesOrCollectAdapter(this,1) }

    /**
     * Holds the last page requested. It is set to 1 on the first load and on refresh, and goes up
     * by one on each load-more, before that page's response arrives.
     */
    private var page = 1
    override fun getViewBinding(): ActivityMsgLikesBinding {
        return ActivityMsgLikesBinding.inflate(layoutInflater)
    }

    override fun initData() {

        // The request is sent before the observer is added. LiveData hands a newly active observer
        // its latest value, so the first response still reaches setData.
        getData(false)
        viewModel.communityMessagesLiveData.observe(this,
            object : IStateObserver<MsgCommunityData>(this) {
                override fun onSuccess(data: BaseModel<MsgCommunityData>?) {
                    super.onSuccess(data)
                    data?.data?.apply {
                        setData(this)
                    }
                }
            })
    }

    override fun initView() {
        setTop(binding.toolbar,"赞")
        binding.rvMsgLikesReply.run {
            layoutManager = LinearLayoutManager(this@MsgLikesActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        binding.srlMsgLikesReply.run {
            setRefreshHeader(binding.chMsgLikesReply)
            setOnRefreshListener {
                getData(false)
            }
        }

        mAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                if (!view.isInvalidClick()) {
                    // Opens the card_uri of the tapped row, but only when isInvalidClick returns
                    // false for the view.
                    CommonAction.toCommunityDetails(this@MsgLikesActivity,mAdapter.data[position].card_uri)
                }
            }
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                getData(true)
            }
        }
    }
    private fun getData(isMore: Boolean){
        // For example, the first load sets page to 1 and two load-mores raise it to 3. A
        // pull-to-refresh then puts it back to 1.
        if (!isMore) page = 1 else page++
        val mMap = mutableMapOf<String,Any>()
        mMap["message_type"] = 2
        mMap["page"] = page
        viewModel.getCommunityMessages(mMap)
    }

    private fun setData(data : MsgCommunityData){

        // Both views are reset on every response. This lets a later non-empty response hide an
        // empty page that an earlier one showed.
        binding.srlMsgLikesReply.visibility = View.VISIBLE
        binding.emptyPage.root.visibility = View.GONE


        val adapter = mAdapter
        val pageIndex = data.current_page
        // The server's current_page picks the action, not the local counter. Page 1 replaces the
        // rows, page 3 appends them, and 0 or a negative value leaves the rows unchanged while the
        // rest of setData still runs.
        if (pageIndex == 1) {
            adapter.setList(data.data)
        } else if (pageIndex > 1) {
            adapter.addData(data.data)
        }


        if(binding.srlMsgLikesReply.isRefreshing){
            binding.srlMsgLikesReply.finishRefresh()
        }

        if(mAdapter.data.size==0){
            showEmptyView()
        }

        // With a total of 25 and pages of 10 rows, 20 rows after two pages is below 25, so more
        // pages may load. At 25 rows, loadMoreEnd stops further load-more requests.
        if (adapter.data.size < data.total) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }
    private fun showEmptyView(){
        binding.emptyPage.root.visibility = View.VISIBLE
        binding.emptyPage.tvEmptyTitle.text = "暂无数据"
        binding.emptyPage.tvEmptyContent.visibility = View.GONE

    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java
}
