/*
 * Wraps a list of topic items so it can be parceled as a length-prefixed sequence. writeToParcel
 * stores the list size and then each item in list order. Creator reads that count and rebuilds the
 * items one by one through CommunityTopicItemData.CREATOR, so item order survives the round trip.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CommunityTopicListPageData(
        val list:List<CommunityTopicItemData>
):Parcelable{
    companion object{
        @JvmField
        val CREATOR = CommunityTopicListPageData.Creator()
    }
    class Creator : Parcelable.Creator<CommunityTopicListPageData> {
        override fun createFromParcel(source: Parcel): CommunityTopicListPageData = CommunityTopicListPageData(
                source.readInt().let{len->
                    ArrayList<CommunityTopicItemData>(len).also {
                        // With len 3, exactly three item records are consumed from the parcel. A
                        // count of 0 gives an empty list and reads nothing more.
                        for(i in 0 until len){
                            it.add(CommunityTopicItemData.CREATOR.createFromParcel(source))
                        }
                    }
                }
        )

        override fun newArray(size: Int): Array<CommunityTopicListPageData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            list.also {
                writeInt(it.size)
                for(i in it){
                    i.writeToParcel(this,flags)
                }
            }
        }
    }

}
