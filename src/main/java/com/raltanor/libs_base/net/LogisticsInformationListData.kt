/*
 * Holds one tracking entry (time, remark, zone plus start and end flags) and converts it to and
 * from a Parcel field by field in a fixed order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class LogisticsInformationListData(
    val datetime:String,
    val remark:String,
    val zone:String,
    var isStart:Boolean = false,
    var isEnd:Boolean = false
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(datetime)
        dest.writeString(remark)
        dest.writeString(zone)
        // Booleans are stored as ints 1 or 0, and the reader maps any nonzero value back to true,
        // so both sides must keep this order.
        dest.writeInt(if (isStart) 1 else 0)
        dest.writeInt(if (isEnd) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LogisticsInformationListData> {
        override fun createFromParcel(parcel: Parcel): LogisticsInformationListData {
            return LogisticsInformationListData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        }

        override fun newArray(size: Int): Array<LogisticsInformationListData?> {
            return arrayOfNulls(size)
        }

    }
}
