/*
 * Holds one page of test-history records with page counters and two counts, and lets it travel
 * through an Android Parcel. writeToParcel writes the five counters, then the list size, then each
 * record inline. createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class QuestionTestHistory(
    val total: Int,
    val last_page: Int,
    val current_page: Int,
    val adopt_count: Int,
    val not_through_count: Int,
    val data: List<QuestionTestList>,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(last_page)
        parcel.writeInt(current_page)
        parcel.writeInt(adopt_count)
        parcel.writeInt(not_through_count)
        // The size prefix tells createFromParcel how many records follow. For example, two records
        // give six ints and then two record blocks; an empty list writes 0 and reads back empty.
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionTestHistory> {
        override fun createFromParcel(parcel: Parcel): QuestionTestHistory {
            val total = parcel.readInt()
            val last_page = parcel.readInt()
            val current_page = parcel.readInt()
            val adopt_count = parcel.readInt()
            val not_through_count = parcel.readInt()
            val dataSize = parcel.readInt()
            val data = ArrayList<QuestionTestList>(dataSize)
            // Each record is read by QuestionTestList itself, so this relies on it reading exactly
            // the fields its writeToParcel wrote, with no per-record marker.
            repeat(dataSize) {
                data.add(QuestionTestList.createFromParcel(parcel))
            }
            return QuestionTestHistory(
                total, last_page, current_page,
                adopt_count, not_through_count, data
            )
        }

        override fun newArray(size: Int): Array<QuestionTestHistory?> {
            return arrayOfNulls(size)
        }
    }
}
