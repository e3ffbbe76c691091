/*
 * Parcelable question-type entry with a fixed total_num and a mutable num that starts at zero.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GSCourseSmartChapterTypeItem(
    val paper_type_id:Int,
    val question_type_name:String,
    val total_num:Int,
    var num: Int = 0
):Parcelable
