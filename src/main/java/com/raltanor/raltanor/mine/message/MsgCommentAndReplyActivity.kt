/*
 * Shows the user's community messages of type 1 (comments on their posts and replies to their
 * comments) as a paged list with pull-to-refresh and automatic load-more. initView wires the list,
 * the refresh and load-more listeners, and the click handling. initData requests page 1 and
 * observes the view model's LiveData. Each successful response goes to setData, which replaces or
 * appends rows based on current_page and checks whether more pages remain. The inner adapter binds
 * each row and stores its most recent inflated binding in itemBinding, which the child-click
 * handler reads only for view ids.
 */
package com.raltanor.raltanor.mine.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityMsgCommentAndReplyBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemMsgCommentAndReplyBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MsgCommunityData
import com.raltanor.libs_base.net.MsgCommunityItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.views.expandTextView.ExpandableTextView
import com.raltanor.libs_base.views.expandTextView.LinkType

class MsgCommentAndReplyActivity : BaseActivity<MineViewModel, ActivityMsgCommentAndReplyBinding>() {
    private val mAdapter: MsgCommentAndReplyAdapter by lazy {
        MsgCommentAndReplyAdapter()
    }

    /**
     * Reassigned each time a row is inflated. Only its view ids are read, and they are the same in
     * every row, so the latest instance is enough to match clicks. It is first set when a row is
     * inflated, which happens before any row can be clicked.
     */
    private lateinit var itemBinding: ItemMsgCommentAndReplyBinding

    /**
     * 1-based page number sent with each request. Refresh resets it to 1 and load-more increments
     * it.
     */
    private var page = 1

    override fun getViewBinding(): ActivityMsgCommentAndReplyBinding {
        return ActivityMsgCommentAndReplyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTop(binding.toolbar, "评论和回复")
        binding.rvMsgCommentAndReply.apply {
            layoutManager = LinearLayoutManager(this@MsgCommentAndReplyActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        binding.srlMsgCommentAndReply.apply {
            setRefreshHeader(binding.chMsgCommentAndReply)
            setOnRefreshListener {
                getData(false)
            }
        }
        // Tapping anywhere on a row opens the post itself, without targeting a comment.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            val item = mAdapter.data[position]
            CommonAction.toCommunityDetails(
                this@MsgCommentAndReplyActivity,
                item.card_uri
            )
        }

        // These ids are the ones registered in createViewBinding.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.isInvalidClick()) return@setOnItemChildClickListener
            val item = mAdapter.data[position]
            when (view.id) {
                itemBinding.userItem.ivHeadImg.id, itemBinding.userItem.tvUserName.id -> {
                    CommonAction.toPersonalInfo(this@MsgCommentAndReplyActivity, item.source_user_id)
                }
                itemBinding.userItem.rtvMsgCommentReply.id -> {
                    // If card_comment_content is non-empty, the row's own comment uri is used;
                    // otherwise the quilted comment's uri is used.
                    val replyUri = if (item.card_comment_content != "") item.card_comment_uri else item.quilt_card_comment_uri
                    // Throughout this file, status 100 is treated as not deleted. An empty
                    // position opens the post without locating a comment.
                    val position = if (item.comment_status == 100 && item.quilt_comment_status == 100) {
                        // 两条评论都未删除时才定位到评论
                        replyUri
                    } else {
                        ""
                    }
                    CommonAction.toCommunityDetails(
                        this@MsgCommentAndReplyActivity,
                        item.card_uri,
                        position
                    )
                }
            }
        }
        mAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            setOnLoadMoreListener {
                getData(true)
            }
        }
    }

    /**
     * The page changes before the request is sent. For example, the first load sends page 1, two
     * load-mores send pages 2 and 3, and a refresh sends page 1 again.
     */
    private fun getData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 1
        } else {
            page++
        }
        viewModel.getCommunityMessages(
            mapOf(
                "message_type" to 1,
                "page" to page
            )
        )
    }

    override fun initData() {
        getData(false)
        // The base observer's onSuccess runs first. Only a non-null payload reaches setData, so a
        // null body leaves the list as it was.
        viewModel.communityMessagesLiveData.observe(this, object : IStateObserver<MsgCommunityData>(this) {
            override fun onSuccess(data: BaseModel<MsgCommunityData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setData(it)
                }
            }
        })
    }

    /**
     * A current_page of 1 replaces the rows and a larger page appends them. A value of 0 or less
     * leaves the list unchanged but still updates the refresh, empty and load-more state.
     */
    fun setData(data: MsgCommunityData) {
        binding.srlMsgCommentAndReply.visibility = View.VISIBLE
        binding.emptyPage.root.visibility = View.GONE
        if (data.current_page == 1) {
            mAdapter.setList(data.data)
        } else if (data.current_page > 1) {
            mAdapter.addData(data.data)
        }
        // Stops the refresh header only when the load came from a pull-to-refresh.
        if (binding.srlMsgCommentAndReply.isRefreshing) {
            binding.srlMsgCommentAndReply.finishRefresh()
        }
        // Checked after the list update, so the empty page hidden above reappears only when no
        // rows remain.
        if (mAdapter.data.size == 0) {
            showEmptyView()
        }
        // Compares the rows held with the server total. For example, 20 of 25 allows another load,
        // while 25 of 25 ends load-more.
        if (mAdapter.data.size < data.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun showEmptyView() {
        binding.emptyPage.root.visibility = View.VISIBLE
        binding.emptyPage.tvEmptyTitle.text = "暂无数据"
        binding.emptyPage.tvEmptyContent.visibility = View.GONE
    }

    override fun providerVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    /**
     * Starts with an empty list. Implementing LoadMoreModule is what provides the loadMoreModule
     * used in initView and setData.
     */
    inner class MsgCommentAndReplyAdapter(list: MutableList<MsgCommunityItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemMsgCommentAndReplyBinding, MsgCommunityItemData>(list),
        LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemMsgCommentAndReplyBinding {
            itemBinding = ItemMsgCommentAndReplyBinding.inflate(inflater, parent, false)
            // Registers the avatar, name and reply button as child-click targets on every
            // inflation; their ids are identical each time.
            mAdapter.addChildClickViewIds(itemBinding.userItem.ivHeadImg.id, itemBinding.userItem.tvUserName.id,itemBinding.userItem.rtvMsgCommentReply.id)
            return itemBinding
        }

        /**
         * A non-empty quilt_card_comment_content means someone replied to the user's comment. In
         * that case the quoted original comment is shown and tvContent is hidden. Otherwise the
         * row is a comment on the user's post.
         */
        override fun convert(binding: ItemMsgCommentAndReplyBinding, item: MsgCommunityItemData) {
            // quilt_card_comment_content != ""，说明是评论的回复
            if (item.quilt_card_comment_content != "") {
                binding.tvCommentTitle.text = item.source_user_name + " 评论了你的回复"
                binding.tvOriginalCommentContent.text =
                    if (item.quilt_comment_status == 100) item.quilt_card_comment_content else "该评论已删除"
                binding.llOriginalComment.visibility = View.VISIBLE
                binding.userItem.tvContent.visibility = View.GONE
            } else {
                binding.tvCommentTitle.text = item.source_user_name + " 评论了你的瞬间"
                binding.userItem.tvContent.apply {
                    text = "评论了你"
                    visibility = View.VISIBLE
                }
                binding.llOriginalComment.visibility = View.GONE
            }

            // The commenter's text, or the deleted-comment message when comment_status is not 100.
            val content = if (item.comment_status == 100) item.card_comment_content else "该评论已删除"
            binding.tvCommentContent.text = content

            binding.userItem.tvUserName.text = item.source_user_name
            binding.userItem.tvTime.text = CommonAction.covertTime(item.create_time_txt)
            // The placeholder avatar follows the logged-in user's sex: "1" picks the girl image,
            // and any other value or no user picks the boys image.
            GlideUtils.load(
                this@MsgCommentAndReplyActivity,
                item.source_user_portrait,
                binding.userItem.ivHeadImg,
                placeholder = if (CommonAction.getUserInfo()?.sex == "1") R.mipmap.head_img_girl_bg else R.mipmap.head_img_boys_bg,
                width = DensityUtil.dp2px(this@MsgCommentAndReplyActivity, 40),
                height = DensityUtil.dp2px(this@MsgCommentAndReplyActivity, 40)
            )
            // Fills the quoted post area with the post author and content.
            binding.originalUserItem.tvOriginalUserName.text = "@" +item.card.user_name
            // An empty string from a live post leads to the hidden-content branch below.
            val cardContent = if (item.card_status == 100) item.card.content else "该帖子已删除"
            // The cast requires the name view's parent to be a RelativeLayout. Both branches set
            // the margin because recycled rows keep earlier values: 10dp top with no content, zero
            // otherwise.
            val layoutParams = binding.originalUserItem.tvOriginalUserName.layoutParams as RelativeLayout.LayoutParams
            if (cardContent == "") {
                binding.originalUserItem.tvOriginalContent.visibility = View.GONE
                layoutParams.setMargins(0, DensityUtil.dp2px(this@MsgCommentAndReplyActivity, 10), 0, 0)
            } else {
                binding.originalUserItem.tvOriginalContent.apply {
                    visibility = View.VISIBLE
                    // Shows the post text on one line; tapping a link in it opens the post.
                    mLimitLines = 1
                    setLinkClickListener(object : ExpandableTextView.OnLinkClickListener {
                        override fun onLinkClickListener(type: LinkType, content: String?, selfContent: String?) {
                            if (binding.originalUserItem.tvOriginalContent.isInvalidClick()) return
                            CommonAction.toCommunityDetails(
                                this@MsgCommentAndReplyActivity,
                                item.card_uri
                            )
                        }
                    })
                    setContent(cardContent)
                    layoutParams.setMargins(0, 0, 0, 0)
                }
            }

            // Thumbnail priority: a video cover with the play icon, otherwise the first image,
            // otherwise no thumbnail. Each branch sets both visibilities so recycled rows do not
            // keep stale icons.
            if (!item.card.video?.video_url.isNullOrEmpty()) {
                binding.originalUserItem.flImg.visibility = View.VISIBLE
                binding.originalUserItem.ivVideoIcon.visibility = View.VISIBLE
                GlideUtils.load(
                    this@MsgCommentAndReplyActivity,
                    item.card.video?.cover_img,
                    binding.originalUserItem.ivOriginalHeadImg,
                    width = DensityUtil.dp2px(this@MsgCommentAndReplyActivity, 40),
                    height = DensityUtil.dp2px(this@MsgCommentAndReplyActivity, 40)
                )
            } else if ((item.card.imgs?.size ?: 0) > 0) {
                binding.originalUserItem.flImg.visibility = View.VISIBLE
                binding.originalUserItem.ivVideoIcon.visibility = View.GONE
                GlideUtils.load(
                    this@MsgCommentAndReplyActivity,
                    item.card.imgs!![0].path,
                    binding.originalUserItem.ivOriginalHeadImg,
                    width = DensityUtil.dp2px(this@MsgCommentAndReplyActivity, 40),
                    height = DensityUtil.dp2px(this@MsgCommentAndReplyActivity, 40)
                )
            } else {
                binding.originalUserItem.ivVideoIcon.visibility = View.GONE
                binding.originalUserItem.flImg.visibility = View.GONE
            }
        }
    }
}
