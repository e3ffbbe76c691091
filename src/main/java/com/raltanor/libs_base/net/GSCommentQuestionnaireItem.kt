/*
 * Parcelable questionnaire entry with an id, score, type, title, answer text and a mutable checked
 * flag. The flag defaults to false but is parceled too, so the checked state survives the round
 * trip.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCommentQuestionnaireItem(
        val questionnaire_id: Long,
        val score: String,
        val type: String,
        val title: String,
        val answer: String,
        var isCheck: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(questionnaire_id)
        parcel.writeString(score)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(answer)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSCommentQuestionnaireItem> {
        override fun createFromParcel(parcel: Parcel): GSCommentQuestionnaireItem {
            // Kotlin evaluates arguments left to right, so these reads run in the same order as
            // the writes above; reordering the constructor parameters would misalign them.
            return GSCommentQuestionnaireItem(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GSCommentQuestionnaireItem?> {
            return arrayOfNulls(size)
        }
    }
}
