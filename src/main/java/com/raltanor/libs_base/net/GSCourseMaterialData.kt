/*
 * Sends a page of material resources through a Parcel: first the pagination block through its own
 * writeToParcel, then the resource count, then each item. createFromParcel reads these in the same
 * order, so the pagination read must consume exactly what its write produced, or every later read
 * is shifted.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseMaterialData(
    val pagination: ListPageData, val resources: List<GSCourseMaterialItem>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pagination.writeToParcel(parcel, flags)
        parcel.writeInt(resources.size)
        for (item in resources) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GSCourseMaterialData> {
        override fun createFromParcel(parcel: Parcel): GSCourseMaterialData {
            val data = ListPageData.CREATOR.createFromParcel(parcel)
            val readInt = parcel.readInt()
            // The list is sized to the count that was read; for a count of 3 the loop reads three
            // items one after another.
            val data1 = ArrayList<GSCourseMaterialItem>(readInt)
            for (i in 0 until readInt) {
                data1.add(GSCourseMaterialItem.CREATOR.createFromParcel(parcel))
            }


            return GSCourseMaterialData(data, data1)
        }

        override fun newArray(size: Int): Array<GSCourseMaterialData?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GSCourseMaterialData> = Creator()
    }
}
