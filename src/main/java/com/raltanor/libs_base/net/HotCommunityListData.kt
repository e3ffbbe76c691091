/*
 * Moves one page of a paged HomeCommunityItem list through an Android Parcel, with the same layout
 * as GoodsLiveListData: four Int page counters, an item count, then each item through its own
 * writeToParcel.
 */
package com.raltanor.libs_base.net

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class HotCommunityListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<HomeCommunityItem>,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HotCommunityListData> {
        override fun createFromParcel(parcel: Parcel): HotCommunityListData {
            // Arguments are evaluated left to right, so the four counters are read before the
            // count and the items, matching writeToParcel.
            return HotCommunityListData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                MutableList(parcel.readInt()) { HomeCommunityItem.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<HotCommunityListData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(per_page)
        parcel.writeInt(current_page)
        parcel.writeInt(last_page)
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // 0 means the parcelled content holds no file descriptors.
        return 0
    }
}
