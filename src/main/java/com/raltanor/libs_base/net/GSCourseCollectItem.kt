/*
 * Holds one collected course entry and flattens it into an Android Parcel so it can move between
 * components. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them, and CREATOR rebuilds instances from a parcel.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseCollectItem(
    val section_bank_id: Long,
    val name: String,
    val count: String,
    val section_name: String,
    val section_id: Long
) : Parcelable {
    /**
     * Reads two longs and three strings in write order. A null string in the parcel makes its !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(section_bank_id)
        parcel.writeString(name)
        parcel.writeString(count)
        parcel.writeString(section_name)
        parcel.writeLong(section_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSCourseCollectItem> {
        override fun createFromParcel(parcel: Parcel): GSCourseCollectItem {
            return GSCourseCollectItem(parcel)
        }

        override fun newArray(size: Int): Array<GSCourseCollectItem?> {
            return arrayOfNulls(size)
        }
    }
}
