/*
 * Describes a major with a changeable check flag and moves it through a Parcel; every constructor
 * argument has a default, so MajorInfo() builds an empty one.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class MajorInfo(
    val id: Long = 0,
    val major_name: String = "",
    val layer: String = "",
    val is_study: String = "0", //"0"未开通 "1"已开通
    var is_check: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(major_name)
        dest.writeString(layer)
        dest.writeString(is_study)
        // is_check goes out as 1 or 0 and comes back true for any nonzero int.
        dest.writeInt(if (is_check) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MajorInfo> {
        override fun createFromParcel(parcel: Parcel): MajorInfo {
            // Reads in write order; readString()!! throws if a null string is found in that slot.
            return MajorInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MajorInfo?> {
            return arrayOfNulls(size)
        }

    }
}
