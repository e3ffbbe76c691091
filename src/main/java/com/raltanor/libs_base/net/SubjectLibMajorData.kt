/*
 * Holds a major's id, name, number and a mutable check flag, and writes them to a Parcel that the
 * Parcel constructor reads back field by field in the identical order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SubjectLibMajorData(
    val major_id: Int,
    val major_name: String,
    val major_number: String,
    var isCheck: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(major_id)
        // The constructor casts each string it reads with as String, so a parcel holding null at
        // either string position makes it throw instead of producing a field.
        parcel.writeString(major_name)
        parcel.writeString(major_number)
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectLibMajorData> {
        override fun createFromParcel(parcel: Parcel): SubjectLibMajorData {
            return SubjectLibMajorData(parcel)
        }

        override fun newArray(size: Int): Array<SubjectLibMajorData?> {
            return arrayOfNulls(size)
        }
    }
}
