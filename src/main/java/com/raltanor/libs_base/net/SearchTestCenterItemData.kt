/*
 * Carries one search result for a test point between Android components as a Parcelable, holding
 * its id, title, answer type, material, chapter and weight. Fields are written and read as a flat
 * sequence of primitives and strings, so the read order in CREATOR must match the write order in
 * writeToParcel exactly.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SearchTestCenterItemData(
    val id: Long,
    val title: String,
    val answer_type: Int,
    val material_id: Long,
    val chapter_id: Long,
    val chapter_name: String,
    val test_weight: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchTestCenterItemData> {
        override fun createFromParcel(parcel: Parcel): SearchTestCenterItemData {
            // Reads fields in the exact order writeToParcel writes them (long, string, int, long,
            // long, string, int); any mismatch shifts every later value, and a null string read
            // makes the non-null assertion throw.
            return SearchTestCenterItemData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchTestCenterItemData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the wire format that createFromParcel depends on; adding a field means
     * inserting its write and read at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeInt(answer_type)
        dest.writeLong(material_id)
        dest.writeLong(chapter_id)
        dest.writeString(chapter_name)
        dest.writeInt(test_weight)
    }
}
