/*
 * One ranking entry that can travel through an Android Parcel. writeToParcel emits six strings and
 * two ints in field order. createFromParcel reads them positionally in that exact order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class RankItemData(
    val avatar: String,
    val avatar_frame: String?,
    val nickname: String,
    val time: String,
    val unit: String,
    val sex: Int,
    val autograph: String,
    val rank: Int,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        // avatar_frame is the only nullable field; Parcel stores the null as is.
        parcel.writeString(avatar_frame)
        parcel.writeString(nickname)
        parcel.writeString(time)
        parcel.writeString(unit)
        parcel.writeInt(sex)
        parcel.writeString(autograph)
        parcel.writeInt(rank)
    }

    companion object CREATOR : Parcelable.Creator<RankItemData> {
        override fun createFromParcel(parcel: Parcel): RankItemData {
            // The arguments are read in constructor order, mirroring writeToParcel. Only the
            // second read omits !!, so a null avatar_frame comes back as null.
            return RankItemData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RankItemData?> {
            return arrayOfNulls(size)
        }
    }
}
