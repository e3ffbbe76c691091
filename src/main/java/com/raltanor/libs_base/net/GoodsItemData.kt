/*
 * Carries one product's id, cover, purchase count, name, prices, purchase flag, points and pay
 * type across Android Parcels. writeToParcel writes the nine fields in declaration order, and
 * Creator reads them back in that same order. Android's Parcel code finds the CREATOR field to
 * rebuild instances.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GoodsItemData(
    val product_id: Long,
    val product_cover: String,
    val total_buy_number: Long,
    val product_name: String,
    val sale_price: String,
    val discount_sale_price: String,
    val is_buy: Int,
    val point: String,
    val pay_type: String,
) : Parcelable {

    /**
     * The write order is the wire format. createFromParcel reads by position, so adding, removing
     * or reordering a write without matching the read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(product_id)
        parcel.writeString(product_cover)
        parcel.writeLong(total_buy_number)
        parcel.writeString(product_name)
        parcel.writeString(sale_price)
        parcel.writeString(discount_sale_price)
        parcel.writeInt(is_buy)
        parcel.writeString(point)
        parcel.writeString(pay_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GoodsItemData> {
        /**
         * The !! assertions throw if a string reads back as null; writeToParcel only writes
         * non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): GoodsItemData {
            return GoodsItemData(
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

        override fun newArray(size: Int): Array<GoodsItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsItemData> = Creator()
    }
}
