/*
 * One test-history record that QuestionTestHistory writes inline into its own parcel. Its reader
 * must consume exactly the five fields its writer emits, in the same order: a long id, then four
 * strings.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class QuestionTestList(
    val id: Long,
    val score: String,
    val date: String,
    val time: String,
    val real_question_time_txt: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(score)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(real_question_time_txt)
    }

    companion object CREATOR : Parcelable.Creator<QuestionTestList> {
        override fun createFromParcel(parcel: Parcel): QuestionTestList {
            val id = parcel.readLong()
            // The writer only passes non-null strings, so these reads return non-null for its own
            // parcels. A parcel written any other way could yield null here, which would make !!
            // throw.
            val score = parcel.readString()!!
            val date = parcel.readString()!!
            val time = parcel.readString()!!
            val real_question_time_txt = parcel.readString()!!
            return QuestionTestList(id, score, date, time, real_question_time_txt)
        }

        override fun newArray(size: Int): Array<QuestionTestList?> {
            return arrayOfNulls(size)
        }
    }
}
