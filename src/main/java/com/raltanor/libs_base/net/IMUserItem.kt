/*
 * Holds one user entry and moves it through a Parcel: im_id, portrait, nickname and a mutable
 * checked flag. The three strings are written first, then the flag as an int.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class IMUserItem(val im_id:String,
                      val portrait:String,
                      val nickname:String,
                      var isCheck:Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(im_id)
        parcel.writeString(portrait)
        parcel.writeString(nickname)
        // Stored as 1 or 0. Reading maps any non-zero value back to true.
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMUserItem> = Creator()
    }

    class Creator : Parcelable.Creator<IMUserItem> {
        override fun createFromParcel(parcel: Parcel): IMUserItem {
            // Fields are read in write order: im_id, portrait, nickname, then the flag. Each
            // string read throws if the parcel held null there.
            return IMUserItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<IMUserItem?> {
            return arrayOfNulls(size)
        }
    }
}
