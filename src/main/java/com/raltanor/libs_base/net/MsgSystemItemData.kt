package com.raltanor.libs_base.net

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A system message, push payload or in-app jump target. targetUrl is the wire field "url"
 * (http(s) page, "flutter:" page or "<page>[:<id>]" native page).
 */
@Parcelize
data class MsgSystemItemData(
    val id: Long,
    @SerializedName("url") val targetUrl: String?,
    val title: String?,
    val content: String? = null,
    val start_time: String? = null,
    var is_read: Int = 0,
    val forceInApp: Boolean = false,
    val targetIndex: Int = 0,
) : Parcelable {
    val url: String
        get() = targetUrl ?: ""
}
