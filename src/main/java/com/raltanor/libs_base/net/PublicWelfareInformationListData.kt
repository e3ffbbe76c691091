/*
 * Carries one page of public welfare information items together with its paging counters, and
 * flattens it into an Android Parcel and rebuilds it from one. The reading constructor must
 * consume values in exactly the order writeToParcel produces them: four ints (total, per_page,
 * current_page, last_page), then the item count, then each item record.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 公益资料信息Data
 */
data class PublicWelfareInformationListData(
        val total: Int,
        val per_page: Int,
        val current_page: Int,
        val last_page: Int,
        val data: MutableList<PublicWelfareInformationItemData>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            mutableListOf<PublicWelfareInformationItemData>().apply {
                // This is the count written by writeToParcel; a count of zero leaves the list
                // empty.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Items are written without any class marker, so each one is rebuilt through
                    // the item type's creator, in list order.
                    this.add(parcelableCreator<PublicWelfareInformationItemData>().createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(per_page)
        parcel.writeInt(current_page)
        parcel.writeInt(last_page)
        // The size goes first so the reader knows how many item records follow; for example, 3
        // items give 3 followed by three item records.
        data.apply {
            parcel.writeInt(size)
            for (element in this) {
                element.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PublicWelfareInformationListData> {
        override fun createFromParcel(parcel: Parcel): PublicWelfareInformationListData {
            return PublicWelfareInformationListData(parcel)
        }

        override fun newArray(size: Int): Array<PublicWelfareInformationListData?> {
            return arrayOfNulls(size)
        }
    }
}
