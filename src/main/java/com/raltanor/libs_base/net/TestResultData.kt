/*
 * Parcels a test outcome as four ints, a Long record id and two strings, in one fixed order. The
 * CREATOR follows the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable

data class TestResultData(
    val correct: Int,
    val error: Int,
    val count: Int,
    val score: Int,
    val record_id: Long,
    val date: String,
    val time: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestResultData> = object : Parcelable.Creator<TestResultData> {
            // The four ints come back as correct, error, count and score. If the two sides
            // disagree on this order, values are silently swapped, because every slot has the same
            // type.
            override fun createFromParcel(parcel: android.os.Parcel) = TestResultData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TestResultData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(correct)
        parcel.writeInt(error)
        parcel.writeInt(count)
        parcel.writeInt(score)
        // record_id is written as a Long, so it must be read with readLong. Reading it with
        // readInt would misalign date and time.
        parcel.writeLong(record_id)
        parcel.writeString(date)
        parcel.writeString(time)
    }
}
