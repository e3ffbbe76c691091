/*
 * Carries four integer flags across Android components as a Parcelable: writeToParcel writes the
 * four ints in declaration order, and CREATOR.createFromParcel reads them back in that same order
 * into a new instance.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class IsReadData(
    val correction_isRead: Int,
    val feedback_isRead: Int,
    val message_isRead: Int,
    val is_sign: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IsReadData> {
        override fun createFromParcel(parcel: Parcel): IsReadData {
            // Reads must follow the write order in writeToParcel; because every field is an Int,
            // swapping two reads would silently swap those flags.
            val correction_isRead = parcel.readInt()
            val feedback_isRead = parcel.readInt()
            val message_isRead = parcel.readInt()
            val is_sign = parcel.readInt()
            return IsReadData(
                correction_isRead,
                feedback_isRead,
                message_isRead,
                is_sign
            )
        }

        override fun newArray(size: Int): Array<IsReadData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(correction_isRead)
        out.writeInt(feedback_isRead)
        out.writeInt(message_isRead)
        out.writeInt(is_sign)
    }

}
