/*
 * Carries an average score as text plus five integer score fields, and parcels them in declaration
 * order. createFromParcel must read the string first and then the five ints in the same order, or
 * the values land in the wrong fields.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSTeacherScoreData(
    val averageScore: String,
    val score1: Int,
    val score2: Int,
    val score3: Int,
    val score4: Int,
    val score5: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(averageScore)
        parcel.writeInt(score1)
        parcel.writeInt(score2)
        parcel.writeInt(score3)
        parcel.writeInt(score4)
        parcel.writeInt(score5)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GSTeacherScoreData> {
            // The leading string is read with !!, so a parcel holding null there throws.
            override fun createFromParcel(parcel: Parcel): GSTeacherScoreData {
                return GSTeacherScoreData(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            // Returns an array of the requested length with every slot null, as Parcelable.Creator
            // requires for typed array reads.
            override fun newArray(size: Int): Array<GSTeacherScoreData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
