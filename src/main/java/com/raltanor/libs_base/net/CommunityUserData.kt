/*
 * Holds a community user's counts and profile strings and moves them through a Parcel.
 * writeToParcel writes two Longs, three Ints and then four Strings. Creator reads the same types
 * in the same order, so reordering a field on one side shifts every later value.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CommunityUserData(
    var fans_total: Long,
    var involved_total: Long,
    var regard_status: Int,
    val sex: Int,
    val user_type: Int,
    val head_sculpture: String,
    val user_name: String,
    val autograph: String,
    val avatar_frame: String
):Parcelable{
    companion object {
        @JvmField
        val CREATOR=Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(fans_total)
            writeLong(involved_total)
            writeInt(regard_status)
            writeInt(sex)
            writeInt(user_type)
            writeString(head_sculpture)
            writeString(user_name)
            writeString(autograph)
            writeString(avatar_frame)
        }
    }

    class Creator : Parcelable.Creator<CommunityUserData> {
        /**
         * Each readString is asserted non-null with !!, so a parcel holding null in any of the
         * four String slots throws here instead of building the object.
         */
        override fun createFromParcel(source: Parcel): CommunityUserData = CommunityUserData(
            source.readLong(),
            source.readLong(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<CommunityUserData?> = arrayOfNulls(size)
    }

}
