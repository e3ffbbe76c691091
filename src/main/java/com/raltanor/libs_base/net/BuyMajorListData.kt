/*
 * Parcels one page of MajorInfo results as four paging ints, then an item count, then each
 * MajorInfo written by its own writeToParcel. createFromParcel reads back in that order and hands
 * each element to MajorInfo.createFromParcel, so this layout depends on MajorInfo's write and read
 * staying symmetric.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class BuyMajorListData(
        val total: Int,
        val per_page: Int,
        val current_page: Int,
        val last_page: Int,
        val data: MutableList<MajorInfo>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(per_page)
        parcel.writeInt(current_page)
        parcel.writeInt(last_page)
        // The count precedes the elements so the reader knows how many MajorInfo records to
        // consume. With three items, the stream is the four ints, then 3, then three MajorInfo
        // blocks back to back.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyMajorListData> {
        override fun createFromParcel(parcel: Parcel): BuyMajorListData {
            val total = parcel.readInt()
            val per_page = parcel.readInt()
            val current_page = parcel.readInt()
            val last_page = parcel.readInt()
            val data = mutableListOf<MajorInfo>()
            parcel.readInt().also {
                for (i in 0 until it) {
                    data.add(MajorInfo.createFromParcel(parcel))
                }
            }
            return BuyMajorListData(
                    total,
                    per_page,
                    current_page,
                    last_page,
                    data
            )
        }

        override fun newArray(size: Int): Array<BuyMajorListData?> {
            return arrayOfNulls(size)
        }
    }
}
