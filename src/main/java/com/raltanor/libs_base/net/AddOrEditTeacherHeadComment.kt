/*
 * Pairs a teacher head comment with its scores and parcels them through each part's own
 * writeToParcel and CREATOR, one after the other with no separator.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class AddOrEditTeacherHeadComment(
    val commentInfo: TeacherHeadComment,
    val scores: TeacherHeadScore
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AddOrEditTeacherHeadComment> {
        override fun createFromParcel(parcel: Parcel): AddOrEditTeacherHeadComment {
            // This must read the comment before the scores because writeToParcel writes
            // commentInfo first, and nothing in the parcel marks where one part ends.
            return AddOrEditTeacherHeadComment(
                TeacherHeadComment.CREATOR.createFromParcel(parcel),
                TeacherHeadScore.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AddOrEditTeacherHeadComment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        commentInfo.writeToParcel(dest, flags)
        scores.writeToParcel(dest, flags)
    }
}
