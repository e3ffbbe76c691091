/*
 * Carries one feedback entry (its id, texts, image reference, handling result and read flag) and
 * copies it to and from an Android Parcel, so it can be passed between components or nested inside
 * FeedbackListData. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: the id as a long first, then eleven strings ending with is_read.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class FeedbackItemData(
    val id: Long,
    val imgs: String,
    val feedback_content: String,
    val handle_date: String,
    val handle_result: String,
    val handle_remark: String,
    val created_at: String,
    val data_content: String,
    val data_head: String,
    val questions_title_img: String,
    val feedback_name: String,
    var is_read: String,
) : Parcelable {
    /**
     * Every string is read with !!, so each of the eleven slots must hold a non-null value or
     * construction throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Adding or moving a field here needs the same change in the Parcel constructor, or every
     * later read shifts onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(imgs)
        parcel.writeString(feedback_content)
        parcel.writeString(handle_date)
        parcel.writeString(handle_result)

        parcel.writeString(handle_remark)
        parcel.writeString(created_at)
        parcel.writeString(data_content)
        parcel.writeString(data_head)
        parcel.writeString(questions_title_img)

        parcel.writeString(feedback_name)
        parcel.writeString(is_read)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackItemData> {
        override fun createFromParcel(parcel: Parcel): FeedbackItemData {
            return FeedbackItemData(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackItemData?> {
            return arrayOfNulls(size)
        }
    }
}
