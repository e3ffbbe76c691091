/*
 * Carries one page of review questions across Android Parcel boundaries: four paging integers,
 * then a counted list of ReviewQuestionData. writeToParcel and Creator.createFromParcel must stay
 * in lockstep, because the parcel holds no field names and every value is read back purely by
 * position.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class ReviewQuestionList(
    val total:Int,
    val per_page:Int,
    val current_page:Int,
    val last_page:Int,
    val data:List<ReviewQuestionData>
):Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewQuestionList> = Creator()
    }
    class Creator :Parcelable.Creator<ReviewQuestionList>{
        override fun createFromParcel(parcel: Parcel): ReviewQuestionList {
            val Total = parcel.readInt()
            val Per_page =parcel.readInt()
            val Current_page = parcel.readInt()
            val Last_page = parcel.readInt()
            // This is the count written by writeToParcel; for example, 3 means exactly three item
            // records follow the four header ints.
            val Len =parcel.readInt()
            val DataList = ArrayList<ReviewQuestionData>(Len)
            for (i in 0 until Len){
                DataList.add( ReviewQuestionData.CREATOR.createFromParcel(parcel))
            }
            return ReviewQuestionList(Total,Per_page,Current_page,Last_page,DataList)
        }
        override fun newArray(size: Int): Array<ReviewQuestionList?> {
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
                // Each item writes its own fields inline with no separator, so only the size
                // written before the items tells the reader where the list ends.
                i.writeToParcel(parcel,flags)
            }
        }
    }
}
