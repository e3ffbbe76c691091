package com.raltanor.libs_base.utils

import com.raltanor.libs_base.net.UserInfo

/**
 * Reads stored app data. The logged-in user is kept in the default MMKV under "user_info".
 */
object DatastoreUtils {
    @JvmStatic
    fun getUserInfo(): UserInfo? = mmkv.decodeParcelable("user_info", UserInfo::class.java)
}
