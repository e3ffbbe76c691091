/*
 * Binds one top-level row of the chapter-exercise tree from a GSCourseChapterExerciseNode. It sets
 * the title, the current marker, the question count, three action buttons chosen by the whether
 * field, and an expand arrow whose angle follows isExpanded. A full bind resets every view because
 * holders are recycled. The payload bind only turns the arrow, with animation, when the adapter
 * sends EXPAND_COLLAPSE_PAYLOAD. Taps on the row and on the three buttons are passed to the
 * listener given through setFirstClick.
 */
package com.raltanor.raltanor.postgraduate.questionBank.chapterExercise.node

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.libs_base.net.GSCourseChapterExerciseNode
import com.raltanor.libs_base.views.RoundTextView

class GSChapterExerciseFirstProvider : BaseNodeProvider() {

    /**
     * Must equal the level that GSChapterExerciseTreeAdapter.getItemType returns, so nodes with
     * level 1 are bound here.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_gs_course_chapter_exercise_node_first

    /**
     * Stays null until setFirstClick is called, and until then both click callbacks do nothing.
     */
    private var mFirstClick: NodeItemClickListener? = null

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A plain cast, so any other BaseNode routed here throws ClassCastException; getItemType
        // gives non-node items -1, so they are not sent to this provider.
        val entity = item as GSCourseChapterExerciseNode
        helper.setText(R.id.tv_title, entity.chapter_name)
        val nowImg = helper.getView<ImageView>(R.id.iv_now)
        if (entity.isCheck) {
            nowImg.visibility = View.VISIBLE
        } else {
            nowImg.visibility = View.GONE
        }
        //（按钮状态【whether】1或者12=正常   2=只显示文字 3==只有重做和解析 ）
        val tvToExerciseParent = helper.getView<RoundTextView>(R.id.rtv_to_exercise_parent)
        val tvToExerciseRestart = helper.getView<RoundTextView>(R.id.rtv_to_exercise_restart)
        val tvToExerciseAnalyse = helper.getView<RoundTextView>(R.id.rtv_to_exercise_analyse)
        // All three buttons are first made visible because a recycled holder may still carry GONE
        // from an earlier row; the when below then hides only what the state needs.
        tvToExerciseParent.visibility = View.VISIBLE
        tvToExerciseRestart.visibility = View.VISIBLE
        tvToExerciseAnalyse.visibility = View.VISIBLE
        // For example, whether 2 keeps only the parent button, whether 3 hides only the parent
        // button, and 1, 12 or any other value leaves all three showing.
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
        val ivIsExpand = helper.getView<ImageView>(R.id.iv_is_expand)
        ivIsExpand.setImageResource(R.mipmap.open_top)
        // The arrow appears only when the node has at least one child; a null or empty childNode
        // hides it.
        if (!entity.childNode.isNullOrEmpty()) {
            ivIsExpand.visibility = View.VISIBLE
        } else {
            ivIsExpand.visibility = View.GONE
        }
        // Not animated here, so a recycled arrow jumps straight to this node's angle instead of
        // turning from the previous row's angle.
        setArrowSpin(helper, item, false)
        helper.setText(R.id.tv_total, "共有(" + entity.questions_num + ")题")
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            // Other payloads are skipped, and nothing but the arrow is rebound on this path.
            if (payload is Int && payload == GSChapterExerciseTreeAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新，使用动画变化箭头
                setArrowSpin(helper, item, true)
            }
        }
    }

    /**
     * Expanded rows set the arrow to 0 degrees and collapsed rows to 180; with isAnimate the turn
     * runs for 200 ms and slows toward the end, otherwise the rotation is set at once.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val entity = data as GSCourseChapterExerciseNode
        val arrow = helper.getView<ImageView>(R.id.iv_is_expand)
        if (entity.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(arrow)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(0f)
                    .start()
            } else {
                arrow.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(arrow)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(180f)
                    .start()
            } else {
                arrow.rotation = 180f
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Registering the button ids makes taps on them arrive at onChildClick, separate from row
        // taps that arrive at onClick.
        addChildClickViewIds(R.id.rtv_to_exercise_parent)
        addChildClickViewIds(R.id.rtv_to_exercise_restart)
        addChildClickViewIds(R.id.rtv_to_exercise_analyse)
    }

    fun setFirstClick(firstClick: NodeItemClickListener) {
        this.mFirstClick = firstClick
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mFirstClick?.onItemClick(helper, view, data, position)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mFirstClick?.onItemChildClick(helper, view, data, position)
    }
}
