/*
 * Carries one page of note items with its paging info and moves both through an Android Parcel.
 * The Parcel constructor must read in the order writeToParcel writes: the pagination record first,
 * then the item count, then each item.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSNoteListData(
    //分页
    val pagination: Pagination,
    //内容列表
    val list: MutableList<GSNoteItemData>
) : Parcelable {
    /**
     * The count read here sizes the list, and each item then reads its own record in turn, so a
     * count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        Pagination.CREATOR.createFromParcel(parcel),
        MutableList(parcel.readInt()) { GSNoteItemData.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pagination.writeToParcel(parcel, flags)
        // size followed by the items themselves, without per-item null markers
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0

    }

    companion object CREATOR : Parcelable.Creator<GSNoteListData> {
        override fun createFromParcel(parcel: Parcel): GSNoteListData {
            return GSNoteListData(parcel)
        }

        override fun newArray(size: Int): Array<GSNoteListData?> {
            return arrayOfNulls(size)
        }
    }

}
