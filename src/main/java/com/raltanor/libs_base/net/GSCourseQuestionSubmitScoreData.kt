/*
 * Carries the score summary of a submitted question sheet and flattens it into an Android Parcel
 * and back. A Parcel stores no field names, so writeToParcel and CREATOR.createFromParcel must
 * visit the fields in the same order and with the same types. Adding, removing or reordering a
 * constructor field means changing both methods together.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseQuestionSubmitScoreData(
        val question_record_id: Long?,        //记录id
        val name: String,           //答题表名称
        val type: Int,              //发布类型
        val total_num:String,       //总数
        val right_num:String,       //对的数
        val wrong_num:String,       //错的数
        val begin_time:String?,      //开始时间
        val score: String,          //成绩
        val percent: String,        //正确率
        val second: Long,            //作答时间
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable record id is written as an int flag, 0 for null and 1 for present, and the
        // long follows only when the id is present.
        if(question_record_id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(question_record_id)
        }
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeString(total_num)
        parcel.writeString(right_num)
        parcel.writeString(wrong_num)
        // begin_time may be null: writeString accepts null and readString gives it back, so its
        // read is the only string not forced with !!.
        parcel.writeString(begin_time)
        parcel.writeString(score)
        parcel.writeString(percent)
        parcel.writeLong(second)
    }

    companion object CREATOR : Parcelable.Creator<GSCourseQuestionSubmitScoreData> {
        override fun createFromParcel(parcel: Parcel): GSCourseQuestionSubmitScoreData {
            // Reads mirror the writes one for one. The !! on the other strings throws
            // NullPointerException if the parcel holds null at that position.
            return GSCourseQuestionSubmitScoreData(
                    parcel.readInt().let { if(it == 0) null else parcel.readLong() },
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GSCourseQuestionSubmitScoreData?> {
            return arrayOfNulls(size)
        }
    }
}
