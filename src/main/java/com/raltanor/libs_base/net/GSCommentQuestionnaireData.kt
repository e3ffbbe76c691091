/*
 * Wraps a list of questionnaire items so the whole list can pass through one Parcel. A count is
 * written first, then each item's fields inline, and createFromParcel reads the count and rebuilds
 * that many items through the item's CREATOR.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCommentQuestionnaireData(
        val questionnaires: List<GSCommentQuestionnaireItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionnaires.size)
        questionnaires.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSCommentQuestionnaireData> {
        override fun createFromParcel(parcel: Parcel): GSCommentQuestionnaireData {
            val size = parcel.readInt()
            // An empty list round-trips, since the range 1..0 iterates zero times.
            val questionnaires = (1..size).map {
                GSCommentQuestionnaireItem.CREATOR.createFromParcel(parcel)
            }
            return GSCommentQuestionnaireData(questionnaires)
        }

        override fun newArray(size: Int): Array<GSCommentQuestionnaireData?> {
            return arrayOfNulls(size)
        }
    }
}
