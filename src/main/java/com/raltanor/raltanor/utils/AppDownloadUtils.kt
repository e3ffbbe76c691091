/*
 * Downloads the app's APK through the system DownloadManager into the app-specific Downloads
 * folder as raltanor.apk, and mirrors its progress in a single notification. It also launches the
 * package installer for the saved file. downloadApk deletes any old file, enqueues the request and
 * builds the notification through initNotifications. It then starts a coroutine in the activity's
 * lifecycleScope that polls the download every 500 ms. The singleton fields (manager, notification
 * manager, builder, status text) are shared between that poll and setDownSuccess. installApk and
 * getUri depend only on the fixed file path.
 */
package com.raltanor.raltanor.utils

import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.R
import com.raltanor.raltanor.mine.about.AboutUsActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppDownloadUtils {
    /**
     * Kept from the latest downloadApk call so the polling coroutine can query it; it is assigned
     * before the !! dereference at enqueue.
     */
    private var downloadManager: DownloadManager? = null
    private var notification: NotificationManager? = null
    private var builder: Notification.Builder? = null
    /**
     * One fixed id, so each notify call replaces the same notification instead of stacking new
     * ones; it is also the PendingIntent request code.
     */
    private const val notificationId = 3
    var downloadUrl = ""

    /**
     * Download state as text: set to downloading when polling starts, then to fail or success when
     * it ends.
     */
    var isDownloadSuccess = ""
    fun downloadApk(context: BaseActivity<*, *>, apkUrl: String) {
        try {
            downloadUrl = apkUrl
            downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            context.toast("后台下载中")
            // Same path the request writes to and that installApk and getUri read; removing an
            // earlier copy keeps the fixed name free for the new download.
            val apkFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "raltanor.apk")
            if (apkFile.exists()) apkFile.delete()
            val request = DownloadManager.Request(Uri.parse(apkUrl))
            request.setDestinationInExternalFilesDir(
                context,
                Environment.DIRECTORY_DOWNLOADS,
                "raltanor.apk"
            )
            request.setMimeType("application/vnd.android.package-archive")
            // The returned id is what updateDownloadProgress filters its queries on.
            val downloadId = downloadManager!!.enqueue(request)

            // Must run before notify, because it creates the manager and builder on first use;
            // without it both stay null and the safe calls do nothing.
            initNotifications(context)
            notification?.notify(
                notificationId,
                builder?.build()
            )

            updateDownloadProgress(context, downloadId)
        } catch (e: Exception) {
            e.printStackTrace()
            context.toast("下载失败,请稍后再试")
        }
    }

    fun installApk(context: BaseActivity<*, *>) {
        val file = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "raltanor.apk"
        )
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the installer read the content Uri that getUri returns on newer Android
            // versions.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                getUri(context),
                "application/vnd.android.package-archive"
            )
            context.startActivity(intent)
        } else {
            context.toast("文件不存在,请重新下载")
        }
    }

    private fun updateDownloadProgress(context: BaseActivity<*, *>, downloadId: Long) {
        // Local flag captured by the coroutine; only the failure and success branches set it,
        // which ends the loop.
        var isDownloadFinish = false
        isDownloadSuccess = "downloading"
        context.lifecycleScope.launch(Dispatchers.IO) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            while (!isDownloadFinish) {
                val c = downloadManager?.query(query)
                // A null or empty cursor, and any status other than the three handled (such as
                // pending or paused), simply waits for the next poll.
                if (c != null && c.moveToNext()) {
                    val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    when (status) {
                        DownloadManager.STATUS_RUNNING -> {
                            val totalColumn = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                            val currentColumn = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                            val totalSize = c.getLong(totalColumn)
                            val currentSize = c.getLong(currentColumn)
                            // Example: 500,000 of 2,000,000 bytes gives 0.25 * 100 = 25; an
                            // unknown or zero total gives 0 instead of dividing by zero.
                            val progress = if (totalSize > 0) ((currentSize * 1.0f / totalSize) * 100).toInt() else 0
                            builder?.setProgress(100, progress, false)
                            builder?.setContentTitle("下载中(${progress}%)")
                            notification?.notify(notificationId, builder?.build())
                        }
                        // Failure ends polling and changes only the title; the progress bar keeps
                        // its last value.
                        DownloadManager.STATUS_FAILED ->{
                            c.close()
                            isDownloadFinish = true
                            isDownloadSuccess = "fail"
                            builder?.setContentTitle("下载失败,点击重试")
                            notification?.notify(notificationId, builder?.build())
                        }
                        // Success ends polling and switches the notification to its finished
                        // state.
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            c.close()
                            isDownloadFinish = true
                            setDownSuccess()
                        }
                    }
                }
                // Closes the cursor on every pass; the 500 ms delay sets the polling rate, and the
                // loop lives only as long as the activity's lifecycleScope.
                c?.close()
                delay(500)
            }
        }
    }

    /**
     * Marks success and fills the bar to 100 in the same notification; if initNotifications never
     * built builder and notification, these calls are skipped.
     */
    fun setDownSuccess(){
        isDownloadSuccess = "success"
        builder?.setContentTitle("下载完成,点击安装")
        builder?.setProgress(100,100,false)
        notification?.notify(notificationId, builder?.build())
    }

    private fun getUri(context: Context): Uri {
        val uri: Uri
        val file = File(
            "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/raltanor.apk"
        )
        uri = if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            FileProvider.getUriForFile(
                context, context.packageName + ".fileprovider", file
            )
        } else {
            Uri.fromFile(file)
        }
        return uri
    }

    private fun initNotifications(context: Context) {
        // Built once per process; later calls only reset the title to 0% on the existing builder.
        if (notification == null) {
            notification = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "raltanor",
                    "文鹿书院",
                    NotificationManager.IMPORTANCE_HIGH
                )
                // The channel is silent so repeated progress updates make no sound;
                // setOnlyAlertOnce also keeps those updates from alerting again.
                channel.setSound(null, null)
                notification?.createNotificationChannel(channel)
                builder = Notification.Builder(
                    context,
                    "raltanor"
                )
                builder?.setContentTitle("下载中(0%)")
                builder?.setSmallIcon(R.mipmap.logo)
                builder?.setOnlyAlertOnce(true)
                builder?.setProgress(100, 0, false)
            } else {
                // Before API 26 there is no channel and no initial progress bar; the first running
                // update adds one.
                builder = Notification.Builder(context)
                builder?.setContentTitle("下载中(0%)")
                builder?.setSmallIcon(R.mipmap.logo)
                builder?.setOnlyAlertOnce(true)
            }
            // Tapping the notification opens AboutUsActivity with a notify_click extra.
            val intent = Intent(context, AboutUsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("notify_click", "notify_click_app_install")
            // On Android 12 and later the PendingIntent is immutable; below that,
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same request
            // code.
            val pendingIntent = PendingIntent.getActivity(
                context, notificationId, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder?.setContentIntent(pendingIntent)
        } else {
            builder?.setContentTitle("下载中(0%)")
        }
    }
}
