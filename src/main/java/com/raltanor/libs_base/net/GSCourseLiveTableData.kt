/*
 * Sends a list of date strings through a Parcel as one string list and restores it through
 * CREATOR.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseLiveTableData(
    val study_date: List<String>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(study_date)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GSCourseLiveTableData> {
        override fun createFromParcel(parcel: Parcel): GSCourseLiveTableData {
            // The non-null assertion throws a NullPointerException if the parcel yields null here
            // instead of a list.
            return GSCourseLiveTableData(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<GSCourseLiveTableData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GSCourseLiveTableData> = Creator()
    }
}
