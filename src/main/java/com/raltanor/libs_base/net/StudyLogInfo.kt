/*
 * Holds one study-session record (identifiers, start and end times, duration, question count, type
 * and score) and makes it Parcelable for passing across Android components. writeToParcel writes
 * every field in declaration order, and the Parcel constructor, called by
 * CREATOR.createFromParcel, reads them back in that same order. Adding or moving a field needs
 * matching edits in both.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class StudyLogInfo(
    var batch_number: String,
    // 学科id
    val subject_id: Long,
    val material_id: Long,
    val relation_id: Long,
    // 开始时间
    var start_time: Long,
    //结束时间
    var end_time: Long,
    //学习时长
    var study_time: Int,
    //做题数量
    val question_number: Int,
    //题目id
    val question_id: String,
    val type: Int,
    //分数
    val score: Int,
    val title: String? = "",
    val subtitle: String? = ""
) : Parcelable {
    /**
     * Arguments are read left to right, matching writeToParcel. If null was written, title and
     * subtitle come back null rather than the "" default. The !! reads throw on a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(batch_number)
        parcel.writeLong(subject_id)
        parcel.writeLong(material_id)
        parcel.writeLong(relation_id)
        parcel.writeLong(start_time)
        parcel.writeLong(end_time)
        parcel.writeInt(study_time)
        parcel.writeInt(question_number)
        parcel.writeString(question_id)
        parcel.writeInt(type)
        parcel.writeInt(score)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<StudyLogInfo> {
        override fun createFromParcel(parcel: Parcel): StudyLogInfo {
            return StudyLogInfo(parcel)
        }

        override fun newArray(size: Int): Array<StudyLogInfo?> {
            return arrayOfNulls(size)
        }
    }
}
