package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A public-welfare news item; create_time and now_time are server timestamps. */
@Parcelize
data class PublicWelfareInformationItemData(
    val welfare_id: Long,
    val title: String,
    val create_time: Long,
    val now_time: Long,
    val cover_image: List<String>,
) : Parcelable
