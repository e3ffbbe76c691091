/*
 * Carries one shipment's tracking details (order and carrier identifiers, status, delivery
 * location and a list of tracking entries) and flattens them into an Android Parcel and back.
 * writeToParcel and createFromParcel must keep the same field order, because a Parcel stores
 * values without names and is read strictly in sequence.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LogisticsInformationItemData(
    val id: Long,
    val order_no: String,
    val express_company: String,
    val express_no: String,
    var status: Int,
    val logo: String,
    val tel: String,
    val order_delivery: LocationItemData,
    var track_list: MutableList<LogisticsInformationListData>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeLong(id)
            it.writeString(order_no)
            it.writeString(express_company)
            it.writeString(express_no)
            it.writeInt(status)
            it.writeString(logo)
            it.writeString(tel)
            // The delivery location is written inline with no class marker, so the reader must
            // call LocationItemData's own creator at exactly this point in the sequence.
            order_delivery.writeToParcel(it,flags)
            // The entry count goes first so createFromParcel knows how many entries to read; an
            // empty list writes only 0.
            it.writeInt(track_list.size)
            track_list.forEach {
                it.writeToParcel(dest,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LogisticsInformationItemData> {
        override fun createFromParcel(parcel: Parcel): LogisticsInformationItemData {
            return LogisticsInformationItemData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<LocationItemData>().createFromParcel(parcel),
                mutableListOf<LogisticsInformationListData>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(LogisticsInformationListData.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<LogisticsInformationItemData?> {
            return arrayOfNulls(size)
        }

    }
}
