/*
 * Renders one child chapter node row in a node tree list and forwards its taps to a shared
 * listener. convert fills the title, the total and the answered/total texts, then toggles two
 * views from the node's flags. onViewHolderCreated registers the restart button, so its taps
 * arrive in onChildClick instead of onClick. Both click callbacks pass through to the listener
 * given by setItemNodeClick.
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

class ItemNodeChapterProvider : BaseNodeProvider() {
    companion object {
        /**
         * Returned as itemViewType. The node adapter picks this provider for rows of this type, so
         * the value must differ from the root provider's 0.
         */
        const val type = 1
    }

    private var mItemClick: NodeItemClickListener? = null

    override val itemViewType: Int
        get() = type

    override val layoutId: Int
        get() = R.layout.item_chapter_exercise_child


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws if a node of another class reaches this provider.
        item as ChapterNode
        helper.setText(R.id.tv_chapter_title_child, item.node_name)
        helper.setText(R.id.tv_chapter_total_child, "共有 ${item.question_number} 道题")
        helper.setText(
            R.id.tv_chapter_learned_child,
            "${item.answer_question_number}/${item.question_number}"
        )
        val defaultIcon = helper.getView<ImageView>(R.id.iv_learning_child)
        val restartButton = helper.getView<RoundTextView>(R.id.rtv_to_exercise_restart_child)
        if (item.is_default) {
            defaultIcon.visibility = View.VISIBLE
        } else {
            defaultIcon.visibility = View.GONE
        }
        // The restart button appears once any question is answered: 3/10 shows it, and 0/10 hides
        // it.
        if (item.answer_question_number > 0) {
            restartButton.visibility = View.VISIBLE
        } else {
            restartButton.visibility = View.GONE
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        addChildClickViewIds(R.id.rtv_to_exercise_restart_child)
    }

    fun setItemNodeClick(itemClick: NodeItemClickListener) {
        // Until this is called, both click callbacks do nothing, because they call through a
        // null-safe reference.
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
