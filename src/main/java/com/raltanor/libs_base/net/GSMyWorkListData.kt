/*
 * Parcels a page of homework items together with its pagination: the item count, each
 * GSMyWorkListItem, then the Pagination, and createFromParcel reads the same sequence back.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 作业列表
 *
 * @property list
 * @property pagination 分页信息
 */
data class GSMyWorkListData(
        val list: List<GSMyWorkListItem>,
        val pagination: Pagination
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
        pagination.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSMyWorkListData> {
        override fun createFromParcel(parcel: Parcel): GSMyWorkListData {
            // The count drives the loop, so a count of 0 leaves the list empty and the next bytes
            // are read straight as Pagination.
            val size = parcel.readInt()
            val listTmp = ArrayList<GSMyWorkListItem>()
            for (i in 0 until  size) {
                listTmp.add(GSMyWorkListItem.CREATOR.createFromParcel(parcel))
            }
            return GSMyWorkListData(
                listTmp,
                Pagination.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GSMyWorkListData?> {
            return arrayOfNulls(size)
        }
    }
}
