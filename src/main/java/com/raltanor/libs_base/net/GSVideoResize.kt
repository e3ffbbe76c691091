/*
 * Holds one rendition of a video as rate, type and url strings, parcelled as three strings in that
 * order. GSVideoFileData embeds these records inline in its own parcel.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSVideoResize(
    val rate: String,
    val type: String,
    val url: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rate)
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GSVideoResize> {
            // Each string is read with !!, so a null at any of the three positions throws a
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): GSVideoResize {
                return GSVideoResize(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GSVideoResize?> {
                return arrayOfNulls(size)
            }
        }
    }
}
