/*
 * Renders a top-level chapter row that can expand into child rows, and forwards its taps to a
 * shared listener. convert fills the texts, then lets node_number decide the row's mode. A zero
 * count shows the exercise button, the learning icon and the restart button. Any other count shows
 * only the expand arrow, whose image follows isExpanded. onViewHolderCreated registers the restart
 * button for onChildClick, and both callbacks go to the listener from setItemNodeClick.
 */
package com.raltanor.raltanor.study.chapterExercise.node

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.libs_base.net.ChapterNode
import com.raltanor.libs_base.views.RoundTextView

class RootNodeChapterProvider : BaseNodeProvider() {
    companion object {
        /**
         * Row type 0 pairs root nodes with this provider; the child provider uses 1.
         */
        const val type = 0
    }

    private var mItemClick: NodeItemClickListener? = null

    override val itemViewType: Int
        get() = type

    override val layoutId: Int
        get() = R.layout.item_chapter_exercise_parent


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as ChapterNode
        helper.setText(R.id.tv_chapter_title, item.chapter_name)
        helper.setText(R.id.tv_chapter_total, "共有 ${item.question_number} 道题")
        helper.setText(
            R.id.tv_chapter_learned,
            "${item.answer_question_number}/${item.question_number}"
        )
        val openClose = helper.getView<ImageView>(R.id.iv_open_close)
        val exerciseButton = helper.getView<RoundTextView>(R.id.rtv_to_exercise_parent)
        val defaultIcon = helper.getView<ImageView>(R.id.iv_learning_parent)
        val restartButton = helper.getView<RoundTextView>(R.id.rtv_to_exercise_restart_parent)
        // INVISIBLE rather than GONE keeps the space of the arrow and the exercise button, so rows
        // with and without child nodes keep the same layout.
        if (item.node_number.toInt() == 0) {
            openClose.visibility = View.INVISIBLE
            exerciseButton.visibility = View.VISIBLE
        } else {
            openClose.visibility = View.VISIBLE
            exerciseButton.visibility = View.INVISIBLE
        }
        // The arrow image is set on every bind, so it matches isExpanded whenever the row is
        // bound.
        if (item.isExpanded) {
            openClose.setImageResource(R.mipmap.open_top)
        } else {
            openClose.setImageResource(R.mipmap.close_bottom)
        }
        // The learning icon shows only on a default chapter that has node_number 0. A default
        // chapter with nodes still hides it.
        if (item.is_default && item.node_number.toInt() == 0) {
            defaultIcon.visibility = View.VISIBLE
        } else {
            defaultIcon.visibility = View.INVISIBLE
        }
        // Both conditions are needed. 2 answered with node_number 0 shows the button; 2 answered
        // with node_number 3 hides it.
        if (item.answer_question_number > 0 && item.node_number.toInt() == 0) {
            restartButton.visibility = View.VISIBLE
        } else {
            restartButton.visibility = View.GONE
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        addChildClickViewIds(R.id.rtv_to_exercise_restart_parent)
    }

    fun setItemNodeClick(itemClick: NodeItemClickListener) {
        mItemClick = itemClick
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        mItemClick?.onItemClick(helper, view, data, position)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        mItemClick?.onItemChildClick(helper, view, data, position)
    }
}
