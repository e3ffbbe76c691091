/*
 * Holds one page of a paginated community list response: four paging counters and a nested page
 * body. It flattens both into a single Parcel, with the body's fields appended right after the
 * counters.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CommunityListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: CommunityListPageData
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(total)
        writeInt(per_page)
        writeInt(current_page)
        writeInt(last_page)
        // The body is written inline rather than with writeParcelable, so no class name is stored
        // and createFromParcel must call the body's CREATOR directly at this same position.
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<CommunityListData> {
        override fun createFromParcel(source: Parcel): CommunityListData =
            CommunityListData(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                CommunityListPageData.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<CommunityListData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityListData> = Creator()
    }
}
