/*
 * Describes one report reason by its type code and text, plus a mutable isCheck flag that defaults
 * to false, and round-trips all three through a Parcel in declaration order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

//社区举报原因
data class CommunityReportData(
    val type: Int,
    val content: String,
    var isCheck: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(type)
        writeString(content)
        // isCheck travels as an int, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        writeInt((if (isCheck) 1 else 0))
    }

    class Creator : Parcelable.Creator<CommunityReportData> {
        override fun createFromParcel(source: Parcel): CommunityReportData =
            CommunityReportData(
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<CommunityReportData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityReportData> = Creator()
    }
}
