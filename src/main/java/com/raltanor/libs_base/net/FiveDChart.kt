/*
 * Holds six string values for a chart and moves them through a Parcel; every field defaults to an
 * empty string, so a bare FiveDChart() is valid.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class FiveDChart(
    val curriculum: String = "",
    val review: String = "",
    val weakness: String = "",
    val question: String = "",
    val test: String = "",
    val test_ratio: String = ""
):Parcelable {
    companion object CREATOR: Parcelable.Creator<FiveDChart>{
        /**
         * Reads the six strings in the same order writeToParcel writes them; because all fields
         * share one type, a mismatch in order would silently shuffle values between fields.
         */
        override fun createFromParcel(source: Parcel) = FiveDChart(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<FiveDChart>(size)

    }
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(curriculum)
        dest.writeString(review)
        dest.writeString(weakness)
        dest.writeString(question)
        dest.writeString(test)
        dest.writeString(test_ratio)
    }
}
