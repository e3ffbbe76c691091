/*
 * Holds one file download's source, target path and name, and its mutable progress fields, and
 * copies them to and from an Android Parcel. The Parcel constructor must read in the order
 * writeToParcel writes: six strings, then the nullable status, then a flag-prefixed id, then the
 * file as a Serializable.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class DownloadSaveFilesData(
    val ext: String,
    val file_name: String,
    val url: String,
    val yz_id: String,

    val down_path: String,
    val down_name: String,

    var down_status: String? = "",
    var down_id: Long? = 0,
    @Transient var down_file: File? = null, // local file only: never read from or sent as JSON

    ) : Parcelable {
    /**
     * Reads the six required strings in write order; a null in any of them throws here through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
        // down_status may come back null, since writeString accepts null and readString returns
        // it.
        down_status = parcel.readString()
        // a 0 flag marks a null down_id
        down_id = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        }
        down_file = parcel.readSerializable() as File?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ext)
        parcel.writeString(file_name)
        parcel.writeString(url)
        parcel.writeString(yz_id)

        parcel.writeString(down_path)
        parcel.writeString(down_name)
        parcel.writeString(down_status)
        // For down_id 42 this writes 1 then 42; for null it writes only 0, so the reader knows
        // whether a long follows.
        if (down_id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(down_id!!);
        }
        // File is Serializable, so the path travels as a serialized object and a null down_file
        // reads back as null.
        parcel.writeSerializable(down_file)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadSaveFilesData> {
        override fun createFromParcel(parcel: Parcel): DownloadSaveFilesData {
            return DownloadSaveFilesData(parcel)
        }

        override fun newArray(size: Int): Array<DownloadSaveFilesData?> {
            return arrayOfNulls(size)
        }
    }
}
