/*
 * Holds one page of system messages and makes that page Parcelable. The four paging numbers are
 * written first. The item list follows, with a count written before the items.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MsgSystemData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<MsgSystemItemData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(per_page)
        parcel.writeInt(current_page)
        parcel.writeInt(last_page)
        // The count is written before the items so the reader knows how many items to read. For
        // example, 3 items gives five ints followed by three item records, and an empty list gives
        // a count of 0 with nothing after it.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgSystemData> {
        /**
         * The reads mirror writeToParcel: four paging ints, then the count, then that many items.
         */
        override fun createFromParcel(parcel: Parcel): MsgSystemData {
            val total = parcel.readInt()
            val per_page = parcel.readInt()
            val current_page = parcel.readInt()
            val last_page = parcel.readInt()
            val count = parcel.readInt()
            val items = ArrayList<MsgSystemItemData>(count)
            for (i in 0 until count) {
                // parcelableCreator returns MsgSystemItemData's creator, which reads one item per
                // pass.
                items.add(parcelableCreator<MsgSystemItemData>().createFromParcel(parcel)!!)
            }
            return MsgSystemData(
                total,
                per_page,
                current_page,
                last_page,
                items
            )
        }

        override fun newArray(size: Int): Array<MsgSystemData?> {
            return arrayOfNulls(size)
        }
    }
}
