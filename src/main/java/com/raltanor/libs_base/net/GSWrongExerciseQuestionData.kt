package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 可做错题练习题目信息
 */
@Parcelize
data class GSWrongExerciseQuestionData(
    val question_id: Long,
    val version: Int
) : Parcelable
