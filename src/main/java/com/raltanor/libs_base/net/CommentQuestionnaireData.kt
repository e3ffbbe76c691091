/*
 * Represents one questionnaire option with an id, score text, title and a selection flag that
 * defaults to false. It packs these into a Parcel in the order id, score, title, flag, and the
 * Parcel constructor reads them back in that same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CommentQuestionnaireData(
    val id: Int,
    val score: String,
    val title: String,
    var isCheck: Boolean =false
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(score)
        parcel.writeString(title)
        // The flag is stored as 1 or 0, and the read side treats any nonzero value as true.
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CommentQuestionnaireData> {
        override fun createFromParcel(parcel: Parcel): CommentQuestionnaireData {
            return CommentQuestionnaireData(parcel)
        }

        override fun newArray(size: Int): Array<CommentQuestionnaireData?> {
            return arrayOfNulls(size)
        }
    }
}
