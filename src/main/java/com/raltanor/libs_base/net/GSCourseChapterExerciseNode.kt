/*
 * Models a chapter or section entry as an expandable tree node. child holds nested entries from
 * the data, while the adapter expands childNode, which starts as an empty list.
 */
package com.raltanor.libs_base.net

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class GSCourseChapterExerciseNode(
    val chapter_id:Long,
    val section_id:Long,
    val parent_id :Long,
    val chapter_name :String,
    var questions_num:Int,
    var whether:Int,
    val child:MutableList<GSCourseChapterExerciseNode>?,
    var level:Int,
    var isCheck :Boolean= false,
    override var childNode: MutableList<BaseNode>? = mutableListOf<BaseNode>()
) : BaseExpandNode() {

}
