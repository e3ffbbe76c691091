/*
 * Records whether one question was answered and whether the answer was correct, and writes that
 * state to a Parcel and reads it back.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 题目答题情况
 *
 * @property id Int 题目ID
 * @property hasChoose Boolean 是否答题
 * @property isCorrect Boolean 是否答对
 */
data class QuestionNumberData(
        var id: Int = 0,
        var hasChoose: Boolean = false,
        var isCorrect: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Booleans are stored as the ints 1 and 0, and the creator turns any nonzero value back
        // into true.
        parcel.writeInt(if(hasChoose) 1 else 0)
        parcel.writeInt(if(isCorrect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionNumberData> {
        override fun createFromParcel(parcel: Parcel): QuestionNumberData {
            // Kotlin evaluates arguments from left to right, so the reads follow the write order:
            // id, hasChoose, isCorrect.
            return QuestionNumberData(parcel.readInt(), parcel.readInt()!=0, parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<QuestionNumberData?> {
            return arrayOfNulls(size)
        }
    }
}
