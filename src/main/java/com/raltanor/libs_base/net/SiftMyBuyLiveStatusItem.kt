/*
 * Holds one selectable live-status option (label, code and a mutable checked flag) that can pass
 * through a Parcel, checked state included.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * isCheck is a var defaulting to false so the selection can change after creation, and it still
 * travels in the parcel.
 */
data class SiftMyBuyLiveStatusItem(val live_status: String, val live_status_code: Int, var isCheck: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(live_status)
        dest.writeInt(live_status_code)
        // The Boolean is stored as an int, 1 for true and 0 for false; createFromParcel turns any
        // non-zero value back into true.
        dest.writeInt(if (isCheck) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SiftMyBuyLiveStatusItem> {
        override fun createFromParcel(parcel: Parcel): SiftMyBuyLiveStatusItem {
            return SiftMyBuyLiveStatusItem(parcel.readString()!!,parcel.readInt(),parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SiftMyBuyLiveStatusItem?> {
            return arrayOfNulls(size)
        }
    }
}
