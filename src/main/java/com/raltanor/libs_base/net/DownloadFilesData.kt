/*
 * Parcels a url string, an Int status and a msg string. They are written and read in that order so
 * their positions stay aligned.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class DownloadFilesData(
    val url: String,
    val status: Int,
    val msg: String,
) : Parcelable {
  /**
   * Each readString expects a non-null value and would throw at !! on null. writeToParcel never
   * writes one, because the properties are non-null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(url)
    parcel.writeInt(status)
    parcel.writeString(msg)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DownloadFilesData> {
    override fun createFromParcel(parcel: Parcel): DownloadFilesData {
      return DownloadFilesData(parcel)
    }

    override fun newArray(size: Int): Array<DownloadFilesData?> {
      return arrayOfNulls(size)
    }
  }
}
