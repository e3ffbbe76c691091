/*
 * Holds the ids, times and codes of a smart answer record as seven numeric fields and writes them
 * as five longs, then two ints, which createFromParcel reads back in the same order.
 * GSCourseSmartAnswerSheetsData calls this writeToParcel and CREATOR directly inside its own
 * parcel, so changing this order also shifts everything that follows there.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseSmartAnswerInfo(
    val question_record_id:Long,
    val last_submit_second:Long, //最后提交时间
    val second:Long,
    val section_id:Long,
    val test_paper_id:Long,
    val status:Int,
    val exercise_type:Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(question_record_id)
        parcel.writeLong(last_submit_second)
        parcel.writeLong(second)
        parcel.writeLong(section_id)
        parcel.writeLong(test_paper_id)
        // status and exercise_type are ints, so each takes a readInt on the read side, not a
        // readLong.
        parcel.writeInt(status)
        parcel.writeInt(exercise_type)
    }

    companion object CREATOR : Parcelable.Creator<GSCourseSmartAnswerInfo> {
        override fun createFromParcel(parcel: Parcel): GSCourseSmartAnswerInfo {
            return GSCourseSmartAnswerInfo(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GSCourseSmartAnswerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
