/*
 * Carries seven string values that can be passed between Android components as a Parcelable.
 * writeToParcel writes them in declaration order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Both lists must change together.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CourseGoodsOrderSubmit(
    val amount: String,
    val point: String,
    val num: String,
    val express_method: String,
    val express_location: String,
    val discount_sale_price: String,
    val is_addr: String,
) : Parcelable {
  /**
   * Reading is positional: each readString must match the writeString at the same place in
   * writeToParcel. A null read throws at the !! operator.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(amount)
    parcel.writeString(point)
    parcel.writeString(num)
    parcel.writeString(express_method)
    parcel.writeString(express_location)
    parcel.writeString(discount_sale_price)
    parcel.writeString(is_addr)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CourseGoodsOrderSubmit> {
    override fun createFromParcel(parcel: Parcel): CourseGoodsOrderSubmit {
      return CourseGoodsOrderSubmit(parcel)
    }

    override fun newArray(size: Int): Array<CourseGoodsOrderSubmit?> {
      return arrayOfNulls(size)
    }
  }
}
