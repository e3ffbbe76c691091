/*
 * Wraps a list of GSCourseSmartChapterTypeItem and parcels it as a count followed by each item's
 * own writeToParcel output. createFromParcel reads the count, then that many items through the
 * item type's creator.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GSCourseSmartChapterTypeData(
    val list:MutableList<GSCourseSmartChapterTypeItem>,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GSCourseSmartChapterTypeData> {
        override fun createFromParcel(parcel: Parcel): GSCourseSmartChapterTypeData {
            // A count of 0 gives an empty list. The ArrayList is presized to the count, so a count
            // of 3 reserves capacity 3.
            val arrSize = parcel.readInt()
            val list = ArrayList<GSCourseSmartChapterTypeItem>(arrSize)
            repeat(arrSize){
                list.add(parcelableCreator<GSCourseSmartChapterTypeItem>().createFromParcel(parcel))
            }
            return GSCourseSmartChapterTypeData(list)
        }

        override fun newArray(size: Int): Array<GSCourseSmartChapterTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
