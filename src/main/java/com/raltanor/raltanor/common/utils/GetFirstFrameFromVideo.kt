/*
 * Returns a video's first frame as a bitmap. It returns null when the path is rejected or no frame
 * is found.
 */
package com.raltanor.raltanor.common.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

fun getFirstFrameFromVideo(videoPath: String): Bitmap? {
    var bitmap: Bitmap? = null
    //获得媒体资源抽象类
    val retriever = MediaMetadataRetriever()
    try {
        //设置视频文件的路径
        retriever.setDataSource(videoPath)
        //获得第一帧图片
        bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
    } catch (e: IllegalArgumentException) {
        // Only IllegalArgumentException is caught, and finally still releases the retriever.
        e.printStackTrace()
    } finally {
        //释放资源
        retriever.release()
    }
    return bitmap
}
