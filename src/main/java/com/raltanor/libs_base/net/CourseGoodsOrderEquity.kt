package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Member equity applied to an order: name, amount off and discount rate ("1" = none). */
@Parcelize
data class CourseGoodsOrderEquity(
    val name: String,
    val number: String,
    val discount: String,
) : Parcelable
