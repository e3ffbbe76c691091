/*
 * Holds one circle entry with a mutable isCheck selection flag and flattens it into an Android
 * Parcel. The Parcel constructor reads the six fields in exactly the order writeToParcel writes
 * them, and CREATOR rebuilds instances from that stream.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CircleItemData(
    val id: Long,
    val uri: String,
    val circle_name: String,
    val circle_content: String,
    val is_required: Int,
    var isCheck: Boolean
) :Parcelable{
    /**
     * A null string in the parcel makes the !! throw NullPointerException, and the last int maps 0
     * to false and any other value to true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uri)
        parcel.writeString(circle_name)
        parcel.writeString(circle_content)
        parcel.writeInt(is_required)
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CircleItemData> {
        override fun createFromParcel(parcel: Parcel): CircleItemData {
            return CircleItemData(parcel)
        }

        override fun newArray(size: Int): Array<CircleItemData?> {
            return arrayOfNulls(size)
        }
    }

}
