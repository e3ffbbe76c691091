package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Answer to a login: the token and user id sent as headers on later requests (is_init_pwd 1 = the account still needs a password). */
@Parcelize
data class LoginData(
    val token: String,
    val user_id: Long,
    val is_init_pwd: Int,
) : Parcelable
