/*
 * Callbacks for taps in a node list: onItemChildClick for a view inside a row, onItemClick for the
 * row, each given holder, view, node and position.
 */
package com.raltanor.raltanor.common.node

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// 点击条目回调
interface NodeItemClickListener {
    fun onItemChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    )
    fun onItemClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    )
}
