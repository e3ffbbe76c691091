/*
 * Shows a paged list of message notifications with pull-to-refresh and automatic load-more.
 * getMsgList keeps the page counter and asks MineViewModel for that page, and the observer on
 * msgListLiveData hands each result to setMsgList. setMsgList replaces the list for page 1,
 * appends later pages, switches to an empty page when nothing is loaded, and tells the load-more
 * module whether more rows remain. Tapping a row opens a detail screen or a web link depending on
 * edit_type, and an unread row is marked read in the local list only.
 */
package com.raltanor.raltanor.mine.message

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.databinding.ActivityMessageListBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemMessageListBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MessageItemData
import com.raltanor.libs_base.net.MessageListData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageListActivity : BaseActivity<MineViewModel, ActivityMessageListBinding>() {

    /**
     * The page most recently requested: a refresh resets it to 1 and load-more increments it
     * before sending the request.
     */
    private var page = 1
    private val messageAdapter: MessageAdapter by lazy {
        MessageAdapter()
    }

    override fun getViewBinding(): ActivityMessageListBinding {
        return ActivityMessageListBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initView() {
        setTop(binding.toolbar, "消息通知")
        binding.rvMessageList.apply {
            layoutManager = LinearLayoutManager(this@MessageListActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = this@MessageListActivity.messageAdapter
        }


        messageAdapter.let { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                if (adapter.data[position].edit_type == "1") {
                    val intent = Intent(this, MessageDetailsActivity::class.java)
                    intent.putExtra("id", adapter.data[position].id)
                    startActivity(intent)
                } else {
                    CommonAction.toWebView(this, adapter.data[position].link)
                    viewModel.getMessageDetails(adapter.data[position].id)
                }

                // After 200 ms on the view model's scope, is_read is set on the row at the tapped
                // position and that row is rebound, which hides its unread marker in convert.
                if (adapter.data[position].is_read != "1") {
                    viewModel.viewModelScope.launch {
                        delay(200)
                        adapter.data[position].is_read = "1"
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            adapter.loadMoreModule.isEnableLoadMore = true
            adapter.loadMoreModule.isAutoLoadMore = true
            // With auto load-more enabled, nearing the end of the list calls getMsgList(true) for
            // the next page.
            adapter.loadMoreModule.setOnLoadMoreListener {
                getMsgList(true)
            }
        }

        binding.srlMessageList.setRefreshHeader(binding.chMessageList)
        // A pull reloads page 1, and setMsgList ends the refresh animation once the data arrives.
        binding.srlMessageList.setOnRefreshListener {
            getMsgList(false)
        }
    }

    override fun initData() {
        getMsgList(false)
        viewModel.msgListLiveData.observe(this, object : IStateObserver<MessageListData>(this) {
            override fun onSuccess(data: BaseModel<MessageListData>?) {
                super.onSuccess(data)
                data?.data?.let { setMsgList(it) }
            }
        })
    }

    /**
     * For example, after page 2 has loaded, load-more requests page 3, while a refresh requests
     * page 1 again.
     */
    private fun getMsgList(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        viewModel.getMessageList(page)
    }

    fun setMsgList(data: MessageListData) {
        // Visibility is reset first so that a list which was empty earlier shows again once rows
        // arrive.
        binding.srlMessageList.visibility = View.VISIBLE
        binding.emptyMessageListPage.root.visibility = View.GONE
        messageAdapter.let { adapter ->
            if (data.current_page == 1) {
                adapter.setList(data.data)
            } else if (data.current_page > 1) {
                adapter.addData(data.data)
            }

            if (binding.srlMessageList.isRefreshing) {
                binding.srlMessageList.finishRefresh()
            }
            // The empty page appears only when no rows are held after this result, such as when a
            // refreshed first page comes back empty.
            if (messageAdapter.data.size == 0) {
                binding.srlMessageList.visibility = View.GONE
                binding.emptyMessageListPage.root.visibility = View.VISIBLE
                binding.emptyMessageListPage.root.setBackgroundColor(Color.WHITE)
                binding.emptyMessageListPage.tvEmptyTitle.text = "暂无消息通知"
                binding.emptyMessageListPage.tvEmptyContent.visibility = View.GONE
            }

            // For example, with a total of 25 and pages of 10, a size of 20 keeps load-more
            // active, and a size of 25 calls loadMoreEnd so no further pages are requested.
            if (adapter.data.size < data.total) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    /**
     * Declared as an inner class so that convert can pass the activity as the context for HTML
     * rendering.
     */
    inner class MessageAdapter(list: MutableList<MessageItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemMessageListBinding, MessageItemData>(list), LoadMoreModule {
        override fun convert(binding: ItemMessageListBinding, item: MessageItemData) {
            binding.tvMessageTitle.text = item.title
            // Rich text without an "<img" tag is rendered as HTML, rich text with one shows the
            // image placeholder, and any non-rich message shows the link placeholder.
            if (item.edit_type == "1" && !item.content.contains("<img")) {
                binding.tvMessageContent.text =
                    CommonAction.getHtmlText(this@MessageListActivity, binding.tvMessageContent, item.content)
            } else if (item.edit_type == "1" && item.content.contains("<img")) {
                binding.tvMessageContent.text = "[图片]"
            } else if (item.edit_type != "1") {
                binding.tvMessageContent.text = "[链接]"
            }
            binding.tvMessageTime.text = item.created_time
            if (item.is_read == "1") {
                // INVISIBLE keeps the unread marker's space in the row, so the layout does not
                // shift when the row is marked read.
                binding.rtvMessageIsRead.visibility = View.INVISIBLE
            } else {
                binding.rtvMessageIsRead.visibility = View.VISIBLE
            }
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMessageListBinding {
            return ItemMessageListBinding.inflate(inflater, parent, false)
        }
    }
}
