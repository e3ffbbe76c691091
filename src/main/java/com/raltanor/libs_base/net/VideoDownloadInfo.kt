/*
 * Describes one video download (source, local folder, progress, paused ts position, list selection
 * flags and optional study-log records) and flattens it into an Android Parcel. createFromParcel
 * reads the values in the order writeToParcel wrote them and passes them by position to the
 * constructor. The write order, the read order and the constructor's parameter order must
 * therefore all agree.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * Defaults start a new record at progress 0 with status "download_video_downloading", and take
 * downloadTime from the clock when the constructor runs; a record rebuilt from a Parcel keeps the
 * time that was written.
 */
data class VideoDownloadInfo(
        val md5Id: String? = "",//视频唯一id
        val fileName: String,//视频文件名称
        val url: String,//视频下载url地址
        val videoType: Int,//视频类型
        var coverUrl: String = "",//视频封面地址
        var duration: Long = 0,//视频时长
        var progress: Int = 0,//视频下载进度
        var status: String = "download_video_downloading",//视频下载状态
        var pausedTsIndex: Int = 0,//视频下载停止时，正在下载哪个ts索引
        var pausedTsUrls: List<String> = emptyList(),//视频已下载的ts地址集合
        var targetDirPath: String = "",//视频下载到本地文件夹路径
        val downloadTime: Long = System.currentTimeMillis(),//视频下载开始请求时间
        var isManage: Boolean = false, //是否在编辑管理状态
        var isChecked: Boolean = false, // 是否选择
        var file: File? = null, // 下载的视频文件

        //视频学习记录参数
        val studyLogInfo: StudyLogInfo? = null,

        //GS视频学习记录参数
        val gsStudyLogInfo: GSStudyLogItem? = null,

        val userId: Long = 0,//用户id
) : Parcelable{


        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(md5Id)
                parcel.writeString(fileName)
                parcel.writeString(url)
                parcel.writeInt(videoType)
                parcel.writeString(coverUrl)
                parcel.writeLong(duration)
                parcel.writeInt(progress)
                parcel.writeString(status)
                parcel.writeInt(pausedTsIndex)
                parcel.writeStringList(pausedTsUrls)
                parcel.writeString(targetDirPath)
                parcel.writeLong(downloadTime)
                // Booleans go out as ints, 1 for true and 0 for false; the reader treats any
                // nonzero value as true.
                parcel.writeInt(if (isManage) 1 else 0)
                parcel.writeInt(if (isChecked) 1 else 0)
                // The File goes through Java serialization, and a null file comes back as null
                // through the as File? cast.
                parcel.writeSerializable(file)

                // Presence flag: 0 means no study log follows, and 1 means its own writeToParcel
                // output comes next; the reader checks this int before calling
                // StudyLogInfo.createFromParcel.
                if(studyLogInfo == null){
                        parcel.writeInt(0)
                }else{
                        parcel.writeInt(1)
                        studyLogInfo.writeToParcel(parcel, flags)
                }

                if(gsStudyLogInfo == null){
                        parcel.writeInt(0)
                }else{
                        parcel.writeInt(1)
                        gsStudyLogInfo.writeToParcel(parcel, flags)
                }

                parcel.writeLong(userId)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<VideoDownloadInfo> {
                /**
                 * Kotlin evaluates arguments left to right and each read advances the parcel
                 * cursor, so the argument order is the read order; md5Id is the only string read
                 * without !!, matching its nullable type.
                 */
                override fun createFromParcel(parcel: Parcel): VideoDownloadInfo {
                        return VideoDownloadInfo(
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.createStringArrayList()!!,
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readSerializable() as File?,
                                if(parcel.readInt() == 0) null else StudyLogInfo.createFromParcel(parcel),
                                if(parcel.readInt() == 0) null else GSStudyLogItem.createFromParcel(parcel),
                                parcel.readLong(),
                        )
                }
                override fun newArray(size: Int): Array<VideoDownloadInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
