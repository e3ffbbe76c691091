package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels a single list of calendar strings as one string list.
 */
data class SignInCalendarData(val calendar:List<String>):Parcelable {

    companion object CREATOR : Parcelable.Creator<SignInCalendarData> {
        override fun createFromParcel(parcel: Parcel): SignInCalendarData {
            return SignInCalendarData(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<SignInCalendarData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(calendar)
    }
}
