/*
 * Holds four string fields; status is a String here, not an Int as in GoodsBLHChargeTplData.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsBLHExchangeInfoData(
    val cid: String,
    val code: String,
    val status: String,
    val status_name: String
) : Parcelable
