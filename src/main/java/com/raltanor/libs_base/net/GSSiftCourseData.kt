/*
 * Wraps the first level of filter options for Parcel transport, writing the list size and then
 * each GSSiftCourseItem inline, one after another.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

// 筛选条件第一层model
data class GSSiftCourseData(
    val options: List<GSSiftCourseItem> // 选项
) : Parcelable {

    // Parcelable 方法实现
    companion object CREATOR : Parcelable.Creator<GSSiftCourseData> {
        override fun createFromParcel(parcel: Parcel): GSSiftCourseData {
            return GSSiftCourseData(
                mutableListOf<GSSiftCourseItem>().apply {
                    // Exactly this many items must be read, because each item's fields follow
                    // directly and a wrong count would misalign every later read.
                    val size = parcel.readInt() // 读取列表大小
                    for (i in 0 until size) {
                        add(GSSiftCourseItem.CREATOR.createFromParcel(parcel)) // 读取每个元素
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GSSiftCourseData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(options.size) // 写入列表大小
        options.forEach { it.writeToParcel(parcel, flags) } // 写入每个元素
    }
}
