/*
 * Carries one subject row (ids for major, subject and study material, a region and layer number,
 * and four strings) and serializes it to a Parcel with a matching Parcel constructor.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SubjectListData(
    val major_id: Long,
    val region: Int,
    val subject_id: Long,
    val study_material_id: Long,
    val is_study: String,
    val subject_name: String,
    val subject_number: String,
    val major_name: String,
    val layer: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt()
    ) {
    }

    /**
     * The write order is long, int, long, long, four strings, int, and the constructor reads the
     * same sequence, so reordering or inserting a field here without changing it there shifts
     * every later read onto the wrong type or value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(major_id)
        parcel.writeInt(region)
        parcel.writeLong(subject_id)
        parcel.writeLong(study_material_id)
        parcel.writeString(is_study)
        parcel.writeString(subject_name)
        parcel.writeString(subject_number)
        parcel.writeString(major_name)
        parcel.writeInt(layer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectListData> {
        override fun createFromParcel(parcel: Parcel): SubjectListData {
            return SubjectListData(parcel)
        }

        override fun newArray(size: Int): Array<SubjectListData?> {
            return arrayOfNulls(size)
        }
    }
}
