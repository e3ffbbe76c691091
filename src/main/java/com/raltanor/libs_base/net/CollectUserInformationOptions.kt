/*
 * Carries three string lists of options and moves them through a Parcel. writeToParcel writes the
 * area, user and target lists in that order, and the Parcel constructor must read them back in the
 * same order, because the stream holds no field names.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CollectUserInformationOptions(
    val area_list: List<String>,
    val user_edu_list: List<String>,
    val target_edu_list: List<String>
): Parcelable {
    /**
     * createStringArrayList returns null when a null list was written, so each !! throws in that
     * case.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(area_list)
        parcel.writeStringList(user_edu_list)
        parcel.writeStringList(target_edu_list)
    }

    companion object CREATOR : Parcelable.Creator<CollectUserInformationOptions> {
        override fun createFromParcel(parcel: Parcel): CollectUserInformationOptions {
            return CollectUserInformationOptions(parcel)
        }

        override fun newArray(size: Int): Array<CollectUserInformationOptions?> {
            return arrayOfNulls(size)
        }
    }
}
