/*
 * Holds one study-log record (session times, date parts, study duration, homework answer count and
 * score, course and relation ids, titles) and parcels it by hand. writeToParcel writes all 17
 * properties in constructor order, and CREATOR.createFromParcel reads them back positionally with
 * matching types. A change to either side must be mirrored on the other, or every later value is
 * misread.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSStudyLogItem(
    var batch_number: String,
    val relation_id: Long,
    val type: Int,
    var start_time: Long,
    var end_time: Long,
    var year: Int,
    var month: Int,
    var day: Int,
    var study_time: Int, //学习时长
    val question_count: Int = 0, //作业答题道数
    val score: String = "0", //作业得分,
    val sour: Int = 0, //是否答对
    val course_id: Long = 0,
    val relation_type: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    var isLastData: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GSStudyLogItem> {
        override fun createFromParcel(parcel: Parcel): GSStudyLogItem {
            // Arguments are positional, so each read's type must match the write at the same step.
            // For example, the Long for course_id follows the Int for sour. The !! string reads
            // depend on writeToParcel writing only non-null Strings.
            return GSStudyLogItem(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        /**
         * Supplies an empty typed array of nulls for the Parcelable.Creator contract.
         */
        override fun newArray(size: Int): Array<GSStudyLogItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(batch_number)
        parcel.writeLong(relation_id)
        parcel.writeInt(type)
        parcel.writeLong(start_time)
        parcel.writeLong(end_time)
        parcel.writeInt(year)
        parcel.writeInt(month)
        parcel.writeInt(day)
        parcel.writeInt(study_time)
        parcel.writeInt(question_count)
        // score is parcelled as a String (default "0"), not as a number.
        parcel.writeString(score)
        parcel.writeInt(sour)
        parcel.writeLong(course_id)
        parcel.writeInt(relation_type)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The Boolean travels as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isLastData) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
