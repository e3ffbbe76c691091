/*
 * Makes the fans_total, involved_total and card_total counters and two Int status fields
 * Parcelable. writeToParcel writes three Longs then two Ints, and createFromParcel reads back that
 * same sequence, so both orders must stay aligned.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class MyFollowAndFansData(
    val fans_total:Long,
    val involved_total:Long,
    val card_total:Long,
    val fans_status:Int,
    val involved_status:Int,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fans_total);
        parcel.writeLong(involved_total);
        parcel.writeLong(card_total);
        parcel.writeInt(fans_status);
        parcel.writeInt(involved_status);
    }
    companion object CREATOR : Parcelable.Creator<MyFollowAndFansData> {
        override fun createFromParcel(parcel: Parcel): MyFollowAndFansData {
            // Reads are positional, so a Long/Int mismatch with writeToParcel shifts every later
            // value instead of failing.
            return MyFollowAndFansData(
                parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt(),
                parcel.readInt()
                )
        }

        override fun newArray(size: Int): Array<MyFollowAndFansData?> {
            return arrayOfNulls(size)
        }

    }

}
