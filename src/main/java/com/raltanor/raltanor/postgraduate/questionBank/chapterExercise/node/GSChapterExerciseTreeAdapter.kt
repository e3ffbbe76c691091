/*
 * Tree adapter that shows GSCourseChapterExerciseNode items by level through three providers, all
 * sharing one click listener.
 */
package com.raltanor.raltanor.postgraduate.questionBank.chapterExercise.node

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.libs_base.net.GSCourseChapterExerciseNode

class GSChapterExerciseTreeAdapter(mClick: NodeItemClickListener) : BaseNodeAdapter() {
    private val firstNode = GSChapterExerciseFirstProvider()
    private val secondNode = GSChapterExerciseSecondProvider()
    private val thirdNode = GSChapterExerciseThirdProvider()

    /**
     * Providers are registered and given the same listener once, at construction, so every level
     * reports clicks to one place.
     */
    init {
        addNodeProvider(firstNode)
        addNodeProvider(secondNode)
        addNodeProvider(thirdNode)
        firstNode.setFirstClick(mClick)
        secondNode.setSecondClick(mClick)
        thirdNode.setThirdClick(mClick)
    }

    /**
     * For example, a node with level 2 gets type 2 and is bound by the second provider; anything
     * that is not such a node gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // 节点的层级即对应的itemType，其它类型返回-1
        return if (data[position] is GSCourseChapterExerciseNode) {
            (data[position] as GSCourseChapterExerciseNode).level
        } else -1
    }

    companion object {
        //当前Node使用动画的FLAG
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }
}
