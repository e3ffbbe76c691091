/*
 * Wraps a single teacher comment so it can travel in a Parcel. Nothing of its own is written: the
 * nested comment's bytes are the whole payload, and createFromParcel passes the parcel straight to
 * that comment's CREATOR.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCommentSaveData(
        val comment: GSTeacherCommentItemData
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        comment.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSCommentSaveData> {
        override fun createFromParcel(parcel: Parcel): GSCommentSaveData {
            return GSCommentSaveData(GSTeacherCommentItemData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GSCommentSaveData?> {
            return arrayOfNulls(size)
        }
    }
}
