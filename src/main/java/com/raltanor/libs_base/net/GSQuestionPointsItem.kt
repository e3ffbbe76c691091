/*
 * Holds one exam point and writes it to a Parcel as two longs, two strings, an int and a string,
 * reading them back in that same order. GSQuestionPointsData writes and reads these items one
 * after another in a shared parcel, so any change here shifts every item that follows.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSQuestionPointsItem(
    val point_id: Long, // 考点id
    val section_id: Long, // 考点所属章节的id
    val examination_point_type: String, // 考点分类
    val chapter_name: String, // 考点名称
    val questions_num: Int, // 考点包含的题目数量
    val examination_point_type_name: String // 考点类型标签
) : Parcelable {

    // Parcelable 方法实现
    companion object CREATOR : Parcelable.Creator<GSQuestionPointsItem> {
        override fun createFromParcel(parcel: Parcel): GSQuestionPointsItem {
            // The three strings are read with !!, which holds because each was written from a
            // non-null String property.
            return GSQuestionPointsItem(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GSQuestionPointsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(point_id)
        parcel.writeLong(section_id)
        parcel.writeString(examination_point_type)
        parcel.writeString(chapter_name)
        parcel.writeInt(questions_num)
        parcel.writeString(examination_point_type_name)
    }
}
