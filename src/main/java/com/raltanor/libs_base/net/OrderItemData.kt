package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One order in the order list. */
@Parcelize
data class OrderItemData(
    val order_no: String,
    val pay_amount: String,
    val amount: String,
    val use_point: String,
    var order_status: Int,
    var operation_time_txt: String?,
    val product: OrderProductData,
) : Parcelable
