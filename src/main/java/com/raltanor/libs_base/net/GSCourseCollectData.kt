/*
 * Carries a list of collected-course items through an Android Parcel. The list size goes first,
 * followed by each item written by its own writeToParcel. Reading takes the size back and rebuilds
 * that many items through GSCourseCollectItem.createFromParcel.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseCollectData constructor(
    val list: List<GSCourseCollectItem>,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            list.let {
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(out,flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GSCourseCollectData> {
        override fun createFromParcel(parcel: Parcel): GSCourseCollectData {
            parcel.run {
                // The loop trusts this count to match the number of items written, so a list of 3
                // reads exactly 3 entries.
                val size = readInt()
                val list  = ArrayList<GSCourseCollectItem>(size)
                var index = 0
                while (index < size){
                    list.add(
                        GSCourseCollectItem.createFromParcel(parcel)
                    )
                    index++
                }
                return GSCourseCollectData(list = list)
            }
        }

        override fun newArray(size: Int): Array<GSCourseCollectData?> {
            return arrayOfNulls(size)
        }
    }
}
