/*
 * Holds a Long id and a String title as a Parcelable. writeToParcel writes the Long and then the
 * String, and the Parcel constructor reads them back in that order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CourseTagData(
    val id: Long,
    val title: String,
) : Parcelable {
  /**
   * readLong must come before readString, or the bytes are misread.
   */
  constructor(parcel: Parcel) : this(
      parcel.readLong(),
      parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(title)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CourseTagData> {
    override fun createFromParcel(parcel: Parcel): CourseTagData {
      return CourseTagData(parcel)
    }

    override fun newArray(size: Int): Array<CourseTagData?> {
      return arrayOfNulls(size)
    }
  }
}
