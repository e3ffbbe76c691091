/*
 * Holds one page of study log entries together with its paging counters, and writes and reads it
 * through an Android Parcel by hand. writeToParcel writes the four counters, then the entry count,
 * then each entry; createFromParcel must read them back in that exact order, because a parcel
 * carries no field names. Each entry is written by StudyLogData's own writeToParcel and read by
 * its CREATOR.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class StudyLogListData(
        val total:Int,
        val per_page:Int,
        val current_page:Int,
        val last_page:Int,
        val data:List<StudyLogData>
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(per_page)
        parcel.writeInt(current_page)
        parcel.writeInt(last_page)
        // The count goes before the entries so the reader knows how many records to read; a page
        // of 3 writes 3 and then three entries.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel,flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StudyLogListData> {
            override fun createFromParcel(parcel: Parcel): StudyLogListData {
                val total = parcel.readInt()
                val perPage = parcel.readInt()
                val currentPage = parcel.readInt()
                val lastPage = parcel.readInt()
                val dataSize = parcel.readInt()
                
                // Sized up front from the count that was read, so adding the entries needs no
                // regrowth.
                val dataList = ArrayList<StudyLogData>(dataSize)
                repeat(dataSize) {
                    // Each call moves the shared parcel position past one entry, so the entries
                    // come back in their written order.
                    dataList.add(StudyLogData.CREATOR.createFromParcel(parcel))
                }
                
                return StudyLogListData(
                    total = total,
                    per_page = perPage,
                    current_page = currentPage,
                    last_page = lastPage,
                    data = dataList
                )
            }

            override fun newArray(size: Int): Array<StudyLogListData?> = arrayOfNulls(size)
        }
    }
}
