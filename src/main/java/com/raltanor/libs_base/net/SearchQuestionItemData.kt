/*
 * Parcels one search question record made of longs, an int and four strings. writeToParcel and
 * Creator.createFromParcel use the same field order. SearchQuestionsData embeds these records back
 * to back, so any change in order or width here also shifts every record after it in that list.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SearchQuestionItemData(
    val id:Long,
    val title:String,
    val questions_title_img:String,
    val answer_type:Int,
    val material_id:Long,
    val zhenti_time:Long,
    val zhenti_type:String,
    val created_at:String,
):Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<SearchQuestionItemData> = Creator()
    }
    class Creator :Parcelable.Creator<SearchQuestionItemData>{
        override fun createFromParcel(parcel: Parcel): SearchQuestionItemData {
            val Id =parcel.readLong()
            val Title =parcel.readString()
            val Questions_title_img =parcel.readString()
            val Answer_type =parcel.readInt()
            val Material_id =parcel.readLong()
            val Zhenti_time =parcel.readLong()
            val Zhenti_type =parcel.readString()
            val Created_at =parcel.readString()
            // The read order must match the write sequence: long, string, string, int, long, long,
            // string, string. Swapping a long and an int would misalign every later read.
            return SearchQuestionItemData(Id,Title!!,Questions_title_img!!,Answer_type,Material_id,Zhenti_time,Zhenti_type!!,Created_at!!)
        }
        override fun newArray(size: Int): Array<SearchQuestionItemData?> {
            return arrayOfNulls(size)
        }

    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeLong(id)
            writeString(title)
            writeString(questions_title_img)
            writeInt(answer_type)
            writeLong(material_id)
            writeLong(zhenti_time)
            writeString(zhenti_type)
            writeString(created_at)
        }
    }
}
