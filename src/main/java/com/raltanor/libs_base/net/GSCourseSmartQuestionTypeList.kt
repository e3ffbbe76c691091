/*
 * Immutable Parcelable record describing one question type; @Parcelize generates its Parcel
 * writing and reading code.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GSCourseSmartQuestionTypeList(
    val paper_type_id:Long,
    val sort:Int,
    val question_type:String,
    val question_type_name:String,
    val question_type_explain:String
):Parcelable
