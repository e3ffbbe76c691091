/*
 * Holds one page of history, with paging numbers and a list of PracticeData entries, and moves it
 * through a Parcel. createFromParcel reads values in exactly the order writeToParcel writes them,
 * so changing the order in one needs the same change in the other.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class WrongTestHistory(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: MutableList<PracticeData>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(total)
            writeInt(per_page)
            writeInt(current_page)
            writeInt(last_page)
            writeInt(data.size)

            data.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WrongTestHistory> {
        override fun createFromParcel(parcel: Parcel): WrongTestHistory {
            val total = parcel.readInt()
            val perPage = parcel.readInt()
            val currentPage = parcel.readInt()
            val lastPage = parcel.readInt()

            val data = mutableListOf<PracticeData>()
            // The size is read only after the four paging integers, where writeToParcel put it; a
            // size of 0 skips the loop and yields an empty list.
            val dataSize = parcel.readInt()
            for (i in 0 until dataSize) {
                data.add(PracticeData.CREATOR.createFromParcel(parcel))
            }

            return WrongTestHistory(total, perPage, currentPage, lastPage, data)
        }

        override fun newArray(size: Int): Array<WrongTestHistory?> {
            return arrayOfNulls(size)
        }
    }
}
