/*
 * Binds a third-level row of the chapter-exercise tree: title, question count, current marker and
 * the three action buttons, with no expand indicator. The button rules match those of the other
 * two providers, and clicks go to the listener set through setThirdClick.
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

class GSChapterExerciseThirdProvider : BaseNodeProvider() {

    /**
     * Level 3 nodes from GSChapterExerciseTreeAdapter.getItemType land here, and deeper levels
     * have no provider.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_gs_course_chapter_exercise_node_third

    private var mThirdClick: NodeItemClickListener? = null

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as GSCourseChapterExerciseNode
        helper.setText(R.id.tv_title, entity.chapter_name)
        helper.setText(R.id.tv_total, "共有(" + entity.questions_num + ")题")
        val nowImg = helper.getView<ImageView>(R.id.iv_now)
        // Both visibility states are set explicitly because holders are reused across rows.
        if (entity.isCheck) {
            nowImg.visibility = View.VISIBLE
        } else {
            nowImg.visibility = View.GONE
        }
        //（按钮状态【whether】1或者12=正常   2=只显示文字 3==只有重做和解析 ）
        val tvToExerciseParent = helper.getView<RoundTextView>(R.id.rtv_to_exercise_parent)
        val tvToExerciseRestart = helper.getView<RoundTextView>(R.id.rtv_to_exercise_restart)
        val tvToExerciseAnalyse = helper.getView<RoundTextView>(R.id.rtv_to_exercise_analyse)
        // Start from all visible so a reused holder drops any GONE left by an earlier row; for
        // example, whether 3 then hides only the parent button, and whether 2 leaves only that
        // button.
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
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Button ids registered here send their taps to onChildClick instead of onClick.
        addChildClickViewIds(R.id.rtv_to_exercise_parent)
        addChildClickViewIds(R.id.rtv_to_exercise_restart)
        addChildClickViewIds(R.id.rtv_to_exercise_analyse)
    }

    fun setThirdClick(thirdClick: NodeItemClickListener) {
        this.mThirdClick = thirdClick
    }

    /**
     * Both callbacks pass the holder, view, node and adapter position on unchanged, and nothing
     * happens until setThirdClick has been called.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mThirdClick?.onItemClick(helper, view, data, position)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mThirdClick?.onItemChildClick(helper, view, data, position)
    }
}
