/*
 * Wraps a single live id so it can cross a Parcel; writeToParcel writes that one Long and CREATOR
 * reads it back, so both must stay in step.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class LiveModeData(
    /**
     * 直播id
     */
    val live_id: Long
):Parcelable{
    companion object CREATOR:Parcelable.Creator<LiveModeData>{
        override fun createFromParcel(parcel: Parcel): LiveModeData {
            return LiveModeData(parcel.readLong()!!)
        }

        override fun newArray(size: Int): Array<LiveModeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.live_id)
    }
}
