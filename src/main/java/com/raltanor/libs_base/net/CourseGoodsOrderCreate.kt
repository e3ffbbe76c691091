package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A created (or re-paid) order: order_status 100 = payment due at pay_url, 200 = already paid;
 * goods_type lists the kinds of goods bought (as in OrderPayResultData).
 */
@Parcelize
data class CourseGoodsOrderCreate(
    val order_no: String,
    val order_status: Int,
    val pay_url: String?,
    val pay_platform: Int,
    val goods_type: MutableList<String>,
) : Parcelable
