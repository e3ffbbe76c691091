/*
 * Holds one planned course and writes its five fields to a Parcel in a fixed order.
 * createFromParcel reads them back in that order, so both sides must change together.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 学历规划课程
 * */
data class StudyHomeSubjectItemData(
    var id: Long, //课程id
    val subject_number: String, //课程编号
    val subject_name: String, //课程名称
    var study_material_id: Long, //学习资料
    val cover: String //封面
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * StudyHomeSubjectListData calls this directly for each item, so these five writes also set
     * the layout inside a list parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(subject_number)
        dest.writeString(subject_name)
        dest.writeLong(study_material_id)
        dest.writeString(cover)
    }

    companion object CREATOR : Parcelable.Creator<StudyHomeSubjectItemData> {
        override fun createFromParcel(parcel: Parcel): StudyHomeSubjectItemData {
            // A null string in the parcel makes the matching !! throw NullPointerException.
            return StudyHomeSubjectItemData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StudyHomeSubjectItemData?> {
            return arrayOfNulls(size)
        }
    }
}
