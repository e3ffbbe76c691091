/*
 * Parcels a list page body made of post items plus an optional topic. Each part is written inline
 * by its own writeToParcel and rebuilt by its own CREATOR in the same order, so reads stay aligned
 * with writes.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CommunityListPageData(
    val list: List<CommunityItemData>,
    val topic: CommunityTopicItemData?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count prefix tells the reader how many items follow; an empty list writes just 0 and
        // the read loop then runs zero times.
        writeInt(list.size)
        for (item in list) {
            item.writeToParcel(dest, flags)
        }
        // A 0 or 1 flag marks whether topic bytes follow, since a null cannot be written inline.
        if (topic == null) {
            writeInt(0)
        } else {
            writeInt(1)
            topic.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<CommunityListPageData> {

        override fun createFromParcel(source: Parcel): CommunityListPageData {
            val size = source.readInt()
            val list = mutableListOf<CommunityItemData>()
            repeat(size) {
                val item = CommunityItemData.CREATOR.createFromParcel(source)
                list.add(item)
            }
            val isTopIC = source.readInt()
            var topicData: CommunityTopicItemData? = null
            // Any nonzero flag counts as present, so only the 0 written for a null topic skips
            // reading.
            if (isTopIC != 0) {
                topicData = CommunityTopicItemData.CREATOR.createFromParcel(source)
            }
            return CommunityListPageData(list, topicData)
        }

        override fun newArray(size: Int): Array<CommunityListPageData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityListPageData> = Creator()
    }
}
