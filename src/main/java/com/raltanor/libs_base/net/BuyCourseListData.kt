/*
 * Parcels one page of purchased-course results as four paging ints, then an item count, then each
 * BuyCourseItemData written inline by its own writeToParcel. createFromParcel reads back in the
 * same order and collects the items into a new mutable list.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class BuyCourseListData(
        val total: Int,
        val per_page: Int,
        val current_page: Int,
        val last_page: Int,
        val data: List<BuyCourseItemData>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(per_page)
        parcel.writeInt(current_page)
        parcel.writeInt(last_page)
        // The size goes before the items because items carry no header of their own. For two
        // items, the stream is the four ints, then 2, then each item's long, three strings and
        // int.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyCourseListData> {
        override fun createFromParcel(parcel: Parcel): BuyCourseListData {
            val total = parcel.readInt()
            val per_page = parcel.readInt()
            val current_page = parcel.readInt()
            val last_page = parcel.readInt()
            val data = mutableListOf<BuyCourseItemData>()
            val dataSize = parcel.readInt()
                // A count of zero or less gives an empty range, so no items are read.
                for (i in 0 until dataSize) {
                    data.add(BuyCourseItemData.createFromParcel(parcel))
                }
            return BuyCourseListData(
                    total,
                    per_page,
                    current_page,
                    last_page,
                    data
            )
        }

        override fun newArray(size: Int): Array<BuyCourseListData?> {
            return arrayOfNulls(size)
        }
    }
}
