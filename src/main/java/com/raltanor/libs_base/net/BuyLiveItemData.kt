/*
 * Carries one purchased live-session record through a Parcel: writeToParcel writes the id and then
 * six strings, and the CREATOR companion reads them back in that order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class BuyLiveItemData(
        val id: Long,
        val title: String,
        val course_cove: String,
        val start_time: String,
        val teacher_name: String,
        val teacher_cover: String,
        val status: String
) : Parcelable {
    /**
     * These writes must mirror the constructor arguments read in createFromParcel. Swapping two
     * string writes would not fail, but it would silently swap those fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(course_cove)
        parcel.writeString(start_time)
        parcel.writeString(teacher_name)
        parcel.writeString(teacher_cover)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyLiveItemData> {
        override fun createFromParcel(parcel: Parcel): BuyLiveItemData {
            // Each !! throws NullPointerException on a null string read, since every text field is
            // a non-null String.
            return BuyLiveItemData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BuyLiveItemData?> {
            return arrayOfNulls(size)
        }
    }
}
