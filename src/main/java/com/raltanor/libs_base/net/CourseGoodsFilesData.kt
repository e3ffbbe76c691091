/*
 * Describes one downloadable course file along with its local download state, and parcels all ten
 * fields in a fixed order. The nullable progress is preceded by a presence flag, and the local
 * File is passed as a Serializable.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

import java.io.File

data class CourseGoodsFilesData(
    val ext: String,
    val name: String,
    val path: String,
    val yz_id: String? = "0",
    val is_download: Int = 0,
    val point: Int = 0,
    var status: String? = "", //状态
    var down_status: String? = "", // 下载状态
    var progress: Int? = 0, // 下载进度
    @Transient var file: File? = null // 下载文件实体 (local file only: never read from or sent as JSON)
): Parcelable {

    /**
     * Only ext, name and path are asserted non-null here. The other strings may come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        // a presence flag precedes the progress value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as File?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ext)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(yz_id)
        parcel.writeInt(is_download)
        parcel.writeInt(point)
        parcel.writeString(status)
        parcel.writeString(down_status)
        // Copied to a local so the smart cast to Int holds for the mutable property. For example,
        // 45 writes 1 then 45, while null writes only 0.
        val progress = progress
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
        // A null file is also written, and the cast in the constructor reads it back as null.
        parcel.writeSerializable(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseGoodsFilesData> {
        override fun createFromParcel(parcel: Parcel): CourseGoodsFilesData {
            return CourseGoodsFilesData(parcel)
        }

        override fun newArray(size: Int): Array<CourseGoodsFilesData?> {
            return arrayOfNulls(size)
        }
    }
}
