/*
 * Holds one page of coupon results with its paging counters and makes it Parcelable. The four Int
 * counters are written first, followed by the nested MyCouponsData payload at the same cursor. The
 * reader restores them in the same order, so each half must read exactly what it wrote.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MyCouponsListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: MyCouponsData
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total);
        parcel.writeInt(per_page);
        parcel.writeInt(current_page);
        parcel.writeInt(last_page);
        // Written inline with no class header, so the reader calls parcelableCreator<MyCouponsData>().createFromParcel
        // directly at this position.
        data.writeToParcel(parcel, flags);
    }

    companion object CREATOR : Parcelable.Creator<MyCouponsListData> {
        override fun createFromParcel(parcel: Parcel): MyCouponsListData {
            // The four counters are read as total, per_page, current_page and last_page, in that
            // order, before the parcel cursor passes to the nested creator.
            return MyCouponsListData(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcelableCreator<MyCouponsData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MyCouponsListData?> {
            return arrayOfNulls(size)
        }

    }
}
