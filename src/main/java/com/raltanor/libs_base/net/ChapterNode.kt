/*
 * Holds one row of a chapter tree for an expandable list adapter, carrying chapter, node and
 * question-number fields in one type.
 */
package com.raltanor.libs_base.net

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * childNode starts as an empty mutable list, so children can be added without a null check; the
 * same class serves both tree levels, told apart by type.
 */
data class ChapterNode(
    val id: Long,
    val chapter_number: String,
    val chapter_id: Long,

    val node_name: String,
    val chapter_name: String,
    val material_id: Long,
    val summary: String,
    var work_question_id: Long,
    var node_number: String,
    val question_number: Int,
    var answer_question_number: Int,
    var is_default: Boolean = false,
    override var childNode: MutableList<BaseNode>? = mutableListOf(),
    var type: Int = -1,//区分课程-1 小节0
):BaseExpandNode()
