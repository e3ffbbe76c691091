/*
 * Shows one community post with its threaded comments. The post's header (author, follow button,
 * text, then video or images) is added as the header view of a node-based RecyclerView. Below it
 * sit first-level comments, their replies and "more replies" footer nodes. initData reads the post
 * id and an optional comment id from the intent, requests the details and the first comment page,
 * and attaches observers built from this activity to the view model's results. The shared fields
 * tie click handlers to later request builders, above all nowPosition (the mAdapter.data index of
 * the row acted on) and topViewData. Changes made on other screens arrive through an event bus and
 * patch topViewData and the bottom bar in place.
 */
package com.raltanor.raltanor.community.details

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.community.commentNode.ItemNodeCommunityProvider
import com.raltanor.raltanor.community.commentNode.RootFooterNodeCommunityProvider
import com.raltanor.raltanor.community.commentNode.RootNodeCommunityProvider
import com.raltanor.raltanor.databinding.ActivityCommunityDetailsBinding
import com.raltanor.raltanor.databinding.ItemCommunityListDetailsBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.databinding.ViewEmptyBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.dialog.CommonShareDialog
import com.raltanor.libs_base.dialog.EditTextDialog
import com.raltanor.libs_base.net.CommunityCommentListData
import com.raltanor.libs_base.net.CommunityCommentListFooterNode
import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.DatastoreUtils
import com.raltanor.libs_base.utils.DensityUtil.dp2px
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.SoftKeyBoardListener
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.Job

/**
 * @describe  帖子详情
 */
class CommunityDetailsActivity : BaseActivity<CommunityViewModel, ActivityCommunityDetailsBinding>(), View.OnClickListener {

    /**
     * The loaded post. Collect, like, follow, delete and profile actions dereference it with !!,
     * so they need the details to have arrived first.
     */
    internal var topViewData: CommunityItemData? = null
    /**
     * Read from the "community_id" extra. It is sent as card_uri for the details request and is
     * preferred over topViewData.card_uri when requesting comment pages.
     */
    internal var topViewDataId: String? = null
    /**
     * Read from the "community_comment_id" extra. getCommentList sends it as comment_uri only with
     * page 1; later pages send an empty string.
     */
    private var commentId: String? = null

    /**
     * Lazy, so the adapter and its node providers are created on first use, which is in initView.
     */
    internal val mAdapter by lazy { NodeAdapter() }
    /**
     * Index into mAdapter.data, which does not count the header view. -1 means the post itself is
     * the target, as set when the bottom comment bar is tapped. Send, like, delete and reply
     * paging all read it, so it must point at the right row before they run.
     */
    internal var nowPosition = -1
    /**
     * The comment returned in data.comment. It is placed first on the page and skipped when the
     * same id also appears in data.data.
     */
    private var commentItem: CommunityCommentListData? = null//评论回复消息的item 单独处理

    /**
     * The reply returned in data.comment_below. It is shown under commentItem, and
     * setSecondComment skips its id so it does not appear twice.
     */
    private var secondComment: CommunityCommentListData? = null//评论回复消息的二级item 单独处理

    /**
     * One input dialog serves replies to the post and to comments; nowPosition decides which one
     * the text goes to.
     */
    internal val editTextDialog by lazy { EditTextDialog(this) }
    /**
     * The post header. It is added to the adapter as a header view, so adapter position 0 is this
     * header and position 1 is mAdapter.data[0].
     */
    internal val topViewBinding by lazy { ItemCommunityListDetailsBinding.inflate(layoutInflater) }
    /**
     * Content of the cancel-follow dialog. It is inflated once and reused each time that dialog is
     * shown.
     */
    private val followBinding by lazy { ChooseImgDialogBinding.inflate(layoutInflater) }
    /**
     * Assigned only in initVideoPlayer. onDestroy checks isInitialized because posts without video
     * never set it.
     */
    internal lateinit var orientationUtils: OrientationUtils
    internal lateinit var shareDialog: CommonShareDialog
    private var mInflater: LayoutInflater? = null
    internal var recordTimeJob: Job? = null
    /**
     * The three dialogs are built on first use and reused afterwards. Each caller checks
     * isInitialized first.
     */
    private lateinit var seeMoreDialog: CommonBottomDialog
    private lateinit var cancelFollowDialog: CommonBottomDialog
    private lateinit var deleteDialog: CommonCenterDialog

    /**
     * Holds the single VideoResize entry passed to the player's setUp. It is cleared before being
     * filled.
     */
    private val videoResizeList = arrayListOf<VideoResize>()
    /**
     * Pool of image views for the picture grid. createOrGetCacheFlexItemView polls it first and
     * inflates a new view only when it is empty.
     */
    private val mFlexItemViewCaches: Queue<ShapeableImageView> = LinkedList()
    internal val userInfo by lazy { DatastoreUtils.getUserInfo() }
    /**
     * Incremented by the listener passed to CommonAction.initVideoPlayer each time that listener
     * fires.
     */
    internal var playTimes = 0
    /**
     * Page number of the last comment-page request. It is reset to 1 on refresh and raised by one
     * on each load-more, so the value moves before the answer arrives.
     */
    private var firstPage = 1
    internal var isCanClick = true
    /**
     * Makes the scroll to the pinned comment in setCommentList happen only on the first page that
     * carries one.
     */
    private var isFirst = true


    override fun getViewBinding(): ActivityCommunityDetailsBinding = ActivityCommunityDetailsBinding.inflate(layoutInflater)

    override fun initData() {
        topViewDataId = intent?.getStringExtra("community_id")
        commentId = intent?.getStringExtra("community_comment_id")
        // Without the post id nothing can be requested. The page toasts and finishes before any
        // observer or bus listener is attached.
        if (topViewDataId == null) {
            toast("数据异常,请稍后再试")
            finish()
            return
        } else {
            getDetails()
        }
        // Each answer passes through loading, then success or error; these observers act on
        // success only, so a toggle is applied once.
        viewModel.communityDetailsLiveData.observe(this, DetailsObserver(this))
        // The request goes out before its observer is attached. LiveData still delivers its latest
        // value once the activity is active, so the result is not lost.
        getCommentList(false)
        viewModel.communityCommentListLiveData.observe(this, CommentListObserver(this))
        viewModel.communitySecondCommentListLiveData.observe(this, SecondCommentListObserver(this))
        viewModel.addCommunityCommentLiveData.observe(this, AddCommentObserver(this))
        viewModel.editCommunityCommentLikeLiveData.observe(this, LikeCommentObserver(this))
        viewModel.editFollowUserLiveData.observe(this, TopFollowObserver(this))
        viewModel.editCommunityCollectLiveData.observe(this, CollectObserver(this))
        viewModel.editCommunityLikeLiveData.observe(this, LikeObserver(this))
        viewModel.deleteCommunityDataLiveData.observe(this, DeleteObserver(this))
        viewModel.deleteCommunityCommentLiveData.observe(this, DeleteCommentObserver(this))

        // Syncs state changed on other screens. Deletes that came from the server are ignored. A
        // local delete closes this page, and a follow change for the post's author only updates
        // the follow button.
        // Collect and like fields are applied only when their total is ≥ 0, so an event can update
        // one without the other.
        LiveEventBus.get<CommunityItemData>("community_change_success").observe(this, { it ->
            if (it.isDeleteFromServer == true) return@observe
            if (it.isDelete == true) {//如果发生删除操作 关闭页面
                finish()
                return@observe
            } else if (it.isChangeFollow == true) {//如果发生关注操作直接修改状态
                // Follow events for any other author are ignored. For this author, regard_status 1
                // means followed.
                if (it.user_id != topViewData?.user_id) return@observe
                topViewData?.regard_status = it.regard_status
                setFollowStatus(it.regard_status == 1)
            } else {
                if (it.collect_total >= 0) {
                    topViewData?.collect_total = it.collect_total
                    topViewData?.collect_status = it.collect_status
                    binding.ivCommunityCollect.isSelected = it.collect_status == 1//0未收藏 1收藏
                    // The count text is rebuilt from topViewData after the copy, so a null
                    // topViewData shows 0.
                    binding.tvCommunityCollectNum.text = CommonAction.covertNum(topViewData?.collect_total ?: 0)
                }
                if (it.like_total >= 0) {
                    topViewData?.like_total = it.like_total
                    topViewData?.like_status = it.like_status
                    binding.ivCommunityAddLike.isSelected = it.like_status == 1//0未点赞 1点赞
                    binding.tvCommunityLikeNum.text = CommonAction.covertNum(topViewData?.like_total ?: 0)
                }
            }
        })
    }

    override fun initView() {
        // Video posts hold the shared-element enter transition back. initVideoPlayer's pre-draw
        // listener starts it once the player has laid out.
        if (intent?.getStringExtra("type") == "video") {
            postponeEnterTransition()
        }
        // The right toolbar icon is registered below; onClick opens the report/delete/share menu
        // from it.
        binding.toolbar.setTop("正文", R.mipmap.see_more)
        binding.toolbar.toolbarSubtitleImage.setOnClickListener(this)
        binding.rtvCommunityComment.setOnClickListener(this)
        binding.ivCommunityCollect.setOnClickListener(this)
        binding.ivCommunityAddLike.setOnClickListener(this)
        initEditView()
        binding.rvCommunityListComments.layoutManager = LinearLayoutManager(this)
        binding.rvCommunityListComments.itemAnimator = DefaultItemAnimator()
        binding.rvCommunityListComments.adapter = mAdapter
        binding.srlCommunityCommentList.setRefreshHeader(binding.chCommunityCommentList)
        // Pull-to-refresh reloads page 1. setCommentList then replaces the list and stops the
        // refresh animation.
        binding.srlCommunityCommentList.setOnRefreshListener { getCommentList(false) }
        // The header is added before any data, so it stays at adapter position 0 for the scroll
        // targets in setCommentList.
        mAdapter.addHeaderView(topViewBinding.root)
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // With auto load-more enabled, reaching the end asks for the next page. setCommentList
        // answers with loadMoreComplete or loadMoreEnd.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getCommentList(true)
        }
    }

    private fun getDetails() {
        viewModel.getCommunityDetails(
            mapOf(
                "card_uri" to topViewDataId
            )
        )
    }

    /**
     * isMore picks between restart and next page. For example, a refresh followed by two
     * load-mores requests pages 1, 2 and 3, ten comments each. The pinned comment id goes only
     * with page 1, and only when one was passed in.
     */
    private fun getCommentList(isMore: Boolean) {
        if (!isMore) {
            firstPage = 1
        } else {
            firstPage++
        }
        viewModel.getCommunityCommentList(
            mapOf(
                "card_uri" to if (!topViewDataId.isNullOrEmpty()) topViewDataId else topViewData?.card_uri,
                "page" to firstPage,
                "page_size" to 10,
                "comment_uri" to if (firstPage == 1 && !commentId.isNullOrEmpty()) commentId else ""
            )
        )
    }

    /**
     * Builds the rows for one comment page. It enables or disables the comment bar, updates the
     * total label, and prepends the pinned comment and reply with their footers. It appends the
     * page's comments, adding a footer under each that has replies, then replaces (page 1) or
     * extends (later pages) the adapter and settles the refresh and load-more state.
     */
    internal fun setCommentList(data: CommunityCommentListData) {
        if (data.comment_level == 200) {//不能评论
            binding.rtvCommunityComment.isEnabled = false
            binding.rtvCommunityComment.text = "暂时无法评论"
        } else {
            binding.rtvCommunityComment.isEnabled = true
            // The placeholder is restored only when the bar still shows the disabled text; any
            // other text is left alone.
            if (binding.rtvCommunityComment.text == "暂时无法评论") {
                binding.rtvCommunityComment.text = "说点什么…"
            }
        }
        // initTopView builds the same "total comments" label from browse_total, so storing
        // comment_total there keeps both in step.
        topViewData?.browse_total = data.comment_total
        topViewBinding.tvContent.text =
            "共 " + CommonAction.covertNum(data.comment_total.toLong()) + " 条评论"

        val list = mutableListOf<BaseNode>()
        // A pinned comment exists when either id is non-zero. Example: comment.id 5,
        // comment_below.id 9 and comment_num 3 give the rows comment 5, reply 9, then a footer
        // counting 2. With comment_below.id 0, comment 5 is flagged itself and the footer counts
        // 3.
        if (data.comment.id != 0L || data.comment_below.id != 0L) {
            commentItem = data.comment
            if (data.comment_below.id == 0L) {
                // Only one row carries the highlight flag: the pinned comment when it has no
                // pinned reply, otherwise the reply (set below).
                commentItem!!.isCheckMessageComment = true
            }
            list.add(0, commentItem!!)
            var commentTotal = commentItem!!.comment_num
            if (commentTotal > 0) {
                if (commentItem!!.childNode == null) {
                    commentItem!!.childNode = arrayListOf()
                }
                if (data.comment_below.id != 0L) {
                    secondComment = data.comment_below
                    secondComment?.isCheckMessageComment = true
                    commentItem!!.childNode?.add(data.comment_below)
                    // The pinned reply is already shown, so the footer counts only the replies
                    // still hidden.
                    commentTotal -= 1
                }
                if (commentTotal > 0) {
                    commentItem!!.childNode?.add(
                        CommunityCommentListFooterNode(
                            0,
                            commentTotal,
                            false,
                            arrayListOf()
                        )
                    )
                }
            }
        }

        // Every comment with comment_num > 0 gets a footer node holding its loop index and reply
        // count, which the providers show as the "more replies" row.
        for (i in data.data.indices) {
            val item = data.data[i]
            when {
                commentItem != null -> {
                    if (commentItem?.id != data.data[i].id) {
                        list.add(item)
                    }
                }
                else -> {
                    list.add(item)
                }
            }
            if (item.comment_num > 0) {
                if (item.childNode == null) {
                    item.childNode = arrayListOf()
                }
                item.childNode?.add(CommunityCommentListFooterNode(i, item.comment_num, false, arrayListOf()))
            }
        }
        // Page 1 replaces everything and shows an empty-state footer when no rows exist. Later
        // pages append. A current_page of 0 or below changes no rows.
        if (data.current_page == 1) {
            mAdapter.setList(list)
            if (list.isNotEmpty()) {
                // Clears an empty-state footer left by an earlier empty page 1.
                mAdapter.removeAllFooterView()
            } else {
                val emptyView = ViewEmptyBinding.inflate(layoutInflater)
                emptyView.tvEmptyTitle.text = "暂无评论"
                mAdapter.addFooterView(emptyView.root)
            }
        } else if (data.current_page > 1) {
            mAdapter.addData(list)
        }

        if (binding.srlCommunityCommentList.isRefreshing) {
            binding.srlCommunityCommentList.finishRefresh()
        }
        // Example: current_page 2 of last_page 3 keeps load-more armed; 3 of 3 ends it, so no
        // further page is requested.
        if (data.current_page < data.last_page) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }


        // Posted so the scroll runs after the new rows are laid out. Adapter position 1 is the
        // pinned comment, since 0 is the header. Position 2 is its pinned reply.
        if (data.comment.id != 0L || data.comment_below.id != 0L) {
            if (isFirst) {
                binding.rvCommunityListComments.post {
                    isFirst = false
                    if (data.comment_below.id != 0L) {
                        binding.rvCommunityListComments.smoothScrollToPosition(2)
                    } else {
                        binding.rvCommunityListComments.smoothScrollToPosition(1)
                    }
                }
            }
        }
    }

    /**
     * 获取二级评论 一级回复 和N条回复 请求条件不同
     */
    internal fun getSecondComment() {
        // nowPosition is the tapped footer row, so the row above it is either the parent comment
        // (rank 1) or that comment's last shown reply (rank 2 or more). In the second case
        // findParentNode climbs to the parent. The page counter lives on the parent, so each
        // thread pages on its own, five replies at a time.
        try {
            var commentData = mAdapter.data[nowPosition - 1] as CommunityCommentListData

            if (commentData.rank >= 2) {
                // A ClassCastException from either cast is caught below, and no request is sent.
                commentData = mAdapter.data[mAdapter.findParentNode(commentData)] as CommunityCommentListData
            }
            commentData.page += 1
            viewModel.getCommunitySecondCommentList(
                mapOf(
                    "card_uri" to topViewData?.card_uri,
                    "uri" to commentData.uri,
                    "page" to commentData.page,
                    "page_size" to 5,
                )
            )
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * 设置二级评论
     */
    internal fun setSecondComment(data: CommunityCommentListData) {
        // Keeps only replies not already in the list. Each new reply is compared against every row
        // in the adapter and against the pinned reply, so replies shifted between pages are not
        // shown twice.
        val list = mutableListOf<BaseNode>()
        for (i in data.data.indices) {
            var isRepeat = false
            for (j in mAdapter.data.indices) {
                if (mAdapter.data[j] is CommunityCommentListData && (mAdapter.data[j] as CommunityCommentListData).id == data.data[i].id) {
                    isRepeat = true
                    break
                }
            }
            if (secondComment != null && data.data[i].id == secondComment!!.id) {
                continue
            } else if (isRepeat) {
                continue
            }
            list.add(data.data[i])
        }

        // Uses the same nowPosition as getSecondComment, so the footer must still sit at that
        // index when the answer arrives.
        val footer = mAdapter.data[nowPosition] as CommunityCommentListFooterNode
        var commentData = mAdapter.data[nowPosition - 1] as CommunityCommentListData
        // Insert point inside the parent's childNode. It is 0 when the footer sits right under the
        // parent, otherwise just before the trailing footer. Example: childNode [r1, r2, footer]
        // has size 3, so index 2 puts new replies between r2 and the footer.
        var index = 0
            if(commentData.rank >=2){
                commentData = mAdapter.data[mAdapter.findParentNode(commentData)] as CommunityCommentListData
                index = commentData.childNode?.size?.minus(1) ?: 0
            }

        mAdapter.nodeAddData(commentData, index, list)
        // On the last page the footer is removed. Otherwise it is marked expanded and set again at
        // the last child index, so its row redraws in the new state.
        if (data.current_page == data.last_page) {
            mAdapter.nodeRemoveData(commentData, footer)
        } else {
            footer.isExpand = true
            mAdapter.nodeSetData(
                commentData,
                commentData.childNode!!.size - 1,
                footer
            )
        }
    }

    /**
     * Rejects text containing a phone number, or any link that lacks both allowed host fragments.
     * The text then goes to CommonAction.checkWords, whose callback sends the request. With item
     * null the comment targets the post, and both comment uris are sent as null.
     */
    private fun addCommunityComment(content: String, item: CommunityCommentListData? = null) {
        if (CommonAction.containsPhoneNumber(content)) {
            toast("回复内容不能包含手机号码,请重新输入")
            return
        }
        val urls = CommonAction.findLinks(content)
        val size = urls.size
        for (i in 0 until size) {
            // A single link without either fragment rejects the whole comment.
            if (!urls[i].contains("edu-one.example") && !urls[i].contains("edu-two.example")) {
                toast("回复内容不能包含无效网址,请重新输入")
                return
            }
        }

        CommonAction.checkWords(this, content, {
            viewModel.addCommunityComment(
                mapOf(
                    "card_uri" to topViewData?.card_uri,
                    "card_user_id" to topViewData?.user_id,
                    "comment_uri" to item?.uri,
                    "second_comment_uri" to item?.result_comment_uri,
                    "content" to content
                )
            )
        })
    }

    /**
     * The toggle is chosen from the row's like_status at tap time; this method does not change the
     * row itself.
     */
    internal fun editCommentLike() {
        val dataItem = mAdapter.data[nowPosition] as CommunityCommentListData
        viewModel.editCommunityCommentLike(
            mapOf(
                "card_uri" to topViewData?.card_uri,
                "uri" to dataItem.uri,
                "type" to if (dataItem.like_status != 0) 2 else 1,//2取消点赞 1点赞
            )
        )
    }

    /**
     * 收藏状态
     */
    private fun editCollectStatus() {
        // Like the other toggles, this reads the current status and sends the opposite action; the
        // screen updates once the result comes back.
        viewModel.editCommunityCollect(
            mapOf(
                "card_uri" to topViewData!!.card_uri,
                "card_user_id" to topViewData!!.user_id,
                "type" to if (topViewData!!.collect_status != 0) 2 else 1,//  2取消收藏 1收藏
            )
        )
    }

    private fun editLikeStatus() {
        viewModel.editCommunityLike(
            mapOf(
                "card_uri" to topViewData!!.card_uri,
                "card_user_id" to topViewData!!.user_id,
                "type" to if (topViewData!!.like_status != 0) 2 else 1,//  2取消点赞 1点赞
            )
        )
    }

    /**
     * 关注状态
     */
    private fun editFollowStatus() {
        // regard_status 0 sends 1L, any other value sends 2L; this is the one toggle sent as Long.
        viewModel.editFollowUser(
            mapOf(
                "b_user_id" to topViewData!!.user_id,
                "type" to if (topViewData!!.regard_status == 0) 1L else 2L,// 2取消关注   1关注
            )
        )
    }

    /**
     * The confirm button closes the dialog before sending the delete request.
     */
    private fun showDeleteDialog() {
        if (!::deleteDialog.isInitialized) {
            deleteDialog = CommonCenterDialog(this, "是否确认删除？")
            deleteDialog.setDialogTitle("删除文章")
            deleteDialog.rightBtn.delegate.setBackgroundColor(getColor(R.color.common_red_bg))
            deleteDialog.setRightBtn("删除", getColor(R.color.white))
            deleteDialog.setRightBtnClick {
                deleteDialog.dismiss()
                deleteCommunityData()
            }
        }
        deleteDialog.show()
    }

    private fun deleteCommunityData() {
        viewModel.deleteUserCommunityData(
            mapOf(
                "card_uri" to topViewData!!.card_uri,
            )
        )
    }

    /**
     * isSendComment is reset on every key event and becomes true only when a non-empty, accepted
     * comment is sent. keyBoardHide reads it so the dialog is not closed twice. Enter is handled
     * on key-up, and the listener always returns false, so the field still receives the key.
     */
    private fun initEditView() {
        editTextDialog.dialogBinding.etLive.setOnKeyListener { _, keyCode, event ->
            isSendComment = false
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val content = editTextDialog.dialogBinding.etLive.text.trim().toString()
                // Blank input sends nothing, but still clears the field and closes the dialog
                // below.
                if (content != "") {
                    if (!CommonAction.detectSensitiveWords(this, content, 7)) {
                        isSendComment = true
                        // A row index means a reply to that comment; -1 means a comment on the
                        // post.
                        if (nowPosition >= 0) {
                            val dataItem = mAdapter.data[nowPosition] as CommunityCommentListData
                            addCommunityComment(content, dataItem)
                        } else {
                            addCommunityComment(content)
                        }
                    } else {
                        // On a sensitive-word hit the text and dialog stay as they are, so the
                        // user can edit.
                        return@setOnKeyListener false
                    }
                }
                editTextDialog.dialogBinding.etLive.setText("")
                editTextDialog.dialogBinding.etLive.clearFocus()
                editTextDialog.dismiss()
                binding.rvCommunityListComments.hideSoftInput(this)
                return@setOnKeyListener false
            }
            false
        }
        // Closing the keyboard by hand, without sending, also closes the input dialog.
        SoftKeyBoardListener.setListener(
            this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                }

                override fun keyBoardHide(height: Int) {
                    //键盘收起时关闭输入框
                    if (!isSendComment) {
                        editTextDialog.dismiss()
                    }
                }
            }
        )
    }

    /**
     * Fills the header and the bottom bar from topViewData, which must be non-null (user_type and
     * regard_status use !!). It sets counts and selections, circle tag, author, text, follow
     * button, and then either the video player or the image grid.
     */
    internal fun initTopView() {
        topViewBinding.apply {
            binding.tvCommunityCollectNum.text =
                CommonAction.covertNum(topViewData?.collect_total ?: 0)
            binding.tvCommunityLikeNum.text = CommonAction.covertNum(topViewData?.like_total ?: 0)
            binding.ivCommunityAddLike.isSelected = topViewData?.like_status != 0//0未点赞 1点赞
            binding.ivCommunityCollect.isSelected = topViewData?.collect_status != 0//0未收藏 1收藏
            tvContent.text = "共 " + CommonAction.covertNum(topViewData?.browse_total ?: 0) + " 条评论"
            if (topViewData?.circle?.uri != "") {
                rtvCircleName.visibility = View.VISIBLE
                rtvCircleName.text = topViewData?.circle?.circle_name
            } else {
                rtvCircleName.visibility = View.GONE
            }
            ivCommunityHead.setOnClickListener(this@CommunityDetailsActivity)
            tvCommunityName.setOnClickListener(this@CommunityDetailsActivity)
            rtvCommunityFollow.setOnClickListener(this@CommunityDetailsActivity)
            GlideUtils.load(
                this@CommunityDetailsActivity,
                topViewData?.head_sculpture,
                ivCommunityHead,
                placeholder = if (userInfo?.sex == "1") R.mipmap.head_img_girl_bg else R.mipmap.head_img_boys_bg,
                viewWidth = dp2px(this@CommunityDetailsActivity, 48), viewHeight = dp2px(this@CommunityDetailsActivity, 48)
            )
            GlideUtils.load(
                this@CommunityDetailsActivity,
                topViewData?.avatar_frame,
                ivHeadImgFrame,
                viewWidth = dp2px(this@CommunityDetailsActivity, 68), viewHeight = dp2px(this@CommunityDetailsActivity, 68)
            )
            tvCommunityName.text = topViewData?.user_name
            tvCommunityTime.text = topViewData?.release_time?.let { CommonAction.covertTime(it) }
            if (topViewData?.content == "") {
                etvCommunityContent.visibility = View.GONE
            } else {
                etvCommunityContent.visibility = View.VISIBLE
                etvCommunityContent.mLimitLines = 999//设置不折叠的时候 去掉全文
                // Links in the text open through ACTION_VIEW; runCatching swallows a failure such
                // as no app being able to handle the link.
                etvCommunityContent.setLinkClickListener { _, content, _ ->
                    runCatching {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(content)))
                    }
                }
                etvCommunityContent.setContent(topViewData?.content)
            }

            // user_type 4 or 6 shows the authority badge. Type 4 also hides the follow button, as
            // does viewing one's own post.
            if (topViewData!!.user_type == 4 || topViewData!!.user_type == 6) {
                rtvCommunityAuthority.visibility = View.VISIBLE
            } else {
                rtvCommunityAuthority.visibility = View.GONE
            }
            if (topViewData!!.user_type != 4) {
                if (userInfo?.id == topViewData?.user_id) {
                    rtvCommunityFollow.visibility = View.GONE
                } else {
                    rtvCommunityFollow.visibility = View.VISIBLE
                    // Same styling as setFollowStatus, which later updates the button without
                    // rebuilding the header.
                    if (topViewData!!.regard_status == 0) {//0：未关注
                        rtvCommunityFollow.delegate.setBackgroundColor(getColor(R.color.colorPrimary))
                        rtvCommunityFollow.text = "关注"
                        rtvCommunityFollow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        val isFollowDrawable = ContextCompat.getDrawable(
                            this@CommunityDetailsActivity,
                            R.mipmap.community_add_follow
                        )
                        isFollowDrawable?.setBounds(0, 0, isFollowDrawable.minimumWidth, isFollowDrawable.minimumHeight)
                        rtvCommunityFollow.setCompoundDrawables(isFollowDrawable, null, null, null);
                        rtvCommunityFollow.setTextColor(getColor(R.color.textColorPrimary))
                        rtvCommunityFollow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        rtvCommunityFollow.delegate.setBackgroundColor(getColor(R.color.community_un_follow_bg))
                        rtvCommunityFollow.text = "已关注"
                        val isFollowDrawable = ContextCompat.getDrawable(this@CommunityDetailsActivity, R.mipmap.community_followed)
                        isFollowDrawable?.setBounds(0, 0, isFollowDrawable.minimumWidth, isFollowDrawable.minimumHeight)
                        rtvCommunityFollow.setCompoundDrawables(isFollowDrawable, null, null, null);
                        rtvCommunityFollow.setCompoundDrawables(isFollowDrawable, null, null, null);
                        rtvCommunityFollow.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        rtvCommunityFollow.setTextColor(getColor(R.color.subTextColorPrimary))

                    }
                }
            } else {
                rtvCommunityFollow.visibility = View.GONE
            }

            // Both media areas start hidden; a non-empty video url wins over images.
            flCommunityImg.visibility = View.GONE
            videoPlayer.visibility = View.GONE
            if (topViewData?.video?.video_url.isNullOrEmpty().not()) {
                initVideoPlayer()
            } else {
                val images = topViewData?.imgs
                if (images?.isNotEmpty() == true) {
                    flCommunityImg.visibility = View.VISIBLE
                    val filterList = mutableListOf<String>()
                    // filterList fills as the loop runs. Each click lambda captures the same list,
                    // so by the time a tap happens it holds every path.
                    images.forEachIndexed { index, item ->
                        val child = createOrGetCacheFlexItemView(flCommunityImg)

                        val params = child.layoutParams as FlexboxLayout.LayoutParams
                        val screenWidth = 240
                        var withMax = dp2px(this@CommunityDetailsActivity, screenWidth)
                        var heightMax = dp2px(this@CommunityDetailsActivity, screenWidth)
                        var withMin: Int = dp2px(this@CommunityDetailsActivity, 40)
                        var heightMin: Int = dp2px(this@CommunityDetailsActivity, 40)
                        filterList.add(item.path)

                        // A single image fits in a 240dp box, keeps its ratio, is not enlarged
                        // past its own size, and is at least 40dp per side. At density 3 the box
                        // is 720px. A 1000x500 image (ratio 2) stays at width 720 and gets height
                        // 360. A 300x600 image keeps height 600 and gets width 300.
                        if (images.size == 1) {
                            val ratio = topViewData!!.imgs!![index].width / topViewData!!.imgs!![index].height.toFloat()
                            if (ratio < withMax.div(heightMax.toFloat())) {
                                if (topViewData!!.imgs!![index].height <= heightMax) {
                                    heightMax = topViewData!!.imgs!![index].height
                                }
                                withMax = (ratio * heightMax).toInt()
                            } else {
                                if (topViewData!!.imgs!![index].width <= withMax) {
                                    withMax = topViewData!!.imgs!![index].width
                                }
                                heightMax = (withMax / ratio).toInt()
                            }
                            if (withMax > withMin) {
                                withMin = withMax
                            }
                            params.width = withMin
                            if (heightMax > heightMin) {
                                heightMin = heightMax
                            }
                            params.height = heightMin
                        } else {
                            // Several images become equal squares, three across. Example: a 1080px
                            // wide screen at density 3 gives (1080 - 153) / 3 = 309px per side.
                            params.height = (resources.displayMetrics.widthPixels - dp2px(this@CommunityDetailsActivity, 51)) / 3
                            params.width = params.height
                        }

                        // Four images form two per row: the right-hand one gets 5dp left and 30dp
                        // right margin, and the second row gets 5dp top. Other counts go three per
                        // row, with 5dp gaps after the first column and from the second row on.
                        if (images.size == 4) {
                            if (index % 2 == 0) {
                                params.leftMargin = 0
                                params.rightMargin = 0
                            } else {
                                params.leftMargin = dp2px(this@CommunityDetailsActivity, 5f)
                                params.rightMargin = dp2px(this@CommunityDetailsActivity, 30f)
                            }
                            if (index > 1) {
                                params.topMargin = dp2px(this@CommunityDetailsActivity, 5f)
                            } else {
                                params.topMargin = 0
                            }
                        } else {
                            if (index % 3 == 0) {
                                params.leftMargin = 0
                                params.rightMargin = 0
                            } else {
                                params.leftMargin = dp2px(this@CommunityDetailsActivity, 5f)
                                params.rightMargin = 0
                            }
                            if (index > 2) {
                                params.topMargin = dp2px(this@CommunityDetailsActivity, 5f)
                            } else {
                                params.topMargin = 0
                            }
                        }
                        GlideUtils.load(this@CommunityDetailsActivity, images[index].path, child, viewWidth = params.width, viewHeight = params.height)
                        child.setOnClickListener {
                            // A per-index share name lets the preview screen animate from this
                            // thumbnail.
                            CommonAction.toPreViewActivity(this@CommunityDetailsActivity, imgList = filterList, position = index, shareView = child, shareName = "preViewImg_$index")
                        }
                        flCommunityImg.addView(child)
                    }
                }
            }
        }
    }

    /**
     * Sends the row's own card_uri and uri, so the row at nowPosition must be a comment.
     */
    internal fun deleteComment() {
        val dataItem = mAdapter.data[nowPosition] as CommunityCommentListData
        viewModel.deleteCommunityComment(
            mapOf(
                "card_uri" to dataItem.card_uri,
                "uri" to dataItem.uri
            )
        )
    }

    /**
     *  初始化视频播放
     */
    private fun initVideoPlayer() {
        topViewBinding.videoPlayer.visibility = View.VISIBLE
        // On back the screen first returns to portrait. If the player was full screen it only
        // leaves full screen; otherwise the callback disables itself and re-dispatches, so the
        // normal back handling runs.
        onBackPressedDispatcher.addCallback(this@CommunityDetailsActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                orientationUtils.backToProtVideo()
                if (GSYVideoManager.backFromWindowFull(this@CommunityDetailsActivity)) {
                    return
                }
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        })
        topViewBinding.videoPlayer.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Removes itself so the postponed transition starts only once, on the first draw
                // of the player.
                override fun onPreDraw(): Boolean {
                    topViewBinding.videoPlayer.viewTreeObserver.removeOnPreDrawListener(this)
                    startPostponedEnterTransition()
                    return true
                }
            }
        )
        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, topViewBinding.videoPlayer)

        CommonAction.initVideoPlayer(this, topViewBinding.videoPlayer, orientationUtils, topViewData?.card_uri ?: "", listener = { playTimes++ })
        videoResizeList.clear()
        // The caller checked that video_url is non-empty before calling this method.
        videoResizeList.add(VideoResize("", "", topViewData?.video?.video_url!!))
        topViewBinding.videoPlayer.setUp(videoResizeList, false, "")
        // Autoplay happens only on Wi-Fi; otherwise the user starts playback.
        if (CommonUtil.isWifiConnected(this)) {
            topViewBinding.videoPlayer.startPlayLogic()
        }
    }

    private fun createOrGetCacheFlexItemView(fbl: FlexboxLayout): ShapeableImageView {
        val cachedView = mFlexItemViewCaches.poll()
        return cachedView ?: createFlexItemView(fbl)
    }

    /**
     * The inflater is created once. Inflating with the FlexboxLayout as parent but without
     * attaching gives the view FlexboxLayout.LayoutParams, which initTopView casts, and leaves
     * adding it to the caller.
     */
    private fun createFlexItemView(fbl: FlexboxLayout): ShapeableImageView {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(fbl.context)
        }
        return mInflater!!.inflate(
            R.layout.item_community_img_content,
            fbl, false
        ) as ShapeableImageView
    }

    /**
     * A single click listener instance is shared by the root, reply and footer providers.
     * getItemType maps rank-1 comments to 0, deeper comments to 1, footers to 2 and anything else
     * to -1.
     */
    inner class NodeAdapter : BaseNodeAdapter(), LoadMoreModule {
        init {
            val nodeItemClickListener = CommunityDetailsNodeClickListener(this@CommunityDetailsActivity)
            val rootNodeCommunityProvider = RootNodeCommunityProvider()
            addFullSpanNodeProvider(rootNodeCommunityProvider)
            val itemNodeCommunityProvider = ItemNodeCommunityProvider()
            addNodeProvider(itemNodeCommunityProvider)
            val rootFooterNodeCommunityProvider = RootFooterNodeCommunityProvider()
            addFooterNodeProvider(rootFooterNodeCommunityProvider)
            rootNodeCommunityProvider.setFooterClick(nodeItemClickListener)
            itemNodeCommunityProvider.setFooterClick(nodeItemClickListener)
            rootFooterNodeCommunityProvider.setFooterClick(nodeItemClickListener)
        }

        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            return when (data[position]) {
                is CommunityCommentListData -> {
                    if ((data[position] as CommunityCommentListData).rank == 1) {
                        0
                    } else {
                        1
                    }
                }
                is CommunityCommentListFooterNode -> {
                    2
                }
                else -> -1
            }
        }
    }

    /**
     * Set by the input key listener and read when the keyboard hides.
     */
    internal var isSendComment: Boolean = false
    /**
     * Restyles only the follow button (text, colours, icon, weight) without rebuilding the rest of
     * the header.
     */
    internal fun setFollowStatus(isFollow: Boolean) {
        if (isFollow) {
            topViewBinding.rtvCommunityFollow.delegate.setBackgroundColor(
                getColor(R.color.community_un_follow_bg)
            )
            topViewBinding.rtvCommunityFollow.text = "已关注"
            topViewBinding.rtvCommunityFollow.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            val unFollowDrawable = ContextCompat.getDrawable(this@CommunityDetailsActivity, R.mipmap.community_followed)
            unFollowDrawable?.setBounds(0, 0, unFollowDrawable.minimumWidth, unFollowDrawable.minimumHeight)
            topViewBinding.rtvCommunityFollow.setCompoundDrawables(unFollowDrawable, null, null, null);
            topViewBinding.rtvCommunityFollow.setCompoundDrawables(unFollowDrawable, null, null, null);
            topViewBinding.rtvCommunityFollow.setTextColor(getColor(R.color.subTextColorPrimary))


        } else {
            topViewBinding.rtvCommunityFollow.delegate.setBackgroundColor(
                getColor(R.color.colorPrimary)
            )
            topViewBinding.rtvCommunityFollow.text = "关注"
            topViewBinding.rtvCommunityFollow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            val isFollowDrawable = ContextCompat.getDrawable(this@CommunityDetailsActivity, R.mipmap.community_add_follow)
            isFollowDrawable?.setBounds(0, 0, isFollowDrawable.minimumWidth, isFollowDrawable.minimumHeight)
            topViewBinding.rtvCommunityFollow.setCompoundDrawables(isFollowDrawable, null, null, null);
            topViewBinding.rtvCommunityFollow.setTextColor(getColor(R.color.textColorPrimary))

        }
    }

    /**
     * Built once with the download entry made invisible, which keeps its space in the layout.
     */
    private fun showShareDialog() {
        if (!::shareDialog.isInitialized) {
            shareDialog = CommonShareDialog(this).apply {
                dialogBinding.llDownload.visibility = View.INVISIBLE
                setShareDialogClick(CommunityDetailsShareClickListener(this@CommunityDetailsActivity))
            }
        }
        shareDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Player playback follows the activity's resume and pause.
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The play position is saved under the post's card_uri only for video posts, before all
        // players are released.
        if (topViewBinding.videoPlayer.visibility == View.VISIBLE) {
            CommonAction.cachePlayTime(topViewData?.card_uri ?: "", topViewBinding.videoPlayer.currentPositionWhenPlaying)
        }
        GSYVideoManager.releaseAllVideos()
        if (::orientationUtils.isInitialized) orientationUtils.releaseListener()
    }

    override fun onClick(v: View) {
        // isInvalidClick screens out clicks it rejects (judged by its own rule) before any action
        // runs.
        if (v.isInvalidClick()) return
        when (v) {
            binding.rtvCommunityComment -> {
                // Resets the target so the text typed next is sent as a comment on the post.
                nowPosition = -1
                editTextDialog.show()
            }
            binding.ivCommunityCollect -> {
                editCollectStatus()
            }
            binding.ivCommunityAddLike -> {
                editLikeStatus()
            }
            binding.toolbar.toolbarSubtitleImage -> {
                // The menu is built once. Its first item reads "删除" or "举报" depending on who owned
                // the post at that moment, and that label later picks the action: report goes to
                // the report screen, delete opens the confirm dialog.
                if (!::seeMoreDialog.isInitialized) {
                    seeMoreDialog = CommonBottomDialog(this).apply {
                        val chooseImgDialog = ChooseImgDialogBinding.inflate(this@CommunityDetailsActivity.layoutInflater).apply {
                            if (userInfo?.id == topViewData?.user_id) {
                                tvOneItem.text = "删除"
                            } else {
                                tvOneItem.text = "举报"
                            }
                            tvSecondItem.text = "分享"
                            tvOneItem.setTextColor(getColor(R.color.common_red_bg))
                            tvOneItem.setOnClickListener {
                                if (tvOneItem.text == "举报") {
                                    CommonAction.toReport(this@CommunityDetailsActivity, topViewData?.card_uri!!)
                                    seeMoreDialog.dismiss()
                                } else {
                                    showDeleteDialog()
                                }
                            }
                            tvSecondItem.setOnClickListener {
                                seeMoreDialog.dismiss()
                                showShareDialog()
                            }
                            tvCancel.setOnClickListener {
                                seeMoreDialog.dismiss()
                            }
                        }
                        setContent(chooseImgDialog.root)
                    }
                }
                seeMoreDialog.show()
            }
            topViewBinding.ivCommunityHead, topViewBinding.tvCommunityName -> {
                CommonAction.toPersonalInfo(
                    this@CommunityDetailsActivity,
                    id = topViewData!!.user_id,
                    topViewData?.card_uri
                )
            }
            topViewBinding.rtvCommunityFollow -> {
                // Unfollowing asks for confirmation first; following is sent at once.
                if (topViewData!!.regard_status != 0) {
                    if (!::cancelFollowDialog.isInitialized) {
                        cancelFollowDialog = CommonBottomDialog(this).apply {
                            setContent(followBinding.root)
                            followBinding.tvOneItem.text = "取消关注"
                            followBinding.tvSecondItem.visibility = View.GONE
                            followBinding.tvOneItem.setTextColor(
                                getColor(R.color.common_red_bg)
                            )
                            followBinding.tvOneItem.setOnClickListener {
                                //点击重置状态
                                editFollowStatus()
                                cancelFollowDialog.dismiss()
                            }
                            followBinding.tvSecondItem.setOnClickListener {
                                cancelFollowDialog.dismiss()
                            }
                            followBinding.tvCancel.setOnClickListener {
                                cancelFollowDialog.dismiss()
                            }
                        }
                    }
                    cancelFollowDialog.show()
                } else {
                    editFollowStatus()
                }
            }
        }
    }

    /**
     * Gives the base activity the view model class it should create.
     */
    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }
}
