package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A question set during a live replay; only shown ones (is_show 1) become tips. */
@Parcelize
data class LiveQuestionListData(
    val is_show: Int,
) : Parcelable
