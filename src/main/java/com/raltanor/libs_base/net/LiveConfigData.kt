package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Live settings of the app config: seconds of watching before the star rating is asked. */
@Parcelize
data class LiveConfigData(
    val score_comment_time: String?,
) : Parcelable
