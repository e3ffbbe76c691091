/*
 * Pairs a mutable list of chapter exercise nodes with default_id.
 */
package com.raltanor.libs_base.net

data class GSCourseChapterExerciseData(
    val list : MutableList<GSCourseChapterExerciseNode>,
    val default_id : Long,

)
