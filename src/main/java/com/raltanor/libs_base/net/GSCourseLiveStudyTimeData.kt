/*
 * Sends three integer time totals through a Parcel as a fixed sequence of ints, which Creator
 * reads back in the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseLiveStudyTimeData(
        val total_live_time: Int,
        val total_watch_time: Int,
        val total_record_watch_time: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total_live_time)
        parcel.writeInt(total_watch_time)
        parcel.writeInt(total_record_watch_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GSCourseLiveStudyTimeData> {
        override fun createFromParcel(parcel: Parcel): GSCourseLiveStudyTimeData {
            // Kotlin evaluates these arguments left to right, so the reads line up with the write
            // order live, watch, record; swapping either side would mix up the values without any
            // error.
            return GSCourseLiveStudyTimeData(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GSCourseLiveStudyTimeData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GSCourseLiveStudyTimeData> = Creator()
    }
}
