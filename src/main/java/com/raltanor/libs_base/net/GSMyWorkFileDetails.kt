/*
 * Serializes one attachment record for Parcels: six scalar fields in constructor order, then the
 * optional DownloadSaveFilesData behind a 0/1 flag, then isUpFinish as an int, and
 * createFromParcel reads them back in that order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 附件
 */
data class GSMyWorkFileDetails(
        val file_id: Long,
        val filename: String,
        val file_type: Int,
        val status: String,
        var  file_size: Long,
        var file_url: String,

        var fileData: DownloadSaveFilesData? = null,
        var isUpFinish: Boolean = false
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(file_id)
        parcel.writeString(filename)
        parcel.writeInt(file_type)
        parcel.writeString(status)
        parcel.writeLong(file_size)
        parcel.writeString(file_url)
        if(fileData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // fileData is a var, so Kotlin cannot smart-cast it after the null check and the !! is
            // needed.
            fileData!!.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as 1 or 0.
        parcel.writeInt(if (isUpFinish) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSMyWorkFileDetails> {
        override fun createFromParcel(parcel: Parcel): GSMyWorkFileDetails {
            // fileData and isUpFinish are read last, after the six scalars, matching
            // writeToParcel, and isUpFinish treats any nonzero int as true.
            return GSMyWorkFileDetails(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
               if(parcel.readInt() == 0) null else DownloadSaveFilesData.CREATOR.createFromParcel(parcel),
                isUpFinish = parcel.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<GSMyWorkFileDetails?> {
            return arrayOfNulls(size)
        }
    }
}
