/*
 * Wraps a list of mock test items as a Parcelable. The list is flattened as its count followed by
 * each item's fields, and createFromParcel reads the count and then rebuilds that many items from
 * the same parcel.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSMockTestData(
    val list: List<GSMockTestItemData>,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        //  writing each item of the list
        for (item in list) {
            // Each item writes its fields straight into dest with no marker between items, so only
            // the leading count tells the reader where the list ends.
            item.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<GSMockTestData> {
        override fun createFromParcel(parcel: Parcel): GSMockTestData {
            // reading size of the list
            val size = parcel.readInt()
            // The count presizes the list; a count of zero gives an empty list and skips the loop.
            val list = ArrayList<GSMockTestItemData>(size)
            for (i in 0 until size) {
                list.add(GSMockTestItemData.createFromParcel(parcel))
            }
            return GSMockTestData(list)
        }

        override fun newArray(size: Int): Array<GSMockTestData?> {
            return arrayOfNulls<GSMockTestData>(size)
        }

    }
}
