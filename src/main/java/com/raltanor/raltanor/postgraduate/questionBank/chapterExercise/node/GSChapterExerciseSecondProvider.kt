/*
 * Binds a second-level row of the chapter-exercise tree with the same title, current marker,
 * button and count rules as the top-level provider. The expand indicator shows only when children
 * exist, and its image is swapped between open_top and close_bottom on each full bind instead of
 * being rotated. Row and button taps go to the listener set through setSecondClick, and they are
 * dropped while none is set.
 */
package com.raltanor.raltanor.postgraduate.questionBank.chapterExercise.node

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.libs_base.net.GSCourseChapterExerciseNode
import com.raltanor.libs_base.views.RoundTextView

class GSChapterExerciseSecondProvider : BaseNodeProvider() {

    /**
     * Matches level 2 from GSChapterExerciseTreeAdapter.getItemType.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() =  R.layout.item_gs_course_chapter_exercise_node_second

    private var mSecondClick: NodeItemClickListener? = null

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Throws ClassCastException if a different BaseNode type reaches this provider.
        val entity = item as GSCourseChapterExerciseNode
        helper.setText(R.id.tv_title, entity.chapter_name)
        val nowImg = helper.getView<ImageView>(R.id.iv_now)
        if (entity.isCheck) {
            nowImg.visibility = View.VISIBLE
        } else {
            nowImg.visibility = View.GONE
        }
        val ivIsExpand = helper.getView<ImageView>(R.id.iv_is_expand)
        if (!entity.childNode.isNullOrEmpty()) {
            ivIsExpand.visibility = View.VISIBLE
        } else {
            ivIsExpand.visibility = View.GONE
        }
        // Both branches set an image, so a recycled holder never keeps the previous row's arrow.
        if (entity.isExpanded) {
            ivIsExpand.setImageResource(R.mipmap.open_top)
        } else {
            ivIsExpand.setImageResource(R.mipmap.close_bottom)
        }
        //（按钮状态【whether】1或者12=正常   2=只显示文字 3==只有重做和解析 ）
        val tvToExerciseParent = helper.getView<RoundTextView>(R.id.rtv_to_exercise_parent)
        val tvToExerciseRestart = helper.getView<RoundTextView>(R.id.rtv_to_exercise_restart)
        val tvToExerciseAnalyse = helper.getView<RoundTextView>(R.id.rtv_to_exercise_analyse)
        // Reset to visible before the when, since recycled holders may keep GONE from another row;
        // whether 2 then hides restart and analyse, whether 3 hides only the parent button, and
        // every other value shows all three.
        tvToExerciseParent.visibility = View.VISIBLE
        tvToExerciseRestart.visibility = View.VISIBLE
        tvToExerciseAnalyse.visibility = View.VISIBLE
        when (entity.whether) {
            2 -> {
                tvToExerciseRestart.visibility = View.GONE
                tvToExerciseAnalyse.visibility = View.GONE
            }
            3 -> {
                tvToExerciseParent.visibility = View.GONE
                tvToExerciseRestart.visibility = View.VISIBLE
                tvToExerciseAnalyse.visibility = View.VISIBLE
            }
            else -> {
                tvToExerciseRestart.visibility = View.VISIBLE
                tvToExerciseAnalyse.visibility = View.VISIBLE
            }
        }
        helper.setText(R.id.tv_total, "共有(" + entity.questions_num + ")题")
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // These ids route button taps to onChildClick rather than onClick.
        addChildClickViewIds(R.id.rtv_to_exercise_parent)
        addChildClickViewIds(R.id.rtv_to_exercise_restart)
        addChildClickViewIds(R.id.rtv_to_exercise_analyse)
    }


    fun setSecondClick(secondClick: NodeItemClickListener) {
        this.mSecondClick = secondClick
    }

    /**
     * Row tap; a null listener makes it a no-op.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mSecondClick?.onItemClick(helper, view, data, position)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mSecondClick?.onItemChildClick(helper, view, data, position)
    }

}
