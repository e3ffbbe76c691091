package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The coupons of one page. */
@Parcelize
data class MyCouponsData(
    val list: MutableList<MyCouponsItemData>,
) : Parcelable
