/*
 * Parcels five score strings as a fixed sequence, writing and reading them in the same order,
 * scores1 to scores5, so each value lands back in its own field.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class ScoresMap(
    val scores1:String ,
    val scores2:String ,
    val scores3:String ,
    val scores4:String ,
    val scores5:String
):Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ScoresMap> = Creator()
    }
    class Creator : Parcelable.Creator<ScoresMap>{
        override fun createFromParcel(parcel: Parcel): ScoresMap {
            val Scores1 =parcel.readString()
            val Scores2 =parcel.readString()
            val Scores3 =parcel.readString()
            val Scores4 =parcel.readString()
            val Scores5 =parcel.readString()
            // The fields are non-null, so a null read from a parcel not written by this class
            // fails the !! check instead of producing a partial object.
            return ScoresMap(Scores1!!,Scores2!!,Scores3!!,Scores4!!,Scores5!!)
        }

        override fun newArray(size: Int): Array<ScoresMap?> {
            return arrayOfNulls(size)
        }

    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
         with(parcel){
             writeString(scores1)
             writeString(scores2)
             writeString(scores3)
             writeString(scores4)
             writeString(scores5)
         }
    }
}
