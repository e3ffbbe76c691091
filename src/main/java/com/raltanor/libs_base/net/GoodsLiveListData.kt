/*
 * Moves one page of a paged GoodsLiveItemData list through an Android Parcel: four Int page
 * counters, then an item count, then the items. Reading follows the exact write order, so any
 * field change must be made in both methods together.
 */
package com.raltanor.libs_base.net

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class GoodsLiveListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<GoodsLiveItemData>,
) :  Parcelable {

    companion object CREATOR : Parcelable.Creator<GoodsLiveListData> {
        override fun createFromParcel(parcel: Parcel): GoodsLiveListData {
            return GoodsLiveListData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                MutableList(parcel.readInt()) { GoodsLiveItemData.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<GoodsLiveListData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel,flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(per_page)
        parcel.writeInt(current_page)
        parcel.writeInt(last_page)
        // The count lets the reader size its list: a count of 3 makes createFromParcel call the
        // item creator three times, and 0 reads nothing.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
