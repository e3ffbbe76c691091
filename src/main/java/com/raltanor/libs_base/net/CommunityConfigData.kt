/*
 * Passes community settings, a list of report types and posting limits, through a Parcel by hand.
 * writeToParcel writes the list size, each report item, then the limits, and createFromParcel
 * reads them back in that same order, so both must change together.
 */
package com.raltanor.libs_base.net

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CommunityConfigData(
    val report_type: List<CommunityReportData>,
    val post_card_restrictions: CommunityAddLimitData,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(report_type.size)
        report_type.forEach { it.writeToParcel(parcel, flags) }
        post_card_restrictions.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommunityConfigData> {
        override fun createFromParcel(parcel: Parcel): CommunityConfigData {
            val reportTypeSize = parcel.readInt()
            val reportTypeList = ArrayList<CommunityReportData>(reportTypeSize)
            var i = 0
            // Reads exactly as many report items as the size written first; for a size of 3, three
            // CommunityReportData records are read before the limits.
            while (i != reportTypeSize) {
                reportTypeList.add(CommunityReportData.CREATOR.createFromParcel(parcel))
                i++
            }
            val postCardRestrictions = CommunityAddLimitData.CREATOR.createFromParcel(parcel)
            return CommunityConfigData(reportTypeList, postCardRestrictions)
        }

        override fun newArray(size: Int): Array<CommunityConfigData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityConfigData> = Creator()
    }
}
