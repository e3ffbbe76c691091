/*
 * Holds four paging numbers (page, limit, total, page_total) and parcels them as four ints,
 * written and read back in one fixed order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class ListPageData(
    val page: Int,
    val limit: Int,
    val total: Int,
    val page_total : Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ListPageData> {
        override fun createFromParcel(parcel: Parcel): ListPageData {
            // The first two reads fill page and limit by position; the local names have no effect
            // on which field gets which value.
            val pageNo = parcel.readInt()
            val pageSize = parcel.readInt()
            val total = parcel.readInt()
            val page_total = parcel.readInt()
            return ListPageData(pageNo, pageSize, total,page_total)
        }

        override fun newArray(size: Int): Array<ListPageData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(page)
        out.writeInt(limit)
        out.writeInt(total)
        out.writeInt(page_total)
    }

}
