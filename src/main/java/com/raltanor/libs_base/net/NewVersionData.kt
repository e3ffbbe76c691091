/*
 * Parcelable update-check result: version name, numeric code, log, forced-update flag held as a
 * string, and download file data.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewVersionData( //检查更新
    val id: String,//更新id
    val version: String,//版本号
    val version_code: Long,//版本code
    val version_log: String,//版本日志
    val force_push: String,//是否是强制更新
    val file: DownloadApkData
) : Parcelable
