/*
 * Wraps one page of community messages with its paging counters (total, per_page, current_page,
 * last_page) and parcels the counters and the items together.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class MsgCommunityData(
	val total:Int,
	val per_page:Int,
	val current_page:Int,
	val last_page:Int,
	val data: MutableList<MsgCommunityItemData>
	):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(total)
		dest.writeInt(per_page)
		dest.writeInt(current_page)
		dest.writeInt(last_page)
		// The item count precedes the items; createFromParcel reads it and then exactly that many
		// MsgCommunityItemData entries, so an empty page writes only 0.
		dest.writeInt(data.size)
		data.forEach {
			it.writeToParcel(dest,flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<MsgCommunityData> {
		override fun createFromParcel(parcel: Parcel): MsgCommunityData {
			val total = parcel.readInt()
			val per_page = parcel.readInt()
			val current_page = parcel.readInt()
			val last_page = parcel.readInt()
			val size = parcel.readInt()
			val listdata = mutableListOf<MsgCommunityItemData>()
			for (i in 0 until size) {
				listdata.add(MsgCommunityItemData.createFromParcel(parcel))
			}
			// Arguments follow the same order in which the values were written.
			return MsgCommunityData(total,per_page,current_page,last_page,listdata)
		}
		override fun newArray(size: Int): Array<MsgCommunityData?> {
			return arrayOfNulls(size)
		}
	}

}
