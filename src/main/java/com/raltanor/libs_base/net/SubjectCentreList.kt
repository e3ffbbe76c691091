/*
 * Holds one test record with an id and three nullable fields, and writes and reads it through an
 * Android Parcel by hand. The nullable strings use the parcel's own null support. The nullable
 * weight is written as a flag, followed by the value only when one is present. The CREATOR reads
 * the fields back in the same order they were written.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SubjectCentreList(
    val id: Long,
    val test_text: String?,
    val test_weight: Int?,
    val test_source_text: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(test_text)
        // A leading flag marks whether the nullable weight follows
        if (test_weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(test_weight)
        }
        parcel.writeString(test_source_text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubjectCentreList> {
            override fun createFromParcel(parcel: Parcel): SubjectCentreList {
                // Named arguments are evaluated in the order written, so the reads follow the
                // parcel. A weight of 7 is stored as 1 and then 7, and both are read back. A null
                // weight is stored as 0 alone, so no second int is read.
                return SubjectCentreList(
                    id = parcel.readLong(),
                    test_text = parcel.readString(),
                    test_weight = if (parcel.readInt() == 0) null else parcel.readInt(),
                    test_source_text = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SubjectCentreList?> = arrayOfNulls(size)
        }
    }
}
