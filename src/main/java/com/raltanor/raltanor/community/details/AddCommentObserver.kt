/*
 * Inserts a newly posted comment from the server into the details list and refreshes the comment
 * count. Top-level comments go near the head of the list, and replies go into the child list of
 * the comment they answer. The reply path reads the activity's nowPosition, which the click
 * listener sets before the dialog opens. Each success then increments topViewData.browse_total,
 * redraws the count text and posts the item on community_change_success.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityCommentListData
import com.raltanor.libs_base.net.CommunityCommentListFooterNode
import com.raltanor.libs_base.net.CommunityItemData
import com.jeremyliao.liveeventbus.LiveEventBus

class AddCommentObserver(private val activity: CommunityDetailsActivity) : IStateObserver<CommunityCommentListData>(activity) {
    override fun onStart() {
        activity.showLoading(false)
    }

    override fun onSuccess(model: BaseModel<CommunityCommentListData>?) {
        super.onSuccess(model)

        model?.data?.let { item ->
            activity.apply {
                // Null for an empty list, so the very first comment is simply added at index 0.
                val child = if (mAdapter.data.isEmpty()) null else mAdapter.data[0]
                if (item.rank == 1) {
                    //一级评论
                    //添加数据
                    if (child == null) mAdapter.addData(0, item)
                    else {
                        //存在置顶数据
                        if (child is CommunityCommentListData && child.top_status == 100) {
                            // Skips the pinned first row and inserts before the next rank-1 row.
                            // The range runs to size inclusive, so an index equal to size appends
                            // at the end. For example, [pinned, reply, comment] inserts at 2, and
                            // [pinned, reply] reaches i = 2 = size and appends.
                            for (i in 1 .. mAdapter.data.size) {
                                if (mAdapter.data.size <= i) {
                                    mAdapter.addData(i, item)
                                    break
                                } else {
                                    val data = mAdapter.data[i]
                                    if (data is CommunityCommentListData) {
                                        if (data.rank == 1) {
                                            mAdapter.addData(i, item)
                                            break
                                        }
                                    }
                                }
                            }
                        } else {
                            // The first row is not pinned, so the new comment becomes the head.
                            mAdapter.addData(0, item)
                        }
                    }

                    //移除footer
                    mAdapter.removeAllFooterView()
                } else {
                    //二级评论
                    val base = mAdapter.data[nowPosition] as CommunityCommentListData

                    //回复的是一级评论
                    // A comment parsed without replies has no child list; nodeAddData would
                    // then drop the reply silently.
                    if (base.rank == 1) mAdapter.nodeAddData(base.apply { if (childNode == null) childNode = arrayListOf() }, 0, item)
                    else {
                        //回复的是二级评论
                        val parent = mAdapter.data[mAdapter.findParentNode(base)] as CommunityCommentListData
                        val size = if (parent.childNode.isNullOrEmpty()) 0 else parent.childNode!!.size
                        val last = parent.childNode

                        // A reply to a reply is appended to the top-level parent, before any
                        // trailing footer node so that the footer stays last. Children [a, b,
                        // footer] give index 2, and [a, b] also give index 2.
                        if (size <= 0 || last?.last() !is CommunityCommentListFooterNode) {
                            //前面没有footer
                            mAdapter.nodeAddData(parent, size, item)
                        } else {
                            //前面有footer
                            mAdapter.nodeAddData(parent, size - 1, item)
                        }

                    }
                }

                //评论总数+1
                activity.topViewData!!.let { it.browse_total = it.browse_total + 1 }
                // Shows browse_total, incremented just above, as the total comment count.
                topViewBinding.tvContent.text = "共 ${CommonAction.covertNum(activity.topViewData?.browse_total ?: 0L)} 条评论"
                LiveEventBus.get<CommunityItemData>("community_change_success").post(activity.topViewData)

                // The reward dialog opens only when the server returns a nonzero point value.
                if (item.point != 0) { //弹出获取成功的弹框
                    CommonAction.showGetPointsDialog(this, item.point)
                }
            }
        }
    }
}
