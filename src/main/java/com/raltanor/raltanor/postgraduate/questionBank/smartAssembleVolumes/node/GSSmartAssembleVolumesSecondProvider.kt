/*
 * Renders the second-level rows with a title, the selected state of the check icon and an expand
 * icon. Unlike the top level, it swaps the icon image rather than rotating it, and it has no
 * payload bind. An expand or collapse therefore needs a full rebind of the row to update the icon.
 * Row taps and check-icon taps are forwarded to the listener set through setSecondClick.
 */
package com.raltanor.raltanor.postgraduate.questionBank.smartAssembleVolumes.node

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.libs_base.net.GSCourseChapterExerciseNode

class GSSmartAssembleVolumesSecondProvider : BaseNodeProvider() {

    private var mSecondClick: NodeItemClickListener? = null

    override val layoutId: Int
        get() = R.layout.item_gs_smart_assemble_volumes_node_second

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as GSCourseChapterExerciseNode
        helper.setText(R.id.tv_title, entity.chapter_name)
        //是否选中
        helper.getView<ImageView>(R.id.iv_now).isSelected = entity.isCheck
        // The open_top image is shown when expanded and close_bottom when collapsed.
        if (entity.isExpanded) {
            helper.setImageResource(R.id.iv_is_expand, R.mipmap.open_top)
        } else {
            helper.setImageResource(R.id.iv_is_expand, R.mipmap.close_bottom)
        }
        val ivIsExpand = helper.getView<ImageView>(R.id.iv_is_expand)
        // The icon is shown only when the node has at least one child; for a null or empty list it
        // is GONE.
        if (entity.childNode == null || entity.childNode!!.isEmpty()) {
            ivIsExpand.visibility = View.GONE
        } else {
            ivIsExpand.visibility = View.VISIBLE
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Taps on iv_now are routed to onChildClick, not onClick.
        addChildClickViewIds(R.id.iv_now)
    }

    fun setSecondClick(secondClick: NodeItemClickListener) {
        mSecondClick = secondClick
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        mSecondClick?.onItemClick(helper, view, data, position)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // The base call runs before the listener is told.
        super.onChildClick(helper, view, data, position)
        mSecondClick?.onItemChildClick(helper, view, data, position)
    }

    /**
     * Matches level 2 from the adapter's getItemType.
     */
    override val itemViewType: Int
        get() = 2
}
