/*
 * Carries one order's major details (IDs, region and status codes, names, cover image) and lets
 * Android flatten it into a Parcel and rebuild it. A Parcel holds no field names, so writeToParcel
 * and CREATOR.createFromParcel must handle the eleven fields in the same order and with the same
 * types.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户订单专业信息
 * */
data class StudyHomeMyP01MajorProductData(
    val major_id: Long, //专业id
    val region: Int, //1 内地 2 港澳台 3 海外
    val major_name: String, //专业名称
    val layer: Int, //层次编码
    val layer_name: String, //层次名称
    val status: Int,//学历状态 0待考试 1已考试 2处理中的订单待选课 3处理中的订单已选课 4处理中的订单继续报考 5已结束订单
    val material_id: Long, //订单开班级别id
    val subject_id: Long,
    val school_name: String, //学校名称
    val cover_img: String, //封面
    val education_name: String, //院校名称
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are written by position, in constructor order. Changing this order without matching
     * createFromParcel misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(major_id)
        dest.writeInt(region)
        dest.writeString(major_name)
        dest.writeInt(layer)
        dest.writeString(layer_name)
        dest.writeInt(status)
        dest.writeLong(material_id)
        dest.writeLong(subject_id)
        dest.writeString(school_name)
        dest.writeString(cover_img)
        dest.writeString(education_name)
    }

    companion object CREATOR : Parcelable.Creator<StudyHomeMyP01MajorProductData> {
        /**
         * Arguments are read in the order writeToParcel wrote them. A string read back as null
         * makes its !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): StudyHomeMyP01MajorProductData {
            return StudyHomeMyP01MajorProductData(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StudyHomeMyP01MajorProductData?> {
            return arrayOfNulls(size)
        }
    }
}
