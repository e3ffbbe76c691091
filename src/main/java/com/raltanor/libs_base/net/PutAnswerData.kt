/*
 * Holds one submitted answer together with its exam source fields and review counters, and moves
 * it through an Android Parcel. The Parcel constructor reads fields in the same order
 * writeToParcel writes them. Nullable numbers carry a leading 0/1 flag, while nullable strings
 * rely on Parcel's own null handling in writeString and readString.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 提交答案类型
 * @property questions_id Long 问题ID
 * @property answers_sel 答案
 * @property time 用时
 */
data class PutAnswerData(
        val answers: String,
        val correct_answer:String,
        val answer_type: String,
        val zhenti_type: String?,//真题类型：1 历年真题、2 模拟试卷
        val zhenti_time: String?,//历年真题考试时间
        val zhenti_number: String?,//模拟试卷编号
        val test_center: TestCenter,
        val subjective_id: Long?,
        var review_count: Int?,
        var review_complate_count: Int?,
        val weight:String?,//分值
        var questions_id: Long,
        var answers_sel:String,
        var time:String,
) : Parcelable {

    /**
     * Non-null string fields are asserted with !!, so a parcel holding null at one of those
     * positions throws NullPointerException during reading.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            TestCenter.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answers)
        parcel.writeString(correct_answer)
        parcel.writeString(answer_type)
        parcel.writeString(zhenti_type)
        parcel.writeString(zhenti_time)
        parcel.writeString(zhenti_number)
        // The nested TestCenter is written inline with no marker, and the reader calls
        // TestCenter.CREATOR at the same position.
        test_center.writeToParcel(parcel, flags)
        // A flag of 0 means null, and a flag of 1 is followed by the value; for example,
        // subjective_id 42 writes 1 and then 42L.
        if (subjective_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(subjective_id)
        }
        if (review_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The property is a var, so Kotlin does not smart-cast it; the null check just above
            // makes the assertion hold.
            parcel.writeInt(review_count!!)
        }
        if (review_complate_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(review_complate_count!!)
        }
        parcel.writeString(weight)
        // questions_id is non-null, so it is written without a flag, and the reader reads it with
        // readLong directly.
        parcel.writeLong(questions_id)
        parcel.writeString(answers_sel)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PutAnswerData> {
        override fun createFromParcel(parcel: Parcel): PutAnswerData {
            return PutAnswerData(parcel)
        }

        override fun newArray(size: Int): Array<PutAnswerData?> {
            return arrayOfNulls(size)
        }
    }
}
