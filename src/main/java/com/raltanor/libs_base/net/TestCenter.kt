/*
 * Turns a test item into a flat Parcel sequence (id, two required strings, an optional image list,
 * two optional strings) and reads it back in exactly that order.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable

data class TestCenter(
    val id: Long,
    val test_text: String,
    val test_weight: String,
    val test_images: List<ImagesData>?,
    val weight :String?,
    val test_text_delete_image :String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestCenter> = object : Parcelable.Creator<TestCenter> {
            override fun createFromParcel(parcel: android.os.Parcel) = TestCenter(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<ImagesData>(size).apply {
                        for (i in 0 until size) {
                            add(ImagesData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<TestCenter?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(test_text)
        parcel.writeString(test_weight)
        if (test_images == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(test_images.size)
            test_images.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(weight)
        parcel.writeString(test_text_delete_image)
    }
}
