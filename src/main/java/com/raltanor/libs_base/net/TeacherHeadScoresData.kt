/*
 * Carries three nested parcelable parts through an Android Parcel with no header of its own.
 * writeToParcel passes the parcel to each part's writer in turn, and CREATOR rebuilds the parts
 * through their own creators.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable

data class TeacherHeadScoresData(
    val statistics: TeacherHeadScore,
    val list: TeacherHeadScoreList,
    val commentInfo: TeacherHeadComment
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherHeadScoresData> = object :
            Parcelable.Creator<TeacherHeadScoresData> {
            // The reads must follow the write order: statistics, then list, then commentInfo. No
            // lengths or markers separate the parts, so a change to one order alone shifts every
            // later read.
            override fun createFromParcel(parcel: android.os.Parcel) = TeacherHeadScoresData(
                TeacherHeadScore.CREATOR.createFromParcel(parcel),
                TeacherHeadScoreList.CREATOR.createFromParcel(parcel),
                TeacherHeadComment.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<TeacherHeadScoresData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        statistics.writeToParcel(parcel, flags)
        list.writeToParcel(parcel, flags)
        commentInfo.writeToParcel(parcel, flags)
    }
}
