/*
 * Holds a rate, a type and a new URL, all defaulting to empty strings, and passes them through an
 * Android Parcel as three strings in declaration order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class VideoResize(
        val rate: String = "",
        val type: String = "",
        val new_url: String = "") :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(rate)
            writeString(type)
            writeString(new_url)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoResize> {
        /**
         * Reads rate, type and new_url in the order writeToParcel wrote them; the !! requires each
         * slot to hold a non-null string.
         */
        override fun createFromParcel(parcel: Parcel): VideoResize {
            return VideoResize(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoResize?> {
            return arrayOfNulls(size)
        }
    }
}
