/*
 * Reacts to download progress reported for MainActivity. Only a state of 100 acts, and that work
 * runs on the UI thread. A download whose id matches MainActivity.downloadApkId is marked done and
 * installed; any other download passes its intent to DownloadFileUtils and shows a toast.
 */
package com.raltanor.raltanor

import android.content.Intent
import com.raltanor.raltanor.common.utils.AppDownloadUtils
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.toast

class DownloadCompleteCallback(
    private val activity: MainActivity,
    private val downloadId: Long,
    private val intent: Intent
) : Callback<Any> {

    override fun call(vararg values: Any) {
        // values[0] must be an Int, otherwise this cast throws.
        val state = values[0] as Int
        if (state == 100) {
            activity.runOnUiThread {
                // An id of -1 never counts as the apk download, even when downloadApkId is also
                // -1.
                if (downloadId != -1L && MainActivity.downloadApkId == downloadId) {
                    AppDownloadUtils.setDownSuccess()
                    AppDownloadUtils.installApk(activity)
                } else {
                    DownloadFileUtils.setDownloadReceiver(intent)
                    activity.toast("下载完成,可在我的-本地文档进行查看")
                }
            }
        }
    }
}

/** The form MainActivity's download receiver calls. */
fun downloadProgressCallback(activity: MainActivity, downloadId: Long, intent: Intent) =
    DownloadCompleteCallback(activity, downloadId, intent)
