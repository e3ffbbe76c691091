/*
 * Parcels two Int lists, area and region, each as its size followed by its elements. This lets
 * both lists sit back to back in one Parcel.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class DeliveryAddressConfig(
    val area: List<Int>,
    val region: List<Int>,
) : Parcelable {
  constructor(parcel: Parcel) : this(
      mutableListOf<Int>().apply {
        // For example, area [3, 7] is written as 2, 3, 7. Reading 2 then pulls exactly two Ints,
        // which leaves the parcel at the size of region.
        val listSize = parcel.readInt()
        for (i in 0 until listSize) {
          add(parcel.readInt())
        }
      },
      mutableListOf<Int>().apply {
        val listSize = parcel.readInt()
        for (i in 0 until listSize) {
          add(parcel.readInt())
        }
      }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(area.size)
    area.forEach { parcel.writeInt(it) }
    parcel.writeInt(region.size)
    region.forEach { parcel.writeInt(it) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DeliveryAddressConfig> {
    override fun createFromParcel(parcel: Parcel): DeliveryAddressConfig {
      return DeliveryAddressConfig(parcel)
    }

    override fun newArray(size: Int): Array<DeliveryAddressConfig?> {
      return arrayOfNulls(size)
    }
  }
}
