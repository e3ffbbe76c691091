package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A reply under a student question (user_type 1 = official answer); create_time in seconds. */
@Parcelize
data class StudentAnswerQuestionDetailsCommentsData(
    val portrait: String?,
    val nickname: String?,
    val user_type: Int,
    val content: String?,
    val create_time: Long,
) : Parcelable
