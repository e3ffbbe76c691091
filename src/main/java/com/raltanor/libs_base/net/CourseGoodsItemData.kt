/*
 * Carries one course product summary across an Android Parcel. writeToParcel writes the nine
 * fields in declaration order, and CREATOR.createFromParcel reads them back in that same order, so
 * both lists must stay in step. CourseGoodsListData reads and writes these items one after
 * another.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CourseGoodsItemData(
    val product_id: Long,
    val product_cover: String,
    val total_buy_number: Long,
    val product_name: String,
    val sale_price: String,
    val discount_sale_price: String,
    val is_buy: Int,
    val point: String,
    val pay_type: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prices and points are written as strings, so whatever text the object holds is kept as it
     * is, with no number formatting.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(product_id)
        dest.writeString(product_cover)
        dest.writeLong(total_buy_number)
        dest.writeString(product_name)
        dest.writeString(sale_price)
        dest.writeString(discount_sale_price)
        dest.writeInt(is_buy)
        dest.writeString(point)
        dest.writeString(pay_type)
    }

    companion object CREATOR : Parcelable.Creator<CourseGoodsItemData> {
        /**
         * Each readString()!! throws a NullPointerException if the matching slot holds a null
         * string, since every String field here is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): CourseGoodsItemData {
            return CourseGoodsItemData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CourseGoodsItemData?> {
            return arrayOfNulls(size)
        }
    }
}
