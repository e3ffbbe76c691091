/*
 * Parcels a test's id, weight, text and required image list. Unlike TestCenter, it writes weight
 * before text and has no presence flag for the list, only a size prefix followed by each image.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable

data class TestInfoData(
    val id: Long,
    val test_weight: String,
    val test_text: String,
    val test_images: List<ImagesData>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestInfoData> = object : Parcelable.Creator<TestInfoData> {
            override fun createFromParcel(parcel: android.os.Parcel) = TestInfoData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<ImagesData>(size).apply {
                        for (i in 0 until size) {
                            add(ImagesData.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<TestInfoData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeLong(id)
        // Weight comes before text here, matching the constructor's parameter order, so the
        // positional reads in CREATOR line up.
        parcel.writeString(test_weight)
        parcel.writeString(test_text)
        parcel.writeInt(test_images.size)
        test_images.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
