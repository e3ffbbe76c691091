/*
 * Binds the group header row of the same collapsible video list. It shows the title and an
 * expand/collapse arrow whose visibility follows the node's children and whose image follows its
 * expanded state. Row taps and child-view taps both go to the NodeItemClickListener set through
 * setItemNodeClick; without a listener they are ignored.
 */
package com.raltanor.raltanor.postgraduate.course.fragment.node.video

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.libs_base.net.GSCourseVideoItemNode

class RootNodeGSVideoProvider() : BaseNodeProvider() {

    private var mItemClick: NodeItemClickListener? = null

    fun setItemNodeClick(itemClick: NodeItemClickListener) {
        this.mItemClick = itemClick
    }

    /**
     * View type 0 sends header nodes here, apart from the leaf provider's 1.
     */
    override val itemViewType: Int = type

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mItemClick?.onItemClick(helper,view,data,position)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // The base handler runs first, then the listener gets the same view, node and position.
        super.onChildClick(helper, view, data, position)
        mItemClick?.onItemChildClick(helper,view,data,position)
    }

    companion object{
        const val type = 0
    }

    override val layoutId: Int
        get() = R.layout.item_gs_live_and_playback_root

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as GSCourseVideoItemNode
        helper.setText(R.id.tv_gs_live_title,item.title)
        val ivStatus = helper.getView<ImageView>(R.id.iv_gs_live_item_status)
        // GONE rather than INVISIBLE means a group with a null or empty child list shows no arrow
        // and leaves no gap. The arrow image below is still set either way.
        if (item.childNode != null && item.childNode?.isNotEmpty() == true) {
            ivStatus.visibility = View.VISIBLE
        } else {
            ivStatus.visibility = View.GONE
        }
        if (item.isExpanded) {
            ivStatus?.setImageResource(R.mipmap.open_top)//需要收起
        } else {
            ivStatus?.setImageResource(R.mipmap.close_bottom)
        }
    }
}
