/*
 * Pairs a page of GSStudyLogItem entries with a Pagination and parcels both. The layout is the
 * item count, each item's fields inline, then the pagination. createFromParcel reads in that same
 * order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSStudyLogList(val list:List<GSStudyLogItem>,val pagination:Pagination) :Parcelable {
    companion object CREATOR : Parcelable.Creator<GSStudyLogList> {
        override fun createFromParcel(parcel: Parcel): GSStudyLogList {
            val logItemList = arrayListOf<GSStudyLogItem>()
            // The count must be read before the items because it tells how many item blocks
            // follow.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Items carry no per-item marker. For example, a size of 2 means two consecutive
                // item reads, then the pagination.
                logItemList.add(i, GSStudyLogItem.CREATOR.createFromParcel(parcel))
            }

            return GSStudyLogList(
                logItemList,
                Pagination.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<GSStudyLogList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Pagination is written last, so the reader finds it right after the final item.
        pagination.writeToParcel(parcel, flags)
    }
}
