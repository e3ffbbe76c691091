/*
 * Wraps a single integer limit so it can pass through a Parcel, where it is written and read as
 * one int.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CommunityAddLimitData(val number: Int): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
    }

    companion object CREATOR : Parcelable.Creator<CommunityAddLimitData> {
        override fun createFromParcel(parcel: Parcel): CommunityAddLimitData {
            return CommunityAddLimitData(parcel)
        }

        override fun newArray(size: Int): Array<CommunityAddLimitData?> {
            return arrayOfNulls(size)
        }
    }

}
