/*
 * Carries one page of course products, with its paging counters, across an Android Parcel. The
 * four counters come first, then the item count, then each CourseGoodsItemData written in place by
 * its own writeToParcel. CREATOR reverses that sequence, so item parsing depends on the item class
 * keeping its own order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CourseGoodsListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: MutableList<CourseGoodsItemData>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(per_page)
        dest.writeInt(current_page)
        dest.writeInt(last_page)
        // The count goes before the items so the reader knows how many to parse. An empty page
        // writes 0 and no items.
        dest.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CourseGoodsListData> {
        override fun createFromParcel(parcel: Parcel): CourseGoodsListData {
            return CourseGoodsListData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                run {
                    // With size 3, the loop calls the item creator three times. Each call consumes
                    // exactly one item's fields.
                    val size = parcel.readInt()
                    val list = ArrayList<CourseGoodsItemData>(size)
                    var i = 0
                    while (i != size) {
                        list.add(CourseGoodsItemData.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<CourseGoodsListData?> {
            return arrayOfNulls(size)
        }
    }
}
