/*
 * Carries one answer option of a question and turns it into a Parcel and back. Because a Parcel
 * has no field names, writeToParcel and createFromParcel must handle the fields in the same order
 * and with the same types. Each nullable Boolean is stored as a presence int followed by an
 * optional value int.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSQuestionOptionsData(
    val option_id: Long, // 选项ID
    val section_questions_id: Long, // 选项所属的题目ID
    val version: Int, // 选项的版本
    val name: String, // 选项名称
    var itemType: Int, // 选项类型
    var isChecked: Boolean?=null, // 选项是否选中
    var isCurrent: Boolean?=null, // 是否为当前选项
    var user_answer:String?=null // 用户的作答
) : Parcelable {

    // Parcelable 方法实现
    companion object CREATOR : Parcelable.Creator<GSQuestionOptionsData> {
        override fun createFromParcel(parcel: Parcel): GSQuestionOptionsData {
            // Arguments run left to right, so the reads follow the write order; name can use !!
            // because it is always written from a non-null String.
            return GSQuestionOptionsData(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GSQuestionOptionsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(option_id)
        parcel.writeLong(section_questions_id)
        parcel.writeInt(version)
        parcel.writeString(name)
        parcel.writeInt(itemType)
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, which the
        // reader turns back into null without a second read.
        parcel.writeInt(if (isChecked == null) 0 else 1) // 0 表示 null
        if (isChecked != null) {
            parcel.writeInt(if (isChecked!!) 1 else 0) // 写入 Boolean 的值
        }

        parcel.writeInt(if (isCurrent == null) 0 else 1) // 0 表示 null
        if (isCurrent != null) {
            parcel.writeInt(if (isCurrent!!) 1 else 0) // 写入 Boolean 的值
        }
        parcel.writeString(user_answer)
    }
}
