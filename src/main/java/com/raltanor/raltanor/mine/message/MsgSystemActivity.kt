/*
 * Shows paged system notifications with pull-to-refresh, load-more, a mark-all-read toolbar action
 * and read marking for each item. As on the likes screen, getData sends page and page_size, and
 * msgListLiveData delivers results to setData, which fills the adapter and sets the load-more
 * state. The mark-all action calls setAllMsgRead, and its success observer reloads the list from
 * page 1. A tap on an item marks that row read locally, logs an analytics event, reports the read
 * and then navigates. The inner adapter parses each item's HTML content into a first image and
 * plain text, and sends content taps back to the same item-click listener.
 */
package com.raltanor.raltanor.mine.message

import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityMsgSystemBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemMsgSystemBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MsgSystemData
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.umeng.analytics.MobclickAgent
import org.jsoup.Jsoup

class MsgSystemActivity :BaseActivity<MineViewModel,ActivityMsgSystemBinding>(){
    private val mAdapter by lazy { MsgSystemAdapter() }

    private var page = 1
    override fun getViewBinding(): ActivityMsgSystemBinding {
        return ActivityMsgSystemBinding.inflate(layoutInflater)
    }

    override fun initData() {

        getData(false)
        viewModel.msgListLiveData.observe(this,
            object : IStateObserver<MsgSystemData>(this) {
                override fun onSuccess(data: BaseModel<MsgSystemData>?) {
                    super.onSuccess(data)
                    data?.data?.apply {
                        setData(this)
                    }
                }
            })
        // After mark-all succeeds, every loaded row's is_read may be stale, so the list reloads
        // from page 1 instead of being edited in place.
        viewModel.setMsgReadLiveData.observe(this,
            object : IStateObserver<Any>(this, false) {
                override fun onSuccess(data: BaseModel<Any>?) {
                    super.onSuccess(data)
                    getData(false)
                }
            })
    }

    override fun initView() {
        setTop(binding.toolbar,"系统通知","全部已读")
        binding.toolbar.toolbarSubtitle.setOnClickListener {
            // Sends an empty parameter map. The list is refreshed only by the setMsgReadLiveData
            // observer above.
            viewModel.setAllMsgRead(mapOf())
        }
        binding.rvMsgSystem.run {
            layoutManager = LinearLayoutManager(this@MsgSystemActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        binding.srlMsgSystem.run {
            setRefreshHeader(binding.chMsgSystem)
            setOnRefreshListener {
                getData(false)
            }
        }

        mAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                if (!view.isInvalidClick()) {
                    // The row is marked read and rebound at once, so its unread badge disappears
                    // before any server round trip. The next reload replaces this with the
                    // server's value.
                    mAdapter.data[position].`is_read` = 1
                    mAdapter.notifyItemChanged(position)
                    val mMap = mutableMapOf<String,Any?>()
                    mMap["dkxxr_source"] = "消息通知"
                    mMap["dkxxr_title"] = mAdapter.data[position].title
                    mMap["dkxxr_url"] = mAdapter.data[position].url
                    // Logs a Umeng event carrying the source label and the tapped item's title and
                    // url.
                    MobclickAgent.onEventObject(context, "cm_dkxxr", mMap)
                    // The read report is issued before navigating away with the same item.
                    CommonAction.setPushMessageRead(this@MsgSystemActivity,mAdapter.data[position].id)
                    CommonAction.pushToPage(this@MsgSystemActivity,mAdapter.data[position],"消息通知")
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
        if (!isMore) page = 1 else page++
        val mMap = mutableMapOf<String,Any>()
        mMap["page"] = page
        // The page size comes from the view model. The local counter and the server's total
        // therefore describe the same pages.
        mMap["page_size"] = viewModel.pageSize
        viewModel.getSystemMsgList(mMap)
    }

    /**
     * Unlike the likes screen, this setData never makes the refresh layout visible again. Once
     * showEmptyView has hidden it, it stays hidden in this code.
     */
    private fun setData(data : MsgSystemData){
        val adapter = mAdapter
        val pageIndex = data.current_page
        if (pageIndex == 1) {
            adapter.setList(data.data)
        } else if (pageIndex > 1) {
            adapter.addData(data.data)
        }

        if(binding.srlMsgSystem.isRefreshing){
            binding.srlMsgSystem.finishRefresh()
        }

        if(mAdapter.data.size==0){
            showEmptyView()
        }

        if (adapter.data.size < data.total) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }
    private fun showEmptyView(){
        binding.srlMsgSystem.visibility = View.GONE
        binding.emptyPage.root.visibility = View.VISIBLE
        binding.emptyPage.tvEmptyTitle.text = "暂无通知"
        binding.emptyPage.tvEmptyContent.visibility = View.GONE
        binding.emptyPage.ivEmptyIcon.setImageResource(R.mipmap.empty_msg_icon)
    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    /**
     * This is an inner class, so convert can use the activity as a Glide and text context.
     * Implementing LoadMoreModule enables the loadMoreModule property that initView configures.
     */
    inner class MsgSystemAdapter(list : MutableList<MsgSystemItemData> = mutableListOf()) : CommonBaseAdapter<ItemMsgSystemBinding, MsgSystemItemData>(
        list
    ), LoadMoreModule {

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMsgSystemBinding {
            return ItemMsgSystemBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemMsgSystemBinding, item: MsgSystemItemData) {
            // Defaults are set first because row views are recycled. A view that showed the update
            // bar for one item must not keep it when bound to another.
            binding.viewLines.visibility = View.GONE
            binding.tvUpdate.visibility = View.GONE
            binding.tvSystemContent.maxLines = 5
            if (!item.url.isBlank()){
                // Only URLs with this custom scheme are inspected. For example, a URL whose query
                // has act=1 and page=13 shows the divider and update label and allows 10 content
                // lines. Any other values, or a missing parameter (read as null), keep 5 lines.
                if (item.url.startsWith("raltanor://")){
                    val url = Uri.parse(item.url)
                    val urlAct = url.getQueryParameter("act")
                    val urlPage = url.getQueryParameter("page")
                    if (urlAct =="1" && urlPage == "13") {
                        binding.viewLines.visibility = View.VISIBLE
                        binding.tvUpdate.visibility = View.VISIBLE
                        binding.tvSystemContent.maxLines = 10
                    } else {
                        binding.viewLines.visibility = View.GONE
                        binding.tvUpdate.visibility = View.GONE
                        binding.tvSystemContent.maxLines = 5
                    }
                }
            }


            binding.tvSystemTime.text = item.start_time
            // Unread items show the badge and get three leading spaces in the title. Read items
            // show the plain title.
            if (item.`is_read` == 0) {
                binding.rtvItemMsgReadTips.visibility = View.VISIBLE
                val title = "   ${item.title}"
                binding.tvSystemTitle.text = title
            } else {
                binding.rtvItemMsgReadTips.visibility = View.GONE
                binding.tvSystemTitle.text = item.title
            }

            // Only the first img element's src is kept. Content with no image leaves imageSrc
            // empty, and the image view is hidden below.
            val document = Jsoup.parse(item.content)

            // 提取图片的 src 属性（如果需要）
            var imageSrc = ""
            val imgElement = document.select("img")
            if (imgElement.size>0) {
                imageSrc = imgElement[0].attr("src")
            }
            // 删除图片元素以避免影响文本解析
            imgElement.remove()
            // 提取文本内容（会自动去除连续空格和换行符）
            binding.tvSystemContent.text = CommonAction.getHtmlText(this@MsgSystemActivity,binding.tvSystemContent,document.text())

            if (imageSrc!=""){
                binding.ivSystem.visibility = View.VISIBLE
                GlideUtils.load(this@MsgSystemActivity,imageSrc,binding.ivSystem)
            }else{
                binding.ivSystem.visibility = View.GONE
            }

            // Returning false leaves the event to the view's normal handling, so the click
            // listener below still fires. Focus is requested only on ACTION_UP.
            binding.tvSystemContent.setOnTouchListener { v, event ->
                if (event?.action == MotionEvent.ACTION_UP) {
                    binding.tvSystemContent.requestFocus()
                }
                false
            }
            // The content view takes its own clicks, so they are forwarded to the adapter's
            // item-click listener. getItemPosition looks up the item's current index, which the
            // listener then uses to read mAdapter.data.
            binding.tvSystemContent.setOnClickListener {
                setOnItemClick(it,getItemPosition(item))

            }

        }
    }
}
