/*
 * Stores four Int fields in a Parcel and restores them in the same order: type, min, max and stop.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class ConfigStudyLogData(
    val type: Int,
    val min: Int,
    val max: Int,
    val stop: Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    )

    /**
     * A record always takes exactly four Int slots, and ConfigData reads them inline as list
     * elements.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(min)
        parcel.writeInt(max)
        parcel.writeInt(stop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigStudyLogData> {
        override fun createFromParcel(parcel: Parcel): ConfigStudyLogData {
            return ConfigStudyLogData(parcel)
        }

        override fun newArray(size: Int): Array<ConfigStudyLogData?> {
            return arrayOfNulls(size)
        }
    }
}
