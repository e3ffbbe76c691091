package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The subject studied last (subject_id 0 = none). */
@Parcelize
data class StudyHomeLatelyEducation(
    val subject_id: Long,
) : Parcelable
