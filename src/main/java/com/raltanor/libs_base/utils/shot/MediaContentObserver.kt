/*
 * Watches one MediaStore images table and, when it changes, reports the path of a screenshot file
 * to a listener. On each change it reads the newest row by DATE_ADDED and takes the most recently
 * modified file in the public DCIM/Screenshots folder. If both contain a screenshot keyword, it
 * stores that file's path in lastData and posts a Runnable with a 500 ms delay. Any pending
 * Runnable is removed before each post, so bursts of notifications inside that delay produce one
 * onShot call. All posting goes through the constructor's Handler, so a null Handler means nothing
 * is ever reported.
 */
package com.raltanor.libs_base.utils.shot

import android.content.ContentResolver
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import java.io.File
import java.util.Locale

/**
 * Each instance is bound to mContentUri and queries that URI on every change, whichever row the
 * system reports as changed.
 */
class MediaContentObserver(
    private val handler: Handler?,
    private val mContentUri: Uri,
    private val contentResolver: ContentResolver,
    onScreenShotListener: OnScreenShotListener?
) : ContentObserver(handler) {
    // 截屏文件路径中的关键字
    private val keys = arrayOf(
        "screenshot", "screen_shot", "screen-shot", "screen shot",
        "screencapture", "screen_capture", "screen-capture", "screen capture",
        "screencap", "screen_cap", "screen-cap", "screen cap",
        "Screenshot","Screenshots",
    )

    /**
     * Columns read on SDK 28 and below, where DATA holds the absolute file path.
     */
    private val oldAPi = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media.DATE_ADDED
    )
    /**
     * Columns read above SDK 28, where RELATIVE_PATH holds only the folder under the volume root,
     * for example DCIM/Screenshots/, which is enough for keyword matching.
     */
    private val newAPi = arrayOf(
        MediaStore.Images.Media.RELATIVE_PATH,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media.DATE_ADDED
    )
    /**
     * Runs on the handler's thread once the delay ends and reads lastData at that moment, so a
     * newer path stored before it fires is the one reported.
     */
    private val shotCallBack = Runnable {
        if (lastData.isNullOrEmpty()){
            return@Runnable
        }
        onScreenShotListener?.onShot(lastData!!)

    }
    /**
     * Path of the last file scheduled for reporting, compared with the newest Screenshots file to
     * tell a repeated notification from a new shot.
     */
    private var lastData : String?= null
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        handleMediaContentChange(mContentUri)
    }



    private fun handleMediaContentChange(contentUri: Uri) {
        var cursor: Cursor? = null
        try {
            // The limit parameter asks for only one row; the DATE_ADDED descending order is what
            // makes that row the newest.
            val uri = contentUri.buildUpon()
                .appendQueryParameter("limit", "1") // 限制只返回一条数据
                .build()
            // This SDK test must match the one used for dataIndex, since the index lookup expects
            // the path column chosen by the same condition.
            cursor = if (Build.VERSION.SDK_INT > 28) {
                contentResolver.query(
                    uri, newAPi, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " desc"
                )
            } else {
                // 从数据库中获取最新的一张内容
                contentResolver.query(
                    uri, oldAPi, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " desc"
                )
            }
            if (cursor == null || !cursor.moveToFirst()) {
                return
            }

            val dataIndex =
                if (Build.VERSION.SDK_INT > 28) cursor.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH) else cursor.getColumnIndex(
                    MediaStore.Images.Media.DATA
                )
            val dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)
            val dateAddedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
            // A negative index means the path column is not in the result, and the change is
            // ignored.
            if (dataIndex >= 0) {
                val data = cursor.getString(dataIndex)
                val dateTaken = cursor.getLong(dateTakenIndex) // 拍摄时间，毫秒
                val dateAdded = cursor.getLong(dateAddedIndex) // 添加时间，秒
                if (!data.isNullOrEmpty()) {
                    // The reported path comes from the most recently modified entry in
                    // DCIM/Screenshots, not from the queried row.
                    val file = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        "Screenshots"
                    )
                    if (file.exists() && file.isDirectory) {
                        val files = file.listFiles()
                        if (files.isNullOrEmpty()) return
                        // Picks the entry with the greatest modification time; an empty or
                        // unreadable folder has already returned above.
                        val fileLs = files.maxByOrNull { it.lastModified() } ?: return
                        val fileName = fileLs.name
                        // Only the file name is tested here; the queried row's path is tested
                        // separately below, so a new report needs both to contain a keyword.
                        if (checkScreenShot(fileName)) {
                            // Same file as last time. It is re-posted only if the difference
                            // between now and DATE_TAKEN is under 10000 ms.
                            if (TextUtils.equals(lastData, fileLs.path)) {
                                val currentTime = System.currentTimeMillis() // 毫秒
                                if (currentTime - dateTaken < 10000) {
                                    handler?.removeCallbacks(shotCallBack)
                                    handler?.postDelayed(shotCallBack, 500)
                                }
                            } else {
                                // A DATE_TAKEN of zero, or one equal to DATE_ADDED converted to
                                // milliseconds (added 1000 s and taken 1000000 ms), cancels any
                                // pending report and leaves lastData unchanged.
                                if (dateTaken == 0L || dateTaken == dateAdded * 1000) {
                                    handler?.removeCallbacks(shotCallBack)
                                } else {
                                    if (checkScreenShot(data)) {
                                        handler?.removeCallbacks(shotCallBack)
                                        lastData = fileLs.path
                                        handler?.postDelayed(shotCallBack, 500)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in the query or the folder listing are only printed; the observer stays
            // registered and handles the next change normally.
            e.printStackTrace()
        } finally {
            // Closing here covers every exit, including the early returns after the query.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    /**
     * 判断是否为截屏
     *
     * @param data 数据
     * @return 是否
     */
    private fun checkScreenShot(data: String): Boolean {
        // Lowercasing first means a path such as DCIM/Screenshots/ is matched as
        // dcim/screenshots/, which contains the key screenshot.
        val data = data.lowercase(Locale.getDefault())
        // Returns true at the first key found as a substring; an empty string matches no key.
        for (key in keys) {
            if (data.contains(key)) {
                return true
            }
        }
        return false
    }
}
