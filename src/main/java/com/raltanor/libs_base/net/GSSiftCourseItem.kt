/*
 * Holds one second-level filter option and its selection flag, written to a Parcel as a long, a
 * string and an int in that order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

// 筛选条件第二层model
data class GSSiftCourseItem(
    val item_id: Long, // 选项id
    val item_name: String, // 选项名称
    var isCheck:Boolean = false // 是否是选中
) : Parcelable {

    // Parcelable 方法实现
    companion object CREATOR : Parcelable.Creator<GSSiftCourseItem> {
        override fun createFromParcel(parcel: Parcel): GSSiftCourseItem {
            // isCheck comes back true for any nonzero int; writeToParcel writes only 1 or 0, so
            // the flag round-trips unchanged.
            return GSSiftCourseItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0
                        )
        }

        override fun newArray(size: Int): Array<GSSiftCourseItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(item_id)
        parcel.writeString(item_name)
        parcel.writeInt(if (isCheck) 1 else 0) // 将 Boolean 转为 int 写入
    }
}
