/*
 * After a delete succeeds, removes the comment at the activity's nowPosition from the adapter. It
 * lowers topViewData.browse_total by the number of comments that went with it, then redraws the
 * count and posts the item on community_change_success.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityCommentListData
import com.raltanor.libs_base.net.CommunityCommentListFooterNode
import com.raltanor.libs_base.net.CommunityItemData
import com.jeremyliao.liveeventbus.LiveEventBus

class DeleteCommentObserver(private val activity: CommunityDetailsActivity) : IStateObserver<Any>(activity) {
    override fun onSuccess(model: BaseModel<Any>?) {
        super.onSuccess(model)
        (activity.mAdapter.data[activity.nowPosition] as CommunityCommentListData).apply {
            if (rank == 1) {
                activity.mAdapter.removeAt(activity.nowPosition)
                // A top-level comment with no replies lowers the count by exactly one.
                if (childNode.isNullOrEmpty()) activity.topViewData?.let { it.browse_total = it.browse_total - 1 }
                else {
                    //删除了一级评论
                    when(val last = this.childNode?.last()) {
                        is CommunityCommentListFooterNode -> {
                            // The childNode size counts the footer slot in place of the deleted
                            // comment, and the footer's comment_num is added to it. For example,
                            // [r1, r2, footer with comment_num 5] subtracts 3 + 5 = 8.
                            activity.topViewData?.let { it.browse_total = it.browse_total - this.childNode!!.size - last.comment_num }
                        }
                        is CommunityCommentListData -> {
                            // Without a footer, the count drops by the replies plus the comment
                            // itself, so [r1, r2] subtracts 3.
                            activity.topViewData?.let { it.browse_total = it.browse_total - this.childNode!!.size - 1 }
                        }
                    }
                }
                activity.topViewBinding.tvContent.text = "共 ${CommonAction.covertNum(activity.topViewData?.browse_total ?: 0L)} 条评论"
            }
            else {
                // A reply is removed from its parent node and counts as one.
                activity.mAdapter.nodeRemoveData(activity.mAdapter.data[activity.mAdapter.findParentNode(activity.nowPosition)], this)
                activity.topViewData?.let { it.browse_total = it.browse_total - 1 }
                activity.topViewBinding.tvContent.text = "共 ${CommonAction.covertNum(activity.topViewData?.browse_total ?: 0L)} 条评论"
            }
            LiveEventBus.get<CommunityItemData>("community_change_success").post(activity.topViewData)
        }

    }
}
