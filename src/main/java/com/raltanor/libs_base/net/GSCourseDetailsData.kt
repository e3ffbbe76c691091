/*
 * Holds one course's detail record: its id, title, type, expiry and introduction, plus teacher,
 * live, future, history and recorded-video lists.
 */
package com.raltanor.libs_base.net

data class GSCourseDetailsData(
    val id: Long,
    val title: String,
    val course_type: String,
    val course_expire: String,
    val introduce: String,
    val introduce_image: String,
    val teacher_list: MutableList<GSCourseTeacherData>,
    val live_list: MutableList<GSCourseLiveItemNode>,
    val future_list: MutableList<GSCourseLiveItemNode>,
    val history_list: MutableList<GSCourseLiveItemNode>,
    val record_live: MutableList<GSCourseVideoItemNode>
)
