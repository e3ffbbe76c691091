package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A bought BiGuo video course: class name and cover image. */
@Parcelize
data class StudyHomeBiGuoItemData(
    val class_name: String,
    val cover: String?,
) : Parcelable
