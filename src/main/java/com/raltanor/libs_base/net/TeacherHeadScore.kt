/*
 * Parcels a scores string, a count and a nested ScoresMap. ScoresMap writes itself into the same
 * Parcel after count, and the constructor reads it back in place with ScoresMap.CREATOR.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class TeacherHeadScore(
    val scores: String,
    val count: Int,
    val scoresMap: ScoresMap
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherHeadScore> = object : Parcelable.Creator<TeacherHeadScore> {
            override fun createFromParcel(parcel: Parcel): TeacherHeadScore = TeacherHeadScore(parcel)

            override fun newArray(size: Int): Array<TeacherHeadScore?> = arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        ScoresMap.CREATOR.createFromParcel(parcel)
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scores)
        dest.writeInt(count)
        // Appends ScoresMap's own fields, which the constructor reads last.
        scoresMap.writeToParcel(dest, flags)
    }

}
