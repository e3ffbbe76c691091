/*
 * Parcels a topic's uri, title, integer flag and rule string in a fixed order. The "" and "#"
 * defaults apply only when a Topic is built in code.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable

data class Topic(
    var uri: String,
    var title: String = "",
    var is_office: Int,
    var objectRule: String = "#"
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Topic> {
            // A parcel always holds all four values, so reading restores the written title and
            // objectRule and never falls back to the defaults.
            override fun createFromParcel(parcel: android.os.Parcel) = Topic(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeString(title)
        parcel.writeInt(is_office)
        parcel.writeString(objectRule)
    }
}
