/*
 * Carries a list of course items through an Android Parcel. Writing puts the list size first and
 * then each item's fields in turn. Reading takes that size back and rebuilds the same number of
 * items, so both sides depend on the same item layout.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseChangeData constructor(
    val courses: List<GSCourseChangeItem>,
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            courses.let {
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(out,flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GSCourseChangeData> {
        override fun createFromParcel(parcel: Parcel): GSCourseChangeData {
            parcel.run {

                // The count written first decides how many items are read. An empty list writes 0
                // and reads back as an empty list.
                val size = readInt()
                val courses = ArrayList<GSCourseChangeItem>(size)
                var index = 0
                while(index < size){
                    courses.add(
                        GSCourseChangeItem.createFromParcel(parcel)
                    )
                    index++
                }

                return GSCourseChangeData(courses = courses)
            }
        }

        override fun newArray(size: Int): Array<GSCourseChangeData?> {
            return arrayOfNulls(size)
        }
    }
}
