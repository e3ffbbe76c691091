package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Shipping of an order: carrier and tracking number (empty when not shipped). */
@Parcelize
data class OrderExpressData(
    val express_company: String,
    val express_no: String,
) : Parcelable
