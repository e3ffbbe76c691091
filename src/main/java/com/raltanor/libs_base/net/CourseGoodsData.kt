/*
 * Carries one course product summary between Android components by writing its five fields into a
 * Parcel and rebuilding them in the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CourseGoodsData(
    val product_id: Long,
    val product_name: String,
    val product_cover: String,
    val total_buy_number: Int,
    val sale_price: String
): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The non-null assertions
     * throw if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(product_id)
        parcel.writeString(product_name)
        parcel.writeString(product_cover)
        parcel.writeInt(total_buy_number)
        parcel.writeString(sale_price)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when it rebuilds this object from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<CourseGoodsData> {
        override fun createFromParcel(parcel: Parcel): CourseGoodsData {
            return CourseGoodsData(parcel)
        }

        override fun newArray(size: Int): Array<CourseGoodsData?> {
            return arrayOfNulls(size)
        }
    }

}
