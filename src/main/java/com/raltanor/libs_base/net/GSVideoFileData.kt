/*
 * Describes one video file (id, name, size, status, URL, duration) and a list of GSVideoResize
 * entries, and parcels it. The nested entries are written inline through their own writeToParcel
 * rather than as typed Parcelables. Reading therefore calls GSVideoResize.CREATOR directly at the
 * same position.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSVideoFileData(
    val file_id: String,
    val filename: String,
    val file_size: Long,
    val status: String,
    val file_url: String,
    val video_time: Int,
    val video: List<GSVideoResize>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file_id)
        parcel.writeString(filename)
        parcel.writeLong(file_size)
        parcel.writeString(status)
        parcel.writeString(file_url)
        parcel.writeInt(video_time)
        // The count goes first so the reader knows how many entries follow; with 2 entries, the
        // parcel holds 2 and then six strings.
        parcel.writeInt(video.size)
        video.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GSVideoFileData> {
            override fun createFromParcel(parcel: Parcel): GSVideoFileData {
                return GSVideoFileData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    mutableListOf<GSVideoResize>().apply {
                        // Rebuilds entries in the order they were written. A count of zero leaves
                        // the list empty.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(GSVideoResize.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<GSVideoFileData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
