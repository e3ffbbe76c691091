/*
 * Describes one parameter entry as strings; enum and itemType stay mutable after construction,
 * with itemType defaulting to 0.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsBLHChargeTplItem(
    val name: String,
    val title: String,
    val type: String,
    val range: String,
    var enum: String,
    var itemType: Int = 0,
    val value: String
) : Parcelable
