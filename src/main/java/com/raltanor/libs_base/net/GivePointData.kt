/*
 * Carries a message string together with an integer point value, parcelable through @Parcelize.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GivePointData(
    val msg: String,
    val point: Int
) : Parcelable
