/*
 * Saves bitmaps either as files under the app's external Pictures directory or as entries in the
 * shared MediaStore, and also deletes, measures and size-formats files and directory trees. Every
 * function shares SD_PATH. SD_PATH is read from BaseApplication.context when the companion is
 * first touched, so that context must already be set. saveBitmap and saveBitmapBefore10 write
 * straight to disk, while saveBitmap29 streams through a ContentResolver URI. getSize produces a
 * byte total that formatSize can turn into a readable string once it is converted to Double.
 */
package com.raltanor.libs_base.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.raltanor.libs_base.base.BaseApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.channels.FileChannel

class FileUtils {
    companion object {
        private val SD_PATH =
            BaseApplication.context
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()

        /**
         * Writes the bitmap as a quality-100 JPEG named picName plus ".jpg", so "cover" becomes
         * SD_PATH/cover.jpg. The returned File is assigned before writing, so it is returned even
         * when the write throws. It is null only if an exception occurs before the File is built.
         */
        fun saveBitmap(bm: Bitmap, picName: String): File? {
            var file: File? = null
            try {
                if (!isFileExist(SD_PATH)) {
                    createSDDir(SD_PATH)
                }
                file = File(SD_PATH, "$picName.jpg")
                // Any older image with the same name is removed first, so the new one replaces it.
                if (file.exists()) {
                    file.delete()
                }
                FileOutputStream(file).use { out ->
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return file
        }

        // android 10 及以上
        fun saveBitmap29(
            context: Context,
            bitmap: Bitmap,
            title: String,
            description: String
        ): Boolean {
            // Inserts an image row into MediaStore first, then writes PNG bytes into the stream
            // the resolver opens for that row. The title carries the caller's name, but the
            // display name uses the current millisecond time, so repeated saves of one title get
            // distinct file names. RELATIVE_PATH only exists on API 29 and later. Any exception
            // returns false without a toast.
            return try {
                // 1.创建ContentResolver
                val contentResolver = context.contentResolver
                // 2.创建ContentValues
                val contentValues = ContentValues()
                // 2.1添加保存信息(标题)
                contentValues.put(
                    MediaStore.MediaColumns.TITLE,
                    "share_$title.png"
                )
                // 2.2添加文件名
                contentValues.put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    "share_" + System.currentTimeMillis() + ".png"
                )
                // 2.3添加保存信息(描述)
                contentValues.put(
                    MediaStore.Images.ImageColumns.DESCRIPTION,
                    description
                )
                // 2.4添加图片格式
                contentValues.put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    "image/png"
                )
                // 2.5添加照片(图片)保存的相对路径

                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES,
                )
                // 3.创建Uri
                val insert =
                    contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )

                // A null URI means the resolver did not create the row, so there is nowhere to
                // write.
                if (insert == null || TextUtils.isEmpty(insert.toString())) {
                    toast(context, "保存失败！")
                    return false
                }

                // 4.插入图片
                if (contentResolver.openOutputStream(
                        insert
                    )!!.use {
                        // The Boolean from compress becomes the value of the use block, which
                        // picks the toast and the return value.
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            it
                        )
                    }
                ) {
                    toast(context, "保存成功！")
                    true
                } else {
                    toast(context, "保存失败！")
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        //  android 10 以下
        fun saveBitmapBefore10(
            context: Context,
            bitmap: Bitmap
        ): Boolean {
            // Works in three phases: it writes a PNG into SD_PATH, copies that file into the
            // gallery with insertImage, then asks the media scanner to index the SD_PATH copy.
            // Failures in the first phase are only logged. The returned value comes from the
            // second phase alone.
            val fileName = "share_" + System.currentTimeMillis() + ".png"
            var outStream: FileOutputStream? = null
            var file: File? = null
            try {
                val sdCard = File(SD_PATH)
                if (!sdCard.exists()) {
                    sdCard.mkdirs()
                }
                file = File(sdCard, fileName)
                outStream = FileOutputStream(file)
                outStream.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                }
            } catch (e: Exception) {
                Log.e("error in saving image", e.message!!)
            }
            val saved = try {
                val contentResolver = context.contentResolver
                // Success is judged only by the absence of FileNotFoundException, because the
                // string returned by insertImage is not examined.
                MediaStore.Images.Media.insertImage(
                    contentResolver,
                    file!!.absolutePath, fileName, null
                )
                toast(context, "保存成功！")
                true
            } catch (e: FileNotFoundException) {
                toast(context, "保存失败！")
                e.printStackTrace()
                false
            }
            // The scan broadcast is sent whether or not the insert succeeded.
            val uri = Uri.fromFile(File(file!!.path))
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri
                )
            )
            return saved
        }

        /**
         * 在SD卡上创建文件夹
         */
        @Throws(IOException::class)
        fun createSDDir(dirName: String): File {
            // mkdir is attempted only while external storage is mounted, and it creates just the
            // last path segment. Its result is logged, not checked, and the File is returned
            // either way.
            val sDir = File(dirName)
            if (Environment.getExternalStorageState() ==
                Environment.MEDIA_MOUNTED
            ) {
                Log.d("createSDDir:", sDir.absolutePath)
                Log.d("createSDDir:", "" + sDir.mkdir())
            }
            return sDir
        }

        /**
         * 判断文件是否存在
         */
        private fun isFileExist(fileName: String): Boolean {
            // Returns true for existing directories as well as files.
            val sDir = File(fileName)
            if (sDir.isFile) {
            }
            return sDir.exists()
        }

        /**
         * 判断sd卡是否被挂载
         */
        fun isSDCardAlive(): Boolean {
            return Environment.getExternalStorageState() ==
                    Environment.MEDIA_MOUNTED
        }


        /**
         * 删除指定文件目录下数据
         *
         * @param file   指定的文件目录
         * @param except 不删除的文件名
         */
        fun delete(file: File?, except: String?) {
            // The except name is matched only against direct children, and the top-level directory
            // itself is never removed. A child named except is kept whole, even if it is a
            // directory. Deeper entries with that name are still deleted, because recursion goes
            // through the one-argument delete. A null except matches nothing, since file names are
            // never null.
            if (file == null) {
                return
            }
            if (file.isDirectory) {
                for (f in file.list()) {
                    val now = File(file, f)
                    if (!TextUtils.equals(now.name, except)) {
                        delete(now)
                    }
                }
            } else {
                if (!TextUtils.equals(file.name, except)) {
                    file.delete()
                }
            }
        }

        /**
         * Deletes depth-first, removing children before their parent, because File.delete refuses
         * non-empty directories. It stops at the first failure and returns false, leaving the
         * remaining entries in place.
         */
        fun delete(file: File?): Boolean {
            if (file == null) {
                return false
            }
            if (file.isDirectory) {
                for (f in file.list()) {
                    if (!delete(File(file, f))) {
                        return false
                    }
                }
            }
            return file.delete()
        }

        /**
         * Adds up file lengths recursively, and directories contribute only their contents. For a
         * plain file, listFiles returns null and the resulting exception is caught, so the result
         * is 0. A failure midway returns the partial sum.
         */
        fun getSize(file: File): Long {
            var size: Long = 0
            try {
                val files = file.listFiles()
                for (fileTemp in files) {
                    size += if (fileTemp.isDirectory) {
                        getSize(fileTemp)
                    } else {
                        fileTemp.length()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return size
        }

        /**
         * Divides by 1024 at each unit and stops at the first unit whose value stays under 1024.
         * For example, 1536.0 gives kb 1.5 and "1.50KB", while 3145728.0 gives mb 3 and "3.00MB".
         * Anything below 1024 bytes prints "0KB", and TB has no upper cutoff. Going through
         * toString before BigDecimal rounds the short decimal form HALF_UP to two places.
         */
        fun formatSize(size: Double): String {
            val kb = size / 1024
            return if (kb < 1) {
                "0KB"
            } else {
                val mb = kb / 1024
                if (mb < 1) {
                    val decimalFormat = BigDecimal(kb.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                    decimalFormat + "KB"
                } else {
                    val gb = mb / 1024
                    if (gb < 1) {
                        val decimalFormat =
                            BigDecimal(mb.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                        decimalFormat + "MB"
                    } else {
                        val tb = gb / 1024
                        if (tb < 1) {
                            val decimalFormat =
                                BigDecimal(gb.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                            decimalFormat + "GB"
                        } else {
                            val decimalFormat =
                                BigDecimal(tb.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                            decimalFormat + "TB"
                        }
                    }
                }
            }

        }

        /**
         * Returns the size reported by FileChannel. It returns 0 for a missing path, a directory
         * or any I/O error, so 0 cannot tell a failure apart from an empty file.
         */
        fun getFileSize(filePath: String): Long {
            val f = File(filePath)
            if (!(f.exists() && f.isFile)) {
                Log.e("getFileSize", "file doesn't exist or is not a file")
                return 0
            }
            var fc: FileChannel? = null
            try {
                val fis = FileInputStream(f)
                fc = fis.channel
                return fc.size()
            } catch (e: FileNotFoundException) {
                Log.e("getFileSize", e.message!!)
            } catch (e: IOException) {
                Log.e("getFileSize", e.message!!)
            } finally {
                // The channel is closed in finally, so it is released on the early return as well
                // as after errors.
                if (fc != null) {
                    try {
                        fc.close()
                    } catch (e: IOException) {
                        Log.e("getFileSize", e.message!!)
                    }
                }
            }
            return 0
        }
    }



}
