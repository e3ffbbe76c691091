/*
 * Parcels a title, a list of VideoResize items and a mutable isCheck flag. Each item is written
 * through its own writeToParcel and read back through VideoResize.CREATOR, so VideoResize owns the
 * item format.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CurriculumItemData(
    val title: String,
    val url: List<VideoResize>,
    var isCheck: Boolean,
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      mutableListOf<VideoResize>().apply {
        // The count written first tells how many items follow, and a count of 0 yields an empty
        // list.
        val listSize = parcel.readInt()
        for (i in 0 until listSize) {
          add(VideoResize.CREATOR.createFromParcel(parcel))
        }
      },
      parcel.readInt() != 0) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeInt(url.size)
    url.forEach { it.writeToParcel(parcel, flags) }
    // The Boolean is stored as the Int 1 or 0 and read back as true for any non-zero value.
    parcel.writeInt(if (isCheck) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CurriculumItemData> {
    override fun createFromParcel(parcel: Parcel): CurriculumItemData {
      return CurriculumItemData(parcel)
    }

    override fun newArray(size: Int): Array<CurriculumItemData?> {
      return arrayOfNulls(size)
    }
  }
}
