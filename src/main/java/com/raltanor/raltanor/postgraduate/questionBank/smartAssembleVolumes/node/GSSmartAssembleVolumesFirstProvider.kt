/*
 * Renders the top-level chapter rows of the question tree, with a title, the selected state of the
 * check icon and an expand arrow. On a full bind the arrow's rotation is set at once from the
 * node's expanded state. On a partial bind that carries EXPAND_COLLAPSE_PAYLOAD the rotation is
 * animated instead, so the adapter must send that payload when it toggles a node. Taps on the
 * whole row and on the check icon go to the listener given to setFirstClick, and are dropped if
 * none was set.
 */
package com.raltanor.raltanor.postgraduate.questionBank.smartAssembleVolumes.node

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.postgraduate.questionBank.smartAssembleVolumes.node.GSSmartAssembleVolumesTreeAdapter.Companion.EXPAND_COLLAPSE_PAYLOAD
import com.raltanor.libs_base.net.GSCourseChapterExerciseNode

class GSSmartAssembleVolumesFirstProvider : BaseNodeProvider() {

    /**
     * Stays null until setFirstClick is called, so both click callbacks do nothing before then.
     */
    private var mFirstClick: NodeItemClickListener? = null

    override val layoutId: Int
        get() = R.layout.item_gs_smart_assemble_volumes_node_first

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as GSCourseChapterExerciseNode
        helper.setText(R.id.tv_title, entity.chapter_name)
        //是否选中
        helper.getView<ImageView>(R.id.iv_now).isSelected = entity.isCheck
        val ivIsExpand = helper.getView<ImageView>(R.id.iv_is_expand)
        // The arrow is hidden whenever there is nothing to expand, whether the child list is null
        // or empty, and GONE also frees its space in the row.
        if (entity.childNode == null || entity.childNode!!.isEmpty()) {
            ivIsExpand.visibility = View.GONE
        } else {
            ivIsExpand.visibility = View.VISIBLE
        }
        // Setting the rotation without animation makes a recycled view drop the angle left over
        // from the row it showed before.
        setArrowSpin(helper, item, false)
    }

    /**
     * Only the arrow is refreshed here: the title and the selection are not rebound, and any
     * payload other than EXPAND_COLLAPSE_PAYLOAD has no effect.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload is Int && payload == EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新，使用动画变化箭头
                setArrowSpin(helper, item, true)
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Registering iv_now sends taps on the check icon to onChildClick rather than onClick.
        addChildClickViewIds(R.id.iv_now)
    }

    /**
     * This must equal the level that the adapter's getItemType returns for top-level nodes, or
     * these rows won't use this provider.
     */
    override val itemViewType: Int
        get() = 1

    private fun setArrowSpin(
        helper: BaseViewHolder,
        data: BaseNode,
        isAnimate: Boolean
    ) {
        val entity = data as GSCourseChapterExerciseNode
        val ivIsExpand = helper.getView<ImageView>(R.id.iv_is_expand)
        // An expanded node shows the arrow at 0° and a collapsed one at 180°, turned over 200 ms
        // with a decelerating curve when animated.
        if (entity.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(ivIsExpand).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(0f)
                    .start()
            } else {
                ivIsExpand.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(ivIsExpand).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(180f)
                    .start()
            } else {
                ivIsExpand.rotation = 180f
            }
        }
    }

    fun setFirstClick(firstClick: NodeItemClickListener) {
        mFirstClick = firstClick
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mFirstClick?.onItemClick(helper, view, data, position)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onChildClick(helper, view, data, position)
        // The base handling runs first, then the shared listener gets the tap on the check icon.
        mFirstClick?.onItemChildClick(helper, view, data, position)
    }

}
