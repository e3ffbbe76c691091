/*
 * Holds figures for one question bank section together with its name, and writes them to an
 * Android Parcel as a long, two ints and two strings in a fixed order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSQuestionBankDetailsData(
    //章节
    val section_id: Long,
    //题目总数
    val total_num: Int,
    //学习人数
    val study_time: Int,
    //正确率
    val right_percent: String,
    //章节名称
    val name: String
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and each readString()!! throws
     * a NullPointerException if the parcel holds a null string at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(section_id)
        parcel.writeInt(total_num)
        parcel.writeInt(study_time)
        parcel.writeString(right_percent)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSQuestionBankDetailsData> {
        override fun createFromParcel(parcel: Parcel): GSQuestionBankDetailsData {
            return GSQuestionBankDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<GSQuestionBankDetailsData?> {
            return arrayOfNulls(size)
        }
    }

}
