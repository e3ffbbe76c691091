package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Answer to cancelling an order: the new status and the cancel time. */
@Parcelize
data class OrderPayCancelData(
    val order_status: Int?,
    val cancel_time_txt: String?,
) : Parcelable
