package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether SMS login needs no image code first (is_open 1 = open). */
@Parcelize
data class SmsValidateData(
    val is_open: Int,
) : Parcelable
