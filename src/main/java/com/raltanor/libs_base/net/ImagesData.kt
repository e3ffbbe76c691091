/*
 * Parcels a single nullable path String; unlike the other data classes here, it keeps a null value
 * through the round trip.
 */
package com.raltanor.libs_base.net

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ImagesData(
    val path: String?,
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<ImagesData> {
        override fun createFromParcel(parcel: Parcel): ImagesData {
            // There is no !! here: Parcel writes and reads a null String as null, so a missing
            // path survives unparcelling.
            return ImagesData(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImagesData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }
}
