/*
 * Holds a token and a user id, parcelled as a string followed by a long.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class BiGuoTokenData(val token: String,val user_id : Long) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeLong(user_id)
    }
    companion object CREATOR : Parcelable.Creator<BiGuoTokenData> {
        override fun createFromParcel(parcel: Parcel): BiGuoTokenData {
            // Arguments are evaluated left to right, so the token is read before the user id,
            // matching the write order. A null token makes the !! throw.
            return BiGuoTokenData(parcel.readString()!!,parcel.readLong())
        }

        override fun newArray(size: Int): Array<BiGuoTokenData?> {
            return arrayOfNulls(size)
        }
    }
}
