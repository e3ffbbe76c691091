package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The goods of an order before it is placed. */
@Parcelize
data class CourseGoodsOrderInfo(
    val product_name: String,
    val product_cover: String,
    val product_type: Int,
    val major: String,
    val sale_price_yuan: String,
    val point: String,
) : Parcelable
