/*
 * Holds one ad entry (id, title, image, link, type and an optional position key) so Android can
 * pass it in a Parcel. createFromParcel reads the fields in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class AdItemData(
    val id: Long = 0L, val title: String = "", val img: String = "",
    val link: String = "",
    val adv_type: Int = 0,
    val position_key: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdItemData> {
        override fun createFromParcel(parcel: Parcel): AdItemData {
            return AdItemData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdItemData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(title)
        dest.writeString(img)
        dest.writeString(link)
        dest.writeInt(this.adv_type)
        dest.writeString(position_key)
    }


}
