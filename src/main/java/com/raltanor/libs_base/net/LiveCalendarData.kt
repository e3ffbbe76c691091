/*
 * Lets a type code and date string travel through Android Parcels, written and read back in that
 * order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class LiveCalendarData(val type:Int,val date:String):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(date)
    }

    class Creator : Parcelable.Creator<LiveCalendarData> {
        override fun createFromParcel(parcel: Parcel): LiveCalendarData {
            // Reads mirror the order used in writeToParcel; a null date string throws here.
            return LiveCalendarData(parcel.readInt(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveCalendarData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up CREATOR as a static field by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCalendarData> = Creator()
    }
}
