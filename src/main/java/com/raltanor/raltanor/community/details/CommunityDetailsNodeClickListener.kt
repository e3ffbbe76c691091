/*
 * Routes taps on the details comment tree to activity actions. Each handler first returns on
 * invalid clicks and while the activity's isCanClick is false. The comment, footer and child-click
 * paths then record the tapped position in nowPosition, which the add and delete observers later
 * read to locate their target row.
 */
package com.raltanor.raltanor.community.details

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.net.CommunityCommentListData
import com.raltanor.libs_base.net.CommunityCommentListFooterNode
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

/**
 * 详情列表点击事件相关
 */
class CommunityDetailsNodeClickListener (private val activity: CommunityDetailsActivity): NodeItemClickListener {
    override fun onItemClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        if (view.isInvalidClick()) return
        if (!activity.isCanClick) return
        when(data) {
            //点击评论
            is CommunityCommentListData -> {
                // Replying is refused with a toast while binding.rtvCommunityComment is disabled.
                if (!activity.binding.rtvCommunityComment.isEnabled) {
                    toast(activity, "暂时无法评论")
                    return
                }
                // The draft is cleared only when a different row is targeted, so reopening the
                // dialog on the same comment keeps its unsent text.
                if (activity.nowPosition != position) activity.editTextDialog.dialogBinding.etLive.setText("")
                activity.nowPosition = position
                activity.editTextDialog.dialogBinding.etLive.hint = "回复${data.user_name}"
                activity.editTextDialog.show()
            }
            //查询更多
            is CommunityCommentListFooterNode -> {
                // Stores the footer's position before requesting more replies.
                activity.nowPosition = position
                activity.getSecondComment()
            }
        }
    }

    override fun onItemChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        if (view.isInvalidClick()) return
        if (!activity.isCanClick) return
        // Set before dispatch; DeleteCommentObserver reads it to find the deleted row.
        activity.nowPosition = position
        when(view.id) {
            R.id.iv_comment_like, R.id.tv_comment_like_num -> {
               activity.editCommentLike()
            }

            //跳转个人
            R.id.item_comment_img, R.id.ll_community_add_like -> {
                // These view ids carry comment data here, and the cast requires it.
                val item = data as CommunityCommentListData
                CommonAction.toPersonalInfo(activity, item.user_id, item.card_uri)
            }
            //删除评论
            R.id.item_comment_delete -> activity.deleteComment()
        }
    }

}
