/*
 * Holds one page of tag groups with its paging counters. It parcels them as four ints (total,
 * per_page, current_page, last_page), then the group count, then each group's data.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class AllCourseListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<AllCourseItemData>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AllCourseListData> {
        override fun createFromParcel(parcel: Parcel): AllCourseListData {
            // The four counters are read in the order writeToParcel writes them. Because all four
            // are ints, swapping any two would mix up the paging values without any error.
            val total = parcel.readInt()
            val perPage = parcel.readInt()
            val currentPage = parcel.readInt()
            val lastPage = parcel.readInt()
            // items are written back to back after their count, without per-item markers
            val size = parcel.readInt()
            val data = ArrayList<AllCourseItemData>(size)
            for (i in 0 until size) {
                data.add(AllCourseItemData.CREATOR.createFromParcel(parcel))
            }
            return AllCourseListData(
                total,
                perPage,
                currentPage,
                lastPage,
                data
            )
        }

        override fun newArray(size: Int): Array<AllCourseListData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(per_page)
        dest.writeInt(current_page)
        dest.writeInt(last_page)
        // The data is nested, because each group then writes its own product count and products. A
        // page with 2 groups of 3 products holds 2, then 3, three products, a name and an id,
        // twice.
        dest.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
    }


}
