/*
 * Carries one purchased-course record through a Parcel: writeToParcel flattens its five fields,
 * and the CREATOR companion rebuilds them in the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class BuyCourseItemData(
        val small_class_id: Long,
        val cover_img: String,
        val class_name: String,
        val create_time: String,
        val num: Int
) : Parcelable {
    /**
     * The write order is the format: createFromParcel reads a long, three strings, then an int, so
     * moving one write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(small_class_id)
        parcel.writeString(cover_img)
        parcel.writeString(class_name)
        parcel.writeString(create_time)
        parcel.writeInt(num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyCourseItemData> {
        override fun createFromParcel(parcel: Parcel): BuyCourseItemData {
            // Each !! throws NullPointerException on a null string read, because the constructor
            // takes non-null Strings.
            return BuyCourseItemData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BuyCourseItemData?> {
            return arrayOfNulls(size)
        }
    }
}
