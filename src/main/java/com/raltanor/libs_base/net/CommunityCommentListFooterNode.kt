/*
 * A tree node holding an id, a comment count and a mutable isExpand flag that starts false.
 */
package com.raltanor.libs_base.net

import com.chad.library.adapter.base.entity.node.BaseNode

data class CommunityCommentListFooterNode(
    val id: Int,
    val comment_num: Int,
    var isExpand: Boolean = false,
    override var childNode: MutableList<BaseNode> ? = ArrayList(),
): BaseNode() {
}
