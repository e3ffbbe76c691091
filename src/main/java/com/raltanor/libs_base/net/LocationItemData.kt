package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A delivery address. All fields have defaults, so LocationItemData() is a blank address to fill in (id 0 = new). */
@Parcelize
data class LocationItemData(
    var id: Long = 0L,
    var username: String = "",
    var tel: String = "",
    var region: String = "",
    var region_id: Int = 0,
    var city: String = "",
    var city_id: Int = 0,
    var area: String = "",
    var area_id: Int = 0,
    var address: String = "",
) : Parcelable
