/*
 * Bundles a pagination object with a page of GSMyTestItemData records for Parcel transfer. The
 * layout is the pagination block, then an int count, then each item in turn. createFromParcel must
 * read ListPageData first, because both share the same parcel read position.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSMyTestListData (
    val pagination :ListPageData,
    val list : List<GSMyTestItemData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pagination.writeToParcel(parcel,flags)
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GSMyTestListData> {
        override fun createFromParcel(parcel: Parcel): GSMyTestListData {
            val pagination =  ListPageData.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val listData = mutableListOf<GSMyTestItemData>()
            // An empty list writes a count of 0, so this loop reads nothing and an empty list is
            // rebuilt.
            for (i in 0 until size){
                listData.add(i,GSMyTestItemData.CREATOR.createFromParcel(parcel))
            }
            return GSMyTestListData(pagination,listData.toMutableList())
        }

        override fun newArray(size: Int): Array<GSMyTestListData?> = Array(size){ null }
    }
}
