/*
 * Holds a live id, a status and a token as a Parcelable value. writeToParcel stores them as a
 * long, an int and then a string, and CREATOR rebuilds the object from the same types in the same
 * order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSLiveTokenData(
    val live_id: Long,
    val status: Int,
    val token: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(live_id)
        dest.writeInt(status)
        dest.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<GSLiveTokenData> {
        override fun createFromParcel(parcel: Parcel): GSLiveTokenData {
            // Swapping any read would decode bytes as the wrong field.
            return GSLiveTokenData(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GSLiveTokenData?> {
            return arrayOfNulls<GSLiveTokenData>(size)
        }

    }
}
