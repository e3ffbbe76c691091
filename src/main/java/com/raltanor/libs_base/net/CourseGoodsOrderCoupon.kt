package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Coupon applied to an order: code (empty = none) and amount off. */
@Parcelize
data class CourseGoodsOrderCoupon(
    val code: String,
    val number: String,
) : Parcelable
