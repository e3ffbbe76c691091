/*
 * Moves the result of a course exercise submission through a Parcel: record id, elapsed seconds,
 * name, an optional count and score, and per-question score entries. writeToParcel and the parcel
 * constructor must keep the same field order. The optional count is guarded by a 0/1 flag, and the
 * list is written as its size followed by each entry.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 提交课程习题的实体
 */
data class GSCourseQuestionSubmitData(
    val question_record_id: Long,                               // 提交习题的记录ID
    val total_second: Long,                                     // 记录提交习题花费时间
    val name: String,                                           // 名称
    val total_num: Int?,                                        // 习题条数
    val total_score: String?,                                   // 习题总分数，可能为空
    val question_score_list: List<GSCourseQuestionSubmitScoreData>,    // GSCourseQuestionSubmitScoreData集合
) : Parcelable {
    /**
     * Fields are read in writeToParcel's order. The name uses !!, so a null there fails.
     * total_score keeps whatever readString returns, including null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<GSCourseQuestionSubmitScoreData>(size).apply {
                // Reads exactly size entries, each consuming its own serialized fields in turn.
                // For example, size 3 reads three entries, and size 0 yields an empty list.
                for (i in 0 until size) {
                    val data: GSCourseQuestionSubmitScoreData = GSCourseQuestionSubmitScoreData.CREATOR.createFromParcel(parcel)
                    add(data)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(question_record_id)
        parcel.writeLong(total_second)
        parcel.writeString(name)
        // The flag keeps null apart from a real count. A count of 0 is written as 1 then 0, so it
        // is never mistaken for an absent value.
        if (total_num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_num)
        }
        parcel.writeString(total_score)
        // The size goes first so the constructor knows how many entries to read back.
        parcel.writeInt(question_score_list.size)
        question_score_list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSCourseQuestionSubmitData> {
        override fun createFromParcel(parcel: Parcel): GSCourseQuestionSubmitData {
            return GSCourseQuestionSubmitData(parcel)
        }

        override fun newArray(size: Int): Array<GSCourseQuestionSubmitData?> {
            return arrayOfNulls(size)
        }
    }
}
