/*
 * Parcels one community card as three Strings that are written and read back in the same fixed
 * order.
 */
package com.raltanor.libs_base.net

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class HomeCommunityItem(
    val card_uri: String,
    val title: String,
    val release_time_txt: String,
) : Parcelable {
    /**
     * Named CREATOR so that Android finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<HomeCommunityItem> {
        override fun createFromParcel(parcel: Parcel): HomeCommunityItem {
            // Each readString must return non-null, or the !! throws NullPointerException; the
            // fields are non-null Strings, so writeToParcel never writes a null.
            return HomeCommunityItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HomeCommunityItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(card_uri)
        parcel.writeString(title)
        parcel.writeString(release_time_txt)
    }

    override fun describeContents(): Int {
        return 0
    }
}
