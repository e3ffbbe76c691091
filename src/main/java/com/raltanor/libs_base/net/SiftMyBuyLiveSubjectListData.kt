/*
 * Parcels a list of subject items as a count followed by each item's fields inline, reusing the
 * item's own write and read methods.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SiftMyBuyLiveSubjectListData(val list: List<SiftMyBuyLiveSubjectItem>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SiftMyBuyLiveSubjectListData> {
        override fun createFromParcel(parcel: Parcel): SiftMyBuyLiveSubjectListData {
            // The count prefix tells the reader how many items follow; for two items the parcel
            // holds 2, then two groups of int, string, string, int.
            val len = parcel.readInt()
            // MutableList calls the initializer len times in index order, so each call consumes
            // exactly one item's fields.
            return SiftMyBuyLiveSubjectListData(MutableList(len) {
                SiftMyBuyLiveSubjectItem.createFromParcel(parcel)
            })
        }

        override fun newArray(size: Int): Array<SiftMyBuyLiveSubjectListData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(dest, flags)
        }
    }

}
