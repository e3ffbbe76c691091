package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The postgraduate video studied last (video_id 0 = none). */
@Parcelize
data class StudyHomeLatelyPostgraduate(
    val video_id: Long,
    val course_id: Long,
    val course_name: String?,
    val video_type: Long,
) : Parcelable
