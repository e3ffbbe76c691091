/*
 * Carries the data gathered before a course goods order is placed across Android Parcels.
 * writeToParcel writes the nested objects inline, then the point string, two Ints and the charge
 * template. The parcel constructor reads them back in that same order. Because nothing marks where
 * one nested object ends, each one's own read must consume exactly what its write produced.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CourseGoodsBeforeOrder(
    val goods: CourseGoodsOrderInfo,
    val equity: CourseGoodsOrderEquity,
    val coupon: CourseGoodsOrderCoupon,
    val order: CourseGoodsOrderSubmit,
    val my_point: String,
    val use_coupon_number: Int,
    val product_pay_type: Int,
    val product_charge_tpl: GoodsBLHChargeTplData,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcelableCreator<CourseGoodsOrderInfo>().createFromParcel(parcel),
        parcelableCreator<CourseGoodsOrderEquity>().createFromParcel(parcel),
        parcelableCreator<CourseGoodsOrderCoupon>().createFromParcel(parcel),
        CourseGoodsOrderSubmit.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcelableCreator<GoodsBLHChargeTplData>().createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        goods.writeToParcel(parcel, flags)
        equity.writeToParcel(parcel, flags)
        coupon.writeToParcel(parcel, flags)
        order.writeToParcel(parcel, flags)
        parcel.writeString(my_point)
        parcel.writeInt(use_coupon_number)
        parcel.writeInt(product_pay_type)
        // The charge template is written last, so it must also be read last in the constructor.
        product_charge_tpl.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseGoodsBeforeOrder> {
        override fun createFromParcel(parcel: Parcel): CourseGoodsBeforeOrder {
            return CourseGoodsBeforeOrder(parcel)
        }

        override fun newArray(size: Int): Array<CourseGoodsBeforeOrder?> {
            return arrayOfNulls(size)
        }
    }
}
