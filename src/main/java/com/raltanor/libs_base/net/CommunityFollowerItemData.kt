/*
 * Holds one user entry of the follow list as a Parcelable so it can be passed between Android
 * components. writeToParcel writes the eight properties in declaration order, and CREATOR reads
 * them back in that same order, so a field change must be made in both places.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * Community 关注列表用户
 */
data class CommunityFollowerItemData(
    val user_id: Long,
    val user_type: Int,
    val portrait: String,
    val nickname: String,
    val autograph: String?,
    val avatar_frame: String?,
    var status: Int,
    var lastStatus: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format, and createFromParcel depends on it exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(user_id)
        dest.writeInt(user_type)
        dest.writeString(portrait)
        dest.writeString(nickname)
        dest.writeString(autograph)
        dest.writeString(avatar_frame)
        dest.writeInt(status)
        dest.writeInt(lastStatus)
    }

    companion object CREATOR : Parcelable.Creator<CommunityFollowerItemData> {
        override fun createFromParcel(parcel: Parcel): CommunityFollowerItemData {
            val user_id = parcel.readLong()
            val user_type = parcel.readInt()
            // portrait and nickname are non-null properties, so these reads are asserted with !!;
            // a null string at this position throws.
            val portrait = parcel.readString()!!
            val nickname = parcel.readString()!!
            val autograph = parcel.readString()
            val avatar_frame = parcel.readString()
            val status = parcel.readInt()
            val lastStatus = parcel.readInt()
            return CommunityFollowerItemData(
                user_id,
                user_type,
                portrait,
                nickname,
                autograph,
                avatar_frame,
                status,
                lastStatus
            )
        }

        override fun newArray(size: Int): Array<CommunityFollowerItemData?> = arrayOfNulls(size)
    }
}
