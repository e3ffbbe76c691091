/*
 * Carries a single userSig string through a Parcel. It is written with writeString and read back
 * by the Creator in one matching step.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class IMUserSig(val userSig:String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userSig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMUserSig> = Creator()
    }

    class Creator : Parcelable.Creator<IMUserSig> {
        override fun createFromParcel(parcel: Parcel): IMUserSig {
            // The non-null assertion throws if the parcel held a null string at this position.
            return IMUserSig(
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IMUserSig?> {
            return arrayOfNulls(size)
        }
    }
}
