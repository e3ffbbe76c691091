/*
 * Sends a list of GSMyTestNumberItem groups through a Parcel as an int count followed by each
 * item's fields, and reads them back in the same order. No null marker is written, so list must be
 * non-null when written.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSMyTestNumberData(
        val list : List<GSMyTestNumberItem>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GSMyTestNumberData> {
        override fun createFromParcel(parcel: Parcel): GSMyTestNumberData {
            val size = parcel.readInt()
            val list = mutableListOf<GSMyTestNumberItem>()
            // A count of 0 skips the loop and yields an empty list.
            for (i in 0 until size){
                list.add(i,GSMyTestNumberItem.CREATOR.createFromParcel(parcel))
            }
            return GSMyTestNumberData(list.toMutableList())
        }

        override fun newArray(size: Int): Array<GSMyTestNumberData?> = Array(size){ null }
    }


}
