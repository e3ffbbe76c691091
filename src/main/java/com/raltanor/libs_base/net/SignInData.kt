package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Answer to a daily sign-in: totals, growth value, points earned and the share card image. */
@Parcelize
data class SignInData(
    val is_sign: Int,
    val continuous_sign: Int,
    val total_sign: Int,
    val grow_up_base: String?,
    val point: Int,
    val sign_adv_img: String?,
) : Parcelable
