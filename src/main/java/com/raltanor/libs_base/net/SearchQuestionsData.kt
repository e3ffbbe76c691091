/*
 * Holds one page of search question results for passing through a Parcel: four paging ints, a
 * size, then each SearchQuestionItemData record in list order. The Creator reads the same sequence
 * back and hands each item to SearchQuestionItemData.CREATOR.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SearchQuestionsData(
    val total:Int,
    val per_page:Int,
    val current_page:Int,
    val last_page:Int,
    val data:List<SearchQuestionItemData>
):Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<SearchQuestionsData> = Creator()
    }
    class Creator : Parcelable.Creator<SearchQuestionsData>{
        override fun createFromParcel(parcel: Parcel): SearchQuestionsData {
        val Total =parcel.readInt()
        val Per_page= parcel.readInt()
        val Current_page= parcel.readInt()
        val Last_page =parcel.readInt()
        // This is the element count, and the loop reads exactly this many item records; a list
        // written empty yields an empty list with no item reads.
        val Len = parcel.readInt()
        val DataList = ArrayList<SearchQuestionItemData>(Len)
        for (i in 0 until Len){
            DataList.add(SearchQuestionItemData.CREATOR.createFromParcel(parcel))
        }
        return SearchQuestionsData(Total,Per_page,Current_page,Last_page,DataList)
        }
        override fun newArray(size: Int): Array<SearchQuestionsData?> {
            return arrayOfNulls(size)
        }

    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(total)
            writeInt(per_page)
            writeInt(current_page)
            writeInt(last_page)
            // The size is written before the items so the reader can presize its list and knows
            // when to stop.
            writeInt(data.size)
            for (i in data){
                i.writeToParcel(parcel,flags)
            }
        }
    }
}
