/*
 * Parcels a single String field, url_base64, so it can be passed between Android components.
 */
package com.raltanor.libs_base.net

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ImageCodeData(
    val url_base64: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageCodeData> {
        override fun createFromParcel(parcel: Parcel): ImageCodeData {
            // The !! throws NullPointerException if a null is read, which writeToParcel cannot
            // produce from this non-null field.
            return ImageCodeData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageCodeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url_base64)
    }

    override fun describeContents(): Int {
        return 0
    }

}
