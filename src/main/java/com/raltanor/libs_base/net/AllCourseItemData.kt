/*
 * Groups course products under one tag and parcels them as a product count, then each product's
 * own data, then the tag name and tag id.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class AllCourseItemData(
    val product: List<CourseGoodsData>,
    val tag_name: String,
    val tag_id: Long
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AllCourseItemData> {
        override fun createFromParcel(parcel: Parcel): AllCourseItemData {
            // items are written back to back after their count, without per-item markers
            val size = parcel.readInt()
            val product = ArrayList<CourseGoodsData>(size)
            for (i in 0 until size) {
                product.add(CourseGoodsData.CREATOR.createFromParcel(parcel))
            }
            // The tag name and id are read only after every product, matching writeToParcel. For
            // example, two products are read as 2, product, product, name, id.
            return AllCourseItemData(
                product,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AllCourseItemData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader exactly when the last product ends. An empty list writes just
        // 0, and the tag fields follow directly.
        dest.writeInt(product.size)
        for (item in product) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(tag_name)
        dest.writeLong(tag_id)
    }


}
