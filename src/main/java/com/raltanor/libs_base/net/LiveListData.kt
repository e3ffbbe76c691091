/*
 * Moves one page of a paged live list through Android parcels, holding four page counters and the
 * page's items. writeToParcel and CREATOR must keep the same field order: four ints, then an item
 * count, then each item in its own parcel form.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class LiveListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: MutableList<LiveListItemData>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveListData> = object : Parcelable.Creator<LiveListData> {
            override fun createFromParcel(parcel: Parcel): LiveListData {
                return LiveListData(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    mutableListOf<LiveListItemData>().apply {
                        // Reads as many items as the stored count says, so three items give three
                        // reads and a count of 0 leaves the list empty.
                        repeat(parcel.readInt()) {
                            add(LiveListItemData.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<LiveListData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(per_page)
        parcel.writeInt(current_page)
        parcel.writeInt(last_page)
        // The size goes before the items so the reader knows how many item records follow.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }
}
