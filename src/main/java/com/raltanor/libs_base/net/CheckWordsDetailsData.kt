/*
 * Holds one flagged word entry as a Parcelable element of the CheckWordsData list: a label, the
 * matched words and an integer confidence.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CheckWordsDetailsData(val label: String, val risk_words: String, val confidence: Int) :
    Parcelable {
    /**
     * Fields are read in write order, the two strings first and then the int. The !! calls throw
     * if a null string is found.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(risk_words)
        parcel.writeInt(confidence)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckWordsDetailsData> {
        override fun createFromParcel(parcel: Parcel): CheckWordsDetailsData {
            return CheckWordsDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<CheckWordsDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
