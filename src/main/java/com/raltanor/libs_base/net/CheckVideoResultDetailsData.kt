/*
 * Holds a label and its summary text as a Parcelable element of the frame and audio lists. It
 * writes the two strings in field order and reads them back the same way.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CheckVideoResultDetailsData(val label: String, val label_sum: String) : Parcelable {
    /**
     * The read order must match writeToParcel: label first, then label_sum.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(label_sum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckVideoResultDetailsData> {
        override fun createFromParcel(parcel: Parcel): CheckVideoResultDetailsData {
            return CheckVideoResultDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<CheckVideoResultDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
