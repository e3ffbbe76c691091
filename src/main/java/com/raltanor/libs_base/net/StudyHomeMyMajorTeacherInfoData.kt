/*
 * Holds a teacher's profile data, which can pass between Android components through a Parcel.
 * writeToParcel sends one Long and seven Strings, and CREATOR rebuilds the object by reading them
 * in the same sequence. Only avatar_frame may be null, and scores is the one mutable field.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class StudyHomeMyMajorTeacherInfoData(
    val userId: Long,
    val userName: String,
    val number: String,
    val status: String,
    val nickname: String,
    val avatars: String,
    val avatar_frame: String?,
    var scores: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(userName)
        parcel.writeString(number)
        parcel.writeString(status)
        parcel.writeString(nickname)
        parcel.writeString(avatars)
        // May write null, since avatar_frame is the only nullable field.
        parcel.writeString(avatar_frame)
        // Writes whatever scores holds now; later changes to this var do not reach parcels that
        // were already written.
        parcel.writeString(scores)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudyHomeMyMajorTeacherInfoData> {
        override fun createFromParcel(parcel: Parcel): StudyHomeMyMajorTeacherInfoData {
            // The seventh read, for avatar_frame, has no !! so a null comes back as null, and a
            // null in any other String slot throws NullPointerException.
            return StudyHomeMyMajorTeacherInfoData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StudyHomeMyMajorTeacherInfoData?> {
            return arrayOfNulls(size)
        }
    }

}
