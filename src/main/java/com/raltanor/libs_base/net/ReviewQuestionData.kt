package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * One review-question entry for Android Parcel transport: a long id, two strings, then two flags.
 * Reads mirror writes position by position. is_read is a var, so a copy can be marked read after
 * it is unparcelled.
 */
data class ReviewQuestionData(
    val subjective_id: Long,
    val subjective_title: String,
    val questions_title_img: String,
    var is_read: Boolean,
    val last_read: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(subjective_id)
        parcel.writeString(subjective_title)
        parcel.writeString(questions_title_img)
        // Parcel has no plain boolean write here, so each flag is stored as 1 or 0.
        parcel.writeInt(if (is_read) 1 else 0)
        parcel.writeInt(if (last_read) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ReviewQuestionData> {
        override fun createFromParcel(parcel: Parcel): ReviewQuestionData {
            // Flags are decoded with != 0, so any nonzero int comes back as true.
            return ReviewQuestionData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReviewQuestionData?> {
            return arrayOfNulls(size)
        }
    }
}
