/*
 * Parcels one page of live-session results as four paging ints, then an item count, then each
 * BuyLiveItemData written inline. createFromParcel follows that order and rebuilds the items one
 * at a time.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class BuyLiveListData(
        val total: Int,
        val per_page: Int,
        val current_page: Int,
        val last_page: Int,
        val data: MutableList<BuyLiveItemData>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(per_page)
        parcel.writeInt(current_page)
        parcel.writeInt(last_page)
        // Items have no length header of their own, so the reader relies on this count to know how
        // many item records follow.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyLiveListData> {
        override fun createFromParcel(parcel: Parcel): BuyLiveListData {
            val total = parcel.readInt()
            val per_page = parcel.readInt()
            val current_page = parcel.readInt()
            val last_page = parcel.readInt()
            val data = mutableListOf<BuyLiveItemData>()
            // also passes the count read just after last_page to the loop. A count of 0 leaves
            // data empty.
            parcel.readInt().also {
                for (i in 0 until it) {
                    data.add(BuyLiveItemData.createFromParcel(parcel))
                }
            }
            return BuyLiveListData(total, per_page, current_page, last_page, data)
        }

        override fun newArray(size: Int): Array<BuyLiveListData?> {
            return arrayOfNulls(size)
        }
    }
}
