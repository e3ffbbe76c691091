package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A public-welfare activity: place, dates, participant count and avatars (status 0 = not started). */
@Parcelize
data class PublicWelfareActivitiesItemData(
    val id: Long,
    val title: String,
    val cover: String,
    val avatar_imgs: List<String>,
    val number: Int,
    val school_name: String,
    val local: String,
    val start_time: String,
    val end_time: String,
    val status: Int,
) : Parcelable
