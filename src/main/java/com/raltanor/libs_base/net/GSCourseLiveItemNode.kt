/*
 * Models one live session as an expandable tree node whose children are kept in childNode.
 */
package com.raltanor.libs_base.net

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * is_finish defaults to 2 and childNode to an empty list rather than null. status, teacher,
 * is_default, type, token and videoData can be changed after construction.
 */
data class GSCourseLiveItemNode(
    val id: Long,
    val title: String,
    val start_time: String,
    val end_time: String,
    var status: Int,
    val live_id: Long,
    val teacher_id: Long,
    val practice_id: Long,
    val course_unit_id: Long,
    val file_id: Long,
    val is_finish: Int? = 2,
    val study_time: GSCourseLiveStudyTimeData?,
    var teacher:GSCourseTeacherData?,
    var is_default: Boolean = false,
    var type: Int,
    var token: String? = null,
    override var childNode: MutableList<BaseNode>? = mutableListOf(),
    var videoData:GSVideoFileData? = null,
) : BaseExpandNode()
