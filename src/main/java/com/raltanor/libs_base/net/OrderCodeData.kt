/*
 * Parcelable pair of an exchange code and its exchange link.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCodeData(
    val exchange_code: String,
    val exchange_link: String
) : Parcelable
