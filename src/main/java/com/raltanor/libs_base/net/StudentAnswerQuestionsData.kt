/*
 * Wraps one page of answer-question items with its paging counters, as a Parcelable.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only the item list can change; the paging counters are fixed.
 */
@Parcelize
data class StudentAnswerQuestionsData(
    //总数
    val total: Int,
    //每页数据量
    val per_page: Int,
    //当前分页
    val current_page: Int,
    //最后页数
    val last_page: Int,
    //列表
    val data: MutableList<StudentAnswerQuestionItemData>
): Parcelable
