/*
 * Parcels the home page community content as three lists, each written as a count followed by its
 * items. The lists are read back in the order they are written: activity_cards, informations, then
 * card_list.
 */
package com.raltanor.libs_base.net

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class HomeCommunitiesData(
    val activity_cards: List<HomeCommunityItem>,
    val informations: List<HomeCommunityItem>,
    val card_list: List<CommunityItemData>,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HomeCommunitiesData> {
        override fun createFromParcel(p: Parcel): HomeCommunitiesData {
            // Each MutableList reads its count before reading its items, so these three reads must
            // stay in this order to match writeToParcel.
            val p1 = MutableList(p.readInt()) { HomeCommunityItem.CREATOR.createFromParcel(p) }
            val p2 = MutableList(p.readInt()) { HomeCommunityItem.CREATOR.createFromParcel(p) }
            val p3 = MutableList(p.readInt()) { CommunityItemData.CREATOR.createFromParcel(p) }
            return HomeCommunitiesData(p1, p2, p3)
        }

        override fun newArray(size: Int): Array<HomeCommunitiesData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel,flags: Int) {
        // An empty list writes only 0, which the reader turns back into an empty list.
        parcel.writeInt(activity_cards.size)
        activity_cards.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(informations.size)
        informations.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(card_list.size)
        card_list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
