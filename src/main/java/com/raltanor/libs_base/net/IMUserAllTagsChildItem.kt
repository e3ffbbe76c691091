/*
 * Holds one tag name with a mutable checked flag and moves it through a Parcel. The Creator reads
 * the fields in the same order that writeToParcel writes them.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class IMUserAllTagsChildItem(val name:String,
                                  var isCheck:Boolean): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The flag is stored as an int, 1 for true and 0 for false. The Creator maps any non-zero
        // value back to true.
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMUserAllTagsChildItem> = Creator()
    }

    class Creator : Parcelable.Creator<IMUserAllTagsChildItem> {
        override fun createFromParcel(parcel: Parcel): IMUserAllTagsChildItem {
            return IMUserAllTagsChildItem(
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<IMUserAllTagsChildItem?> {
            return arrayOfNulls(size)
        }
    }
}
