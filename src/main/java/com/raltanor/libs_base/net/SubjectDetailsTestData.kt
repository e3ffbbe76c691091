/*
 * Carries one survey entry, a string and two ints, and writes it to a Parcel in field order, which
 * the private constructor reads back in the same order. SubjectDetailsData stores these records
 * back to back inside its own parcel, so this layout must stay fixed.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SubjectDetailsTestData(
    val answer_from_type: String = "",
    val number: Int = 0,
    val single_score: Int = 0
):Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer_from_type)
        parcel.writeInt(number)
        parcel.writeInt(single_score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectDetailsTestData> {
        override fun createFromParcel(parcel: Parcel): SubjectDetailsTestData {
            return SubjectDetailsTestData(parcel)
        }

        override fun newArray(size: Int): Array<SubjectDetailsTestData?> {
            return arrayOfNulls(size)
        }
    }
}
