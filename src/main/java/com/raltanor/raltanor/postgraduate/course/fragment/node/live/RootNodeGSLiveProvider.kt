/*
 * Binds the group header row of the live lesson list: its title and an arrow that is hidden for
 * empty groups and otherwise shows whether the group is expanded or collapsed. Row clicks go to
 * the NodeItemClickListener set through setItemNodeClick, and the header is used for adapter view
 * type 0.
 */
package com.raltanor.raltanor.postgraduate.course.fragment.node.live

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.libs_base.net.GSCourseLiveRootNode

class RootNodeGSLiveProvider : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_gs_live_and_playback_root
    override val itemViewType: Int
        get() = type

    private var mItemClick: NodeItemClickListener? = null

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val baseItem = item as GSCourseLiveRootNode
        helper.setText(R.id.tv_gs_live_title, baseItem.title)
        helper.getView<ImageView>(R.id.iv_gs_live_item_status).run {
            // A null or empty childNode hides the arrow, since such a group has nothing to expand.
            if (baseItem.childNode.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            // The icon is set from isExpanded on every bind, so it updates when the adapter
            // redraws the header after a toggle.
            if (baseItem.isExpanded) {
                setImageResource(R.mipmap.open_top)
            } else {
                setImageResource(R.mipmap.close_bottom)
            }
        }
    }

    fun setItemNodeClick(itemClick: NodeItemClickListener) {
        this.mItemClick = itemClick
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mItemClick?.onItemClick(helper, view, data, position)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onChildClick(helper, view, data, position)
        mItemClick?.onItemChildClick(helper, view, data, position)
    }

    companion object {
        const val type = 0
    }
}
