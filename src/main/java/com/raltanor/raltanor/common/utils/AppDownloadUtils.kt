/*
 * Downloads an update APK through the system DownloadManager to a fixed file, raltanor.apk in the
 * app's external Downloads folder, shows its progress in one notification and later hands that
 * file to the package installer. All state lives in the object: the download and notification
 * managers, one shared Notification.Builder, and the isDownloadSuccess string, which moves from
 * empty to "downloading" and then to "success" or "fail". downloadApk must run first: it deletes
 * any old file, enqueues the request, builds the notification once and starts a coroutine that
 * polls the download every 500 ms. installApk, getUri and the notification's tap action all read
 * the same fixed path.
 */
package com.raltanor.raltanor.common.utils

import android.app.Activity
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
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.mine.about.AboutUsActivity
import com.raltanor.libs_base.R
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.toast
import io.flutter.embedding.android.FlutterActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppDownloadUtils {
    /**
     * Set again on every downloadApk call and read by the polling loop; null until the first
     * download.
     */
    private var downloadManager: DownloadManager? =
        null // 声明系统下载管理对，用于执行后续的下载操作
    /**
     * Obtained once in initNotifications; until then every notify call here is skipped by the safe
     * call, so setDownSuccess only changes the status string.
     */
    private var notification: NotificationManager? = null  //通知栏管理器
    /**
     * Serves as both the notification id and the PendingIntent request code, so every download
     * updates the same notification rather than adding one.
     */
    private const val notificationId = 3
    /**
     * Built once in initNotifications and changed in place by every progress, success and failure
     * update; a later download reuses it.
     */
    internal var builder: Notification.Builder? = null
    /**
     * Holds "" before any download, then "downloading", "success" or "fail" as written in this
     * object.
     */
    var isDownloadSuccess = ""
    /**
     * Keeps the URL of the last downloadApk call.
     */
    var downloadUrl = ""

    // 设置下载完成状态
    fun setDownSuccess() {
        // Called by the polling loop when the status turns successful; it fills the bar at 100 of
        // 100 and reposts under the same notification id.
        isDownloadSuccess = "success"
        builder?.setContentTitle("下载完成,点击安装")
        builder?.setProgress(100, 100, false)
        notification?.notify(notificationId, builder?.build())
    }

    /**
     * Only a BaseActivity or FlutterActivity gets progress polling; any other Activity still
     * enqueues the download and posts the notification, but its status never moves past
     * "downloading".
     */
    fun downloadApk(context: Activity, apkUrl: String) {
        try {
            downloadUrl = apkUrl
            downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            context.toast("后台下载中")
            val destFile = File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "raltanor.apk"
            )
            // DownloadManager picks a new name rather than overwrite an existing file. Deleting it
            // first keeps the fixed "raltanor.apk" path that installApk and getUri read.
            if (destFile.exists()) {
                destFile.delete()
            }
            // 创建下载任务
            val request = DownloadManager.Request(Uri.parse(apkUrl))
            request.setDestinationInExternalFilesDir(
                context, Environment.DIRECTORY_DOWNLOADS, "raltanor.apk"
            )
            request.setMimeType("application/vnd.android.package-archive")
            // The returned id is the key the polling query filters on, and it is also passed to
            // MainActivity.
            val downloadId = downloadManager!!.enqueue(request)   //加入下载队列     result: 只读的下载标识符
            // Must come before the notify below, since builder stays null until the first
            // initNotifications call.
            initNotifications(context)
            notification?.notify(notificationId,builder?.build())
            updateDownloadProgress(context, downloadId)
            MainActivity.setDownloadApkId(downloadId)
        } catch (e: Exception) {
            // Failures are only printed; isDownloadSuccess keeps its previous value, and no
            // notification is posted if enqueue threw.
            e.printStackTrace()
        }
    }

    /**
     * 安装APK
     */
    fun installApk(
        context: BaseActivity<*, *> ) {
        // Only the file's presence at the fixed path is checked, not isDownloadSuccess; if it is
        // absent the user is told to download again and nothing starts.
        val destFile = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "raltanor.apk"
        )
        if (!destFile.exists()) {
           context.toast("文件不存在,请重新下载")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Lets the installer read the FileProvider content URI that getUri returns on Android 7
        // and later.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(getUri(context), "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    /**
     * 更新下载进度
     */
    private fun updateDownloadProgress(context: Activity, downloadId: Long) {
        // Set before any coroutine starts, so callers see "downloading" as soon as downloadApk
        // returns.
        isDownloadSuccess = "downloading"
        // Local to this call, so each download's loop has its own flag; only the coroutine sets
        // it.
        var isDownloadFinish = false
        when(context){
            is BaseActivity<*, *> ->{
                // The loop runs on an IO thread in the activity's lifecycle scope, so destroying
                // the activity cancels it and leaves the notification and isDownloadSuccess at
                // their last values.
                context.lifecycleScope.launch(Dispatchers.IO) {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    while (!isDownloadFinish) {
                        val cursor = downloadManager?.query(query)
                        // If the query returns no row for this id, nothing is updated and the loop
                        // waits and queries again.
                        if (cursor?.moveToNext() == true) {
                            // Only SUCCESSFUL, FAILED and RUNNING are handled; PENDING and PAUSED
                            // leave the notification unchanged until the next poll.
                            when (cursor.getInt(
                                cursor.getColumnIndex(
                                    DownloadManager.COLUMN_STATUS
                                )
                            )) {
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    //下载完成
                                    cursor.close()
                                    isDownloadFinish = true
                                    setDownSuccess()
                                }
                                DownloadManager.STATUS_FAILED -> {
                                    //下载失败
                                    cursor.close()
                                    isDownloadFinish = true
                                    // The progress bar keeps its last value; only the title
                                    // changes to ask for a retry.
                                    isDownloadSuccess = "fail"
                                    builder?.setContentTitle("下载失败,点击重试")
                                    notification?.notify(notificationId, builder?.build())
                                }
                                DownloadManager.STATUS_RUNNING -> {
                                    // DownloadManager reports -1 here while the size is unknown,
                                    // which the totalBytes > 0 check below turns into 0%.
                                    val totalBytes = cursor.getLong(
                                        cursor.getColumnIndex(
                                            DownloadManager.COLUMN_TOTAL_SIZE_BYTES
                                        )
                                    )
                                    val bytesDownloaded =
                                        cursor.getLong(
                                            cursor.getColumnIndex(
                                                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR
                                            )
                                        )
                                    // Float division, then truncation: 3,000,000 of 12,000,000
                                    // bytes gives 25, shown as 下载中(25%), while 11,999 of 12,000
                                    // gives 99.99 and shows 99.
                                    val progress =
                                        if (totalBytes > 0) (bytesDownloaded.toFloat() / totalBytes * 100).toInt() else 0
                                    // 更新进度条
                                    builder?.setProgress(100, progress, false)
                                    builder?.setContentTitle("下载中(${progress}%)")
                                    notification?.notify(notificationId, builder?.build())
                                    // Polling goes on at 100% until the status turns
                                    // successful, which calls setDownSuccess.
                                }
                            }
                        }
                        cursor?.close()
                        // Every status is polled every 500 ms; the wait also lets the activity's
                        // scope cancel the loop while the download is pending or paused.
                        if (!isDownloadFinish) delay(500)
                    }
                }
            }
            is FlutterActivity ->{
                // Same polling loop as the BaseActivity branch, launched in this FlutterActivity's
                // lifecycle scope.
                context.lifecycleScope.launch(Dispatchers.IO) {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    while (!isDownloadFinish) {
                        val cursor = downloadManager?.query(query)
                        if (cursor?.moveToNext() == true) {
                            when (cursor.getInt(
                                cursor.getColumnIndex(
                                    DownloadManager.COLUMN_STATUS
                                )
                            )) {
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    //下载完成
                                    cursor.close()
                                    isDownloadFinish = true
                                    setDownSuccess()
                                }
                                DownloadManager.STATUS_FAILED -> {
                                    //下载失败
                                    cursor.close()
                                    isDownloadFinish = true
                                    isDownloadSuccess = "fail"
                                    builder?.setContentTitle("下载失败,点击重试")
                                    notification?.notify(notificationId, builder?.build())
                                }
                                DownloadManager.STATUS_RUNNING -> {
                                    val totalBytes = cursor.getLong(
                                        cursor.getColumnIndex(
                                            DownloadManager.COLUMN_TOTAL_SIZE_BYTES
                                        )
                                    )
                                    val bytesDownloaded =
                                        cursor.getLong(
                                            cursor.getColumnIndex(
                                                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR
                                            )
                                        )
                                    val progress =
                                        if (totalBytes > 0) (bytesDownloaded.toFloat() / totalBytes * 100).toInt() else 0
                                    // 更新进度条
                                    builder?.setProgress(100, progress, false)
                                    builder?.setContentTitle("下载中(${progress}%)")
                                    notification?.notify(notificationId, builder?.build())
                                }
                            }
                        }
                        cursor?.close()
                        if (!isDownloadFinish) delay(500)
                    }
                }
            }
        }

    }

    /**
     * Builds the same fixed path as downloadApk. On Android 7 and later it returns a FileProvider
     * URI whose authority, packageName plus ".fileprovider", must match a manifest provider that
     * covers this folder, or getUriForFile throws.
     */
    private fun getUri(context: Context): Uri {
        val destFile =
            File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/" + "raltanor.apk"
            )
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context, context.packageName + ".fileprovider", destFile
            )
        } else {
            // Before Android 7 a plain file URI is passed instead.
            Uri.fromFile(destFile)
        }
    }
    /**
     * 初始化通知栏消息
     */
    private fun initNotifications(context: Context) {
        // Only the first call builds the manager, channel, builder and tap action. Later calls
        // just reset the title, so the tap action chosen for the first caller's activity type
        // stays for every later download.
        if (notification == null) {
            notification = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager//通知管理器
            // From API 26 on the notification goes to channel "raltanor". The bar is shown from the
            // start here, but on older versions only after the first RUNNING update.
            if (Build.VERSION.SDK_INT >= 26) {
                // The builder below posts into this channel by the same id, "raltanor".
                val channel =
                    NotificationChannel(
                        "raltanor", "文鹿书院", NotificationManager.IMPORTANCE_HIGH
                    )
                channel.setSound(null, null) //通知音效   不需要则设为null
                notification?.createNotificationChannel(channel)
                builder = Notification.Builder(context, "raltanor")
                builder?.setContentTitle("下载中(0%)")
                builder?.setSmallIcon(R.mipmap.logo)
                builder?.setOnlyAlertOnce(true) // 确保只通知一次
                builder?.setProgress(100, 0, false)    //最大进度，当前进度，进度是否模糊
            } else {
                builder = Notification.Builder(context) // 创建一个通知栏消息
                builder?.setContentTitle("下载中(0%)")
                builder?.setSmallIcon(R.mipmap.logo)
                builder?.setOnlyAlertOnce(true) // 确保只通知一次
            }
            val intent: Intent
            // A FlutterActivity caller gets a tap that opens the installer on the APK directly;
            // any other caller's tap opens AboutUsActivity with notify_click set to
            // notify_click_app_install.
            when(context){
                is FlutterActivity -> {
                    intent = Intent(Intent.ACTION_VIEW)
                    // The URI comes from the fixed path alone, so it can be made before the
                    // download has written the file.
                    intent.setDataAndType(
                        getUri(context),
                        "application/vnd.android.package-archive")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                else -> {
                    intent = Intent(context, AboutUsActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("notify_click", "notify_click_app_install")
                }
            }
            // The request code is notificationId. From Android 12 a mutability flag is required,
            // so FLAG_IMMUTABLE is used; before that, FLAG_UPDATE_CURRENT refreshes the extras of
            // an existing PendingIntent with the same code.
            val pendingIntent = PendingIntent.getActivity(
                context, notificationId, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            builder?.setContentIntent(pendingIntent)//添加通知栏点击事件
        }else{
            // Resets only the title; the bar keeps the previous download's value until the first
            // RUNNING poll.
            builder?.setContentTitle("下载中(0%)")
        }
    }
}
