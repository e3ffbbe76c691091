/*
 * Holds one question entry from the net layer; @Parcelize makes it passable through a Bundle, and
 * SectionEntity lets it sit in a sectioned list adapter.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import com.chad.library.adapter.base.entity.SectionEntity
import kotlinx.parcelize.Parcelize

/**
 * isHeader is always false, so each entry shows as a plain row; isDetails alone is mutable.
 */
@Parcelize
data class GSQuestionIdItemData(
    val question_type_id: Long,
    val question_type: String,
    val question_type_name: String,
    val section_questions_id: Long,
    val version: Int,
    val question_record_id: Long,
    val question_user_chapter_id: Long,
    val question_record_log_id: Long,
    val is_material: Int,
    val criticism_status: Int,
    val is_correct: Int,
    var isDetails: Boolean = false
): SectionEntity, Parcelable {

    //是否属于第一层级
    override val isHeader get() = false
}
