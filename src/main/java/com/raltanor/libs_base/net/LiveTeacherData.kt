package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A lecturer avatar shown on a live goods item. */
@Parcelize
data class LiveTeacherData(
    val teacher_avatar: String?,
) : Parcelable
