/*
 * Parcels a list of sift items by writing the list size and then each item in turn. The creator
 * reads back that count and then that many items, in the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class BiGuoCourseSiftData(val list: List<BiGuoCourseSiftItemData>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        // Items go through their own writeToParcel rather than writeParcelable, so no class name
        // is stored. The reader must therefore call the item creator directly.
        list.forEach { it.writeToParcel(parcel,flags) }
    }

    companion object CREATOR : Parcelable.Creator<BiGuoCourseSiftData> {
        override fun createFromParcel(parcel: Parcel): BiGuoCourseSiftData {
            val listSize = parcel.readInt()
            val tempList = mutableListOf<BiGuoCourseSiftItemData>()
            // A count of zero yields an empty list.
            for (i in 0 until listSize) {
                tempList.add(BiGuoCourseSiftItemData.createFromParcel(parcel))
            }
            return BiGuoCourseSiftData(
               tempList
            )
        }

        override fun newArray(size: Int): Array<BiGuoCourseSiftData?> {
            return arrayOfNulls(size)
        }
    }
}
