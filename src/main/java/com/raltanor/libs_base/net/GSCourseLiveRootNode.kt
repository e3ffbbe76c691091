/*
 * Expandable tree node for a titled group with a mutable default flag, whose children start as a
 * new empty list.
 */
package com.raltanor.libs_base.net

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class GSCourseLiveRootNode(
        val title: String, var is_default: Boolean = false,
        override var childNode: MutableList<BaseNode>? = ArrayList()) : BaseExpandNode() {
}
