package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A page of bought BiGuo video courses. */
@Parcelize
data class StudyHomeBiGuoListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<StudyHomeBiGuoItemData>,
) : Parcelable
