/*
 * Parcelable holder of a card number plus an exchange code and its link.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCarmiData(
    val card_number: String,
    val exchange_code: String,
    val exchange_link: String
) : Parcelable
