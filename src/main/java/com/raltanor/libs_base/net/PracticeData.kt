/*
 * Holds one practice question with its answers, optional test center, user and correct answers,
 * review counts and progress fields, and passes it between Android components as a Parcel. The
 * private constructor reads values in exactly the order writeToParcel writes them. Adding or
 * moving a field in one without the other shifts every later read.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class PracticeData(
    val id: Long,
    val answer_type: String,
    val material_id: Long,
    val questions_title: String,
    val questions_title_img: String,
    val zhenti_time: Long?,
    val zhenti_number: String?,
    val zhenti_type: String?,
    val answers: List<AnswerData>,
    var is_collect: Int,
    val analysis: Int,
    var test_center: TestCenter?,
    var correct_answer: String?,
    var user_answer: String?,
    var subjective_id: Long?,
    var review_count: Int?,
    var review_complate_count: Int?,
    val question_total: Int,
    var question_ok_number: Int,
    var questions_sort: Int,
    var is_details: Boolean
) : Parcelable {

    /**
     * Nullable numbers and test_center are preceded by an int flag, 0 for null and 1 for present.
     * Nullable strings have no flag and rely on readString returning null directly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<AnswerData>().apply {
            // answers has no null flag. writeToParcel writes its size first and then each
            // AnswerData in turn, so a count of 0 yields an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(AnswerData.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else TestCenter.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(answer_type)
        parcel.writeLong(material_id)
        parcel.writeString(questions_title)
        parcel.writeString(questions_title_img)
        if (zhenti_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(zhenti_time)
        }
        parcel.writeString(zhenti_number)
        parcel.writeString(zhenti_type)
        parcel.writeInt(answers.size)
        for (item in answers) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(is_collect)
        parcel.writeInt(analysis)
        if (test_center == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // test_center is a var, so the compiler cannot smart-cast it after the if, and the
            // safe call repeats the null check.
            test_center?.writeToParcel(parcel, flags)
        }
        parcel.writeString(correct_answer)
        parcel.writeString(user_answer)
        if (subjective_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(subjective_id!!)
        }
        if (review_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(review_count!!)
        }
        if (review_complate_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(review_complate_count!!)
        }
        parcel.writeInt(question_total)
        parcel.writeInt(question_ok_number)
        parcel.writeInt(questions_sort)
        // The boolean is stored as an int, and the reader treats any nonzero value as true. For
        // example, 1 reads back as true and 0 as false.
        parcel.writeInt(if (is_details) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the companion the Parcelable framework looks up to rebuild instances, and
     * newArray returns an array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<PracticeData> {
        override fun createFromParcel(parcel: Parcel): PracticeData {
            return PracticeData(parcel)
        }

        override fun newArray(size: Int): Array<PracticeData?> {
            return arrayOfNulls(size)
        }
    }
}
