/*
 * Wraps a list of user entries for a Parcel by writing a count and then each IMUserItem record in
 * turn. The Creator reads the count and rebuilds that many items with IMUserItem.CREATOR.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class IMUserList(val user:List<IMUserItem>) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Without this size prefix, the reader could not tell where the user records end.
        parcel.writeInt(user.size)
        user.forEach { item->
            item.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMUserList> = Creator()
    }

    class Creator : Parcelable.Creator<IMUserList> {
        override fun createFromParcel(parcel: Parcel): IMUserList {
            return IMUserList(
                    mutableListOf<IMUserItem>().apply {
                        // For example, a written count of 2 reads two four-field user records one
                        // after the other.
                        repeat(parcel.readInt()) {
                            add(IMUserItem.CREATOR.createFromParcel(parcel))
                        }
                    })
        }

        override fun newArray(size: Int): Array<IMUserList?> {
            return arrayOfNulls(size)
        }
    }
}
