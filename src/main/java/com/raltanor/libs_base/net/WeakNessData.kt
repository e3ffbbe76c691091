/*
 * Holds one page of results (total, page size, current and last page) plus a list of TestCenter
 * items, and moves it through a Parcel. writeToParcel and createFromParcel must use the same
 * sequence: four paging integers, the item count, then each item in list order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class WeakNessData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    var data: MutableList<TestCenter>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(total)
            writeInt(per_page)
            writeInt(current_page)
            writeInt(last_page)
            // The count goes before the items so the reader knows how many TestCenter records
            // follow; an empty list writes 0 and no items.
            writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeakNessData> {
        override fun createFromParcel(parcel: Parcel): WeakNessData {
            val total = parcel.readInt()
            val perPage = parcel.readInt()
            val currentPage = parcel.readInt()
            val lastPage = parcel.readInt()
            val dataSize = parcel.readInt()
            val data = mutableListOf<TestCenter>()
            for (i in 0 until dataSize) {
                data.add(TestCenter.CREATOR.createFromParcel(parcel))
            }
            return WeakNessData(total, perPage, currentPage, lastPage, data)
        }

        override fun newArray(size: Int): Array<WeakNessData?> {
            return arrayOfNulls(size)
        }
    }
}
