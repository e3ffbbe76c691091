/*
 * Holds a Long id and a String full_path and moves them through a Parcel. writeToParcel writes id
 * and then full_path, and the Parcel constructor reads them back in that order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class DownloadApkData(
    val id: Long,
    val full_path: String,
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readLong(),
      parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(full_path)
  }

  /**
   * Returning 0 means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DownloadApkData> {
    override fun createFromParcel(parcel: Parcel): DownloadApkData {
      return DownloadApkData(parcel)
    }

    override fun newArray(size: Int): Array<DownloadApkData?> {
      return arrayOfNulls(size)
    }
  }
}
