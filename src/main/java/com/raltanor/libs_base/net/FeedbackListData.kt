/*
 * Holds one page of feedback results with its paging counters and items. It parcels the page by
 * writing the four counters, then the item count, then each FeedbackItemData inline.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class FeedbackListData(
    val total: Int,
    val per_page: Int,//每页条数
    val current_page: Int,//当前页
    val last_page: Int,//最后页
    val data: MutableList<FeedbackItemData>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<FeedbackItemData>().apply {
            // This count is the data.size written before the items: for 3 items the loop runs 3
            // times, and 0 gives an empty list.
            parcel.readInt().let {
                for (i in 0 until it) {
                    add(FeedbackItemData.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(per_page)
        parcel.writeInt(current_page)
        parcel.writeInt(last_page)
        parcel.writeInt(data.size)
        // Items are written with no type header, so the constructor must read them back through
        // FeedbackItemData.createFromParcel, not through a generic parcelable read.
        for (i in data) {
            i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackListData> {
        override fun createFromParcel(parcel: Parcel): FeedbackListData {
            return FeedbackListData(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackListData?> {
            return arrayOfNulls(size)
        }
    }
}
