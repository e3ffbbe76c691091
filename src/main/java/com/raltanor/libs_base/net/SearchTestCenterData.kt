/*
 * Parcels a paged list of SearchTestCenterItemData in the same layout as the other paged lists:
 * total, per_page, current_page, last_page, the item count, then each item as written by the item
 * itself.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SearchTestCenterData(
    val total:Int,
    val per_page:Int,
    val current_page:Int,
    val last_page:Int,
    val data:List<SearchTestCenterItemData>
):Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTestCenterData> = Creator()
    }
    class Creator :Parcelable.Creator<SearchTestCenterData>{
        override fun createFromParcel(parcel: Parcel): SearchTestCenterData {
            val Total =parcel.readInt()
            val  Per_page =parcel.readInt()
            val  Current_page =parcel.readInt()
            val  Last_page=parcel.readInt()
            val Len =parcel.readInt()
            // The capacity equals the stored count, so a list of 2 items fills without resizing;
            // the count must be non-negative for ArrayList to accept it.
            val DataList = ArrayList<SearchTestCenterItemData>(Len)
            for (i in 0 until Len){
                DataList.add(SearchTestCenterItemData.CREATOR.createFromParcel(parcel))
            }
            return SearchTestCenterData(Total,Per_page,Current_page,Last_page,DataList)
        }

        override fun newArray(size: Int): Array<SearchTestCenterData?> {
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
                writeInt(data.size)
                for (i in data){
                    // Passes the caller's flags through so each item is written under the same
                    // parcel flags as this list.
                    i.writeToParcel(parcel,flags)
                }
            }
    }

}
