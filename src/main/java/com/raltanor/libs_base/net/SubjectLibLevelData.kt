/*
 * Carries a level's id, name and a mutable check flag, and flattens them into an Android Parcel as
 * int, string, int, which the Parcel constructor reads back in that same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SubjectLibLevelData(
    val level_id: Int,
    val level_name: String,
    var isCheck: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level_id)
        parcel.writeString(level_name)
        // The Boolean is stored as 1 or 0, and the constructor turns any nonzero int back into
        // true.
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectLibLevelData> {
        override fun createFromParcel(parcel: Parcel): SubjectLibLevelData {
            return SubjectLibLevelData(parcel)
        }

        override fun newArray(size: Int): Array<SubjectLibLevelData?> {
            return arrayOfNulls(size)
        }
    }

}
