package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds one answer option to a question, with mutable checked and current flags. It parcels the
 * option as four strings followed by two nullable Booleans. Each Boolean is stored as a presence
 * int and, when present, a value int.
 */
data class AnswerData(  val id:        String,
                        val answer_img:  String?,
                        val answer_text:  String,
                        val questions_id:  String,
                        var isChecked:Boolean? = false,
                        var isCurrent:Boolean? = false) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AnswerData> {
        override fun createFromParcel(`in`: Parcel): AnswerData {
            return with(`in`) {

                    AnswerData(
                        `in`.readString()!!,
                        `in`.readString(),
                        `in`.readString()!!,
                        `in`.readString()!!,
                        if(`in`.readInt() == 0) null else `in`.readInt() != 0,
                        if(`in`.readInt() == 0) null else `in`.readInt() != 0,

                )
            }
        }

        override fun newArray(size: Int): Array<AnswerData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.answer_img)
        dest.writeString(this.answer_text)
        dest.writeString(this.questions_id)

        // true writes 1 then 1, and false writes 1 then 0. null writes only 0, which the reader
        // turns back into null.
        this.isChecked?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        }?: dest.writeInt(0)

        this.isCurrent?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        }?: dest.writeInt(0)
    }


}
