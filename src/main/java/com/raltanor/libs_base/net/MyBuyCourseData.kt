package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the user has bought, by kind; cached whole in MMKV, so Parcelable. */
@Parcelize
data class MyBuyCourseData(
    val beego_list: List<StudyHomeBiGuoItemData>,
    val live_list: List<BuyLiveItemData>,
    val subject_list: List<StudyHomeSubjectItemData>,
    val small_class: List<BuyCourseItemData>,
) : Parcelable
