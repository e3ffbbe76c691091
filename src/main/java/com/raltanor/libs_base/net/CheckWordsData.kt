/*
 * Carries a word-check result through a Parcel: an identifier, a nullable list of detail entries
 * and a risk level string. The list sits between the two strings. It is written as a presence
 * flag, a count and its items, each handled by CheckWordsDetailsData. The parcel constructor reads
 * the fields in exactly that order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CheckWordsData(
    val data_id: String,
    val result: List<CheckWordsDetailsData>?,
    val risk_level: String
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // A leading 0 marks a null list, otherwise the size and items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<CheckWordsDetailsData>(size).apply {
                for (i in 0 until size) {
                    add(CheckWordsDetailsData.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data_id)
        // A null list writes only the 0 flag, while an empty list writes 1 and then 0. The two
        // cases therefore stay distinct after reading.
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(result.size)
            for (i in result.indices) {
                result[i].writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(risk_level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckWordsData> {
        override fun createFromParcel(parcel: Parcel): CheckWordsData {
            return CheckWordsData(parcel)
        }

        override fun newArray(size: Int): Array<CheckWordsData?> {
            return arrayOfNulls(size)
        }
    }
}
