/*
 * Bundles a mutable list of GoodsBLHChargeTplItem entries with an integer status and its name.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsBLHChargeTplData(
    val parameter: MutableList<GoodsBLHChargeTplItem>,
    val status: Int,
    val status_name: String
) : Parcelable
