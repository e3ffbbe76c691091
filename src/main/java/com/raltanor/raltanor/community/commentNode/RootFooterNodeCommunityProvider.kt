/*
 * Binds the footer row (view type 2) under a root comment. Its label depends on the footer node's
 * isExpand flag. A tap on the row goes to the NodeItemClickListener set through setFooterClick. No
 * child views are registered, so the row tap is the only click it handles.
 */
package com.raltanor.raltanor.community.commentNode

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.libs_base.net.CommunityCommentListFooterNode

class RootFooterNodeCommunityProvider : BaseNodeProvider() {

    private var mFooterClick: NodeItemClickListener? = null

    companion object {
        const val type = 2
    }


    override val layoutId: Int
        get() = R.layout.item_comment_footer

    override val itemViewType: Int
        get() = type

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val commentDetailFooterNode = item as CommunityCommentListFooterNode
        // When expanded it shows a fixed "more replies" label. Otherwise it shows the reply count,
        // so comment_num 5 gives "展开5条回复".
        if (commentDetailFooterNode.isExpand) {
            helper.setText(R.id.tv_see_more, "查看更多回复")
        } else {
            helper.setText(R.id.tv_see_more, "展开" + commentDetailFooterNode.comment_num + "条回复")
        }
    }

    fun setFooterClick(footerClick: NodeItemClickListener) {
        mFooterClick = footerClick
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        if (mFooterClick != null) {
            mFooterClick!!.onItemClick(helper, view, data, position)
        }
    }
}
