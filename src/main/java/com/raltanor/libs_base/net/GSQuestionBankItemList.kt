/*
 * Describes one child entry of a question bank category, a section id with its name, and parcels
 * them as a long followed by a string.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSQuestionBankItemList(
    val section_id: Long,
    //chapter_name
    val name: String
) : Parcelable {
    /**
     * The field order must mirror writeToParcel, and readString()!! throws if the name slot holds
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(section_id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSQuestionBankItemList> {
        override fun createFromParcel(parcel: Parcel): GSQuestionBankItemList {
            return GSQuestionBankItemList(parcel)
        }

        override fun newArray(size: Int): Array<GSQuestionBankItemList?> {
            return arrayOfNulls(size)
        }
    }

}
