/*
 * Renders the third-level leaf rows, which show only a title and the selected state of the check
 * icon, with no expand control. Taps on the row and on iv_now go to the listener given to
 * setThirdClick, which is the same listener that the adapter hands to the other two levels.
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

class GSSmartAssembleVolumesThirdProvider : BaseNodeProvider() {

    private var mThirdClick: NodeItemClickListener? = null

    override val layoutId: Int
        get() = R.layout.item_gs_smart_assemble_volumes_node_third

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as GSCourseChapterExerciseNode
        // The node is cast without a check, so a node of any other type that maps to view type 3
        // would throw here.
        helper.setText(R.id.tv_title, entity.chapter_name)
        //是否选中
        helper.getView<ImageView>(R.id.iv_now).isSelected = entity.isCheck
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // This makes the check icon raise onChildClick separately from a tap on the row.
        addChildClickViewIds(R.id.iv_now)
    }

    fun setThirdClick(thirdClick: NodeItemClickListener) {
        mThirdClick = thirdClick
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // Nothing happens if setThirdClick was never called.
        mThirdClick?.onItemClick(helper, view, data, position)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        mThirdClick?.onItemChildClick(helper, view, data, position)
    }

    /**
     * Matches level 3 from the adapter's getItemType.
     */
    override val itemViewType: Int
        get() = 3
}
