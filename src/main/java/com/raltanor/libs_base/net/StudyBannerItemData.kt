package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A banner: image, title and the page url it opens. */
@Parcelize
data class StudyBannerItemData(
    val id: Long,
    val title: String,
    val img: String,
    val url: String,
) : Parcelable
