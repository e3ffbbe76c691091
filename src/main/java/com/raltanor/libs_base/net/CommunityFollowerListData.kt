/*
 * Holds one page of the follow list, its paging counters and the user entries, as a Parcelable.
 * The four counters are written first, then the item count, then each item through the item
 * class's own writeToParcel; createFromParcel reads them back in the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * Community 关注列表
 */
data class CommunityFollowerListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<CommunityFollowerItemData>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(per_page)
        dest.writeInt(current_page)
        dest.writeInt(last_page)
        // The count prefix tells the reader how many item records follow, e.g. 3 entries write 3
        // and then three eight-field records.
        dest.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommunityFollowerListData> {
        override fun createFromParcel(parcel: Parcel): CommunityFollowerListData {
            val total = parcel.readInt()
            val per_page = parcel.readInt()
            val current_page = parcel.readInt()
            val last_page = parcel.readInt()
            val size = parcel.readInt()
            val list = ArrayList<CommunityFollowerItemData>(size)
            for (i in 0 until size) {
                // Each call consumes one item record and advances the parcel position past it.
                list.add(CommunityFollowerItemData.CREATOR.createFromParcel(parcel))
            }
            return CommunityFollowerListData(total, per_page, current_page, last_page, list)
        }

        override fun newArray(size: Int): Array<CommunityFollowerListData?> = arrayOfNulls(size)
    }
}
