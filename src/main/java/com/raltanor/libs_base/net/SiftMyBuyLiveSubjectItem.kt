/*
 * Holds one selectable subject option (id, number, name and a mutable checked flag) for
 * parcelling; SiftMyBuyLiveSubjectListData writes and reads these items inline, one after another.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SiftMyBuyLiveSubjectItem(val id: Int, val subject_number: String, val subject_name: String, var isCheck: Boolean = false) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SiftMyBuyLiveSubjectItem> {
        /**
         * Reads int, string, string, then the flag int in write order, leaving the parcel
         * positioned at the next item so a list reader can call this repeatedly.
         */
        override fun createFromParcel(parcel: Parcel): SiftMyBuyLiveSubjectItem {
            return SiftMyBuyLiveSubjectItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SiftMyBuyLiveSubjectItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(subject_number)
        dest.writeString(subject_name)
        // The checked flag is encoded as 1 or 0 and decoded as non-zero means true.
        dest.writeInt(if (isCheck) 1 else 0)
    }
}
