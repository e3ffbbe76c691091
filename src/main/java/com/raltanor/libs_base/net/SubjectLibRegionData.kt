/*
 * Keeps a region's id, name and mutable check flag and moves them through an Android Parcel in the
 * order int, string, int, with the constructor reading them back in that order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SubjectLibRegionData(
    val area_id: Int,
    val area_name: String,
    var isCheck: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(area_id)
        parcel.writeString(area_name)
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectLibRegionData> {
        override fun createFromParcel(parcel: Parcel): SubjectLibRegionData {
            return SubjectLibRegionData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the Parcel framework to
         * populate.
         */
        override fun newArray(size: Int): Array<SubjectLibRegionData?> {
            return arrayOfNulls(size)
        }
    }
}
