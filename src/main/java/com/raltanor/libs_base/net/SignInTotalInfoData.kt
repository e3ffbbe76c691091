package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Sign-in totals: whether today is signed, the current streak and the total. */
@Parcelize
data class SignInTotalInfoData(
    val is_sign: Int,
    val continuous_sign: Int,
    val total_sign: Int,
) : Parcelable
