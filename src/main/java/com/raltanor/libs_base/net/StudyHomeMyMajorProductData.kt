/*
 * Holds one major's product details as an immutable value that can travel between Android
 * components through a Parcel. writeToParcel and the CREATOR companion must agree on field order,
 * one Long, five Strings, then one Int.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class StudyHomeMyMajorProductData(
    val majorId: Long,
    val educationName: String,
    val schoolName: String,
    val layerName: String,
    val majorName: String,
    val majorNumber: String,
    val status: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields go out in constructor order, and createFromParcel reads them back in exactly this
        // order, so adding, removing or reordering a field means changing both methods together.
        parcel.writeLong(majorId)
        parcel.writeString(educationName)
        parcel.writeString(schoolName)
        parcel.writeString(layerName)
        parcel.writeString(majorName)
        parcel.writeString(majorNumber)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudyHomeMyMajorProductData> {
        /**
         * Each readString()!! throws NullPointerException if that slot holds null, because every
         * String field here is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): StudyHomeMyMajorProductData {
            return StudyHomeMyMajorProductData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StudyHomeMyMajorProductData?> {
            return arrayOfNulls(size)
        }
    }

}
