/*
 * Shows the chapter tree by picking one of three providers for each node according to its level.
 * It also passes the single listener from the constructor to all three providers, so one handler
 * gets every click.
 */
package com.raltanor.raltanor.postgraduate.questionBank.smartAssembleVolumes.node

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.libs_base.net.GSCourseChapterExerciseNode

class GSSmartAssembleVolumesTreeAdapter(mClick: NodeItemClickListener) : BaseNodeAdapter() {
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // A node of any other type gets -1, for which no provider is registered.
        return if (data[position] is GSCourseChapterExerciseNode) {
            val entity = data[position] as GSCourseChapterExerciseNode
            entity.level
        } else {
            -1
        }
    }

    companion object {
        /**
         * Sent as a payload when a node is toggled, so that the top-level provider animates its
         * arrow instead of rebinding the whole row.
         */
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }

    private val firstNode = GSSmartAssembleVolumesFirstProvider()
    private val secondNode = GSSmartAssembleVolumesSecondProvider()
    private val thirdNode = GSSmartAssembleVolumesThirdProvider()

    init {
        addNodeProvider(firstNode)
        addNodeProvider(secondNode)
        addNodeProvider(thirdNode)
        // The same listener goes to every level, so the handler must use the node or its level to
        // tell the rows apart.
        firstNode.setFirstClick(mClick)
        secondNode.setSecondClick(mClick)
        thirdNode.setThirdClick(mClick)
    }

}
