/*
 * Carries a download's url, message and status as a Parcelable so it can pass between Android
 * components. The fields are written as two strings and then an int.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSFileDownloadData(
    val url: String,
    val msg: String,
    val status: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(msg)
        dest.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<GSFileDownloadData> {
        override fun createFromParcel(parcel: Parcel): GSFileDownloadData {
            // A parcel holds no field names, so these reads must follow the write order exactly;
            // the non-null assertions match the non-null properties.
            return GSFileDownloadData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<GSFileDownloadData?> {
            return arrayOfNulls<GSFileDownloadData>(size)
        }

    }
}
