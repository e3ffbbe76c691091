/*
 * Describes one mock test paper entry as a Parcelable: its ids, name, type, answer time, score and
 * sort settings. writeToParcel stores all ten fields in declaration order, and createFromParcel
 * reads them back with matching types in that same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSMockTestItemData(
    val real_test_id: Long,
    val section_id: Long,
    val test_paper_id: Long,
    val test_paper_name: String,
    val test_paper_type: Int,
    val answer_time: Int,
    val adopt_score: String,
    val question_sort_rule: String,
    val version: Int,
    val question_record_id: Long,
): Parcelable {
    /**
     * Zero because nothing here writes file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is long, long, long, string, int, int, string, string, int, long; createFromParcel
     * must mirror it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(real_test_id)
        dest.writeLong(section_id)
        dest.writeLong(test_paper_id)
        dest.writeString(test_paper_name)
        dest.writeInt(test_paper_type)
        dest.writeInt(answer_time)
        dest.writeString(adopt_score)
        dest.writeString(question_sort_rule)
        dest.writeInt(version)
        dest.writeLong(question_record_id)
    }

    companion object CREATOR : Parcelable.Creator<GSMockTestItemData> {
        override fun createFromParcel(parcel: Parcel): GSMockTestItemData {
            // The arguments are positional, so each read fills the parameter in the same slot as
            // its write; a missing or reordered read shifts every field after it.
            return GSMockTestItemData(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong()
            )
        }

        /**
         * The array starts all null for the caller to fill.
         */
        override fun newArray(size: Int): Array<GSMockTestItemData?> {
            return arrayOfNulls<GSMockTestItemData>(size)
        }

    }
}
