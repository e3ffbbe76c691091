/*
 * Carries one page of community topics, together with its paging counters, across Android Parcels.
 * writeToParcel writes the four Int counters in declaration order and then hands the nested page
 * to its own writeToParcel. Creator reads them back in that same order, so the two sequences must
 * stay aligned.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CommunityTopicListData(
        val total:Int,
        val per_page:Int,
        val current_page:Int,
        val last_page:Int,
        val data:CommunityTopicListPageData
):Parcelable{
    companion object{
        @JvmField
        val CREATOR = CommunityTopicListData.Creator()
    }
    class Creator : Parcelable.Creator<CommunityTopicListData> {
        override fun createFromParcel(source: Parcel): CommunityTopicListData = CommunityTopicListData(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                CommunityTopicListPageData.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<CommunityTopicListData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(total)
            writeInt(per_page)
            writeInt(current_page)
            writeInt(last_page)
            // The nested page is written inline with no null marker, so createFromParcel reads it
            // back at this exact position through CommunityTopicListPageData.CREATOR.
            data.writeToParcel(this,flags)
        }
    }

}
