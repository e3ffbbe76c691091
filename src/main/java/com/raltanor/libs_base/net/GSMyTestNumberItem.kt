/*
 * Holds one group's name, id and total. They are written to a Parcel as a string and two ints, in
 * that order, and CREATOR reads them back in the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSMyTestNumberItem (
    val group_name : String,
    val group_id : Int,
    val total:Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(group_name)
        parcel.writeInt(group_id)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GSMyTestNumberItem> {
        override fun createFromParcel(parcel: Parcel): GSMyTestNumberItem {
            // The !! throws if the stored group_name is null, so the name must be non-null when
            // written.
            return GSMyTestNumberItem(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GSMyTestNumberItem?> = Array(size){ null }
    }

}
