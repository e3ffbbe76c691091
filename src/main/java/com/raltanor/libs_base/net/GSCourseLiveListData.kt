/*
 * Sends a list of live-session entries through a Parcel by writing the entry count and then each
 * entry in order. The nested Creator, exposed as CREATOR, reads the count and then rebuilds each
 * entry in the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseLiveListData(
        val live_list: List<GSCourseHomeTodayLiveData>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this count to know how many entries follow, so it has to come
        // before them; an empty list writes just 0 and reads back as an empty list.
        parcel.writeInt(live_list.size)
        for (data in live_list) {
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GSCourseLiveListData> {
        override fun createFromParcel(parcel: Parcel): GSCourseLiveListData {
            val readInt = parcel.readInt()
            val data = ArrayList<GSCourseHomeTodayLiveData>(readInt)
            for (i in 0 until readInt) {
                data.add(GSCourseHomeTodayLiveData.CREATOR.createFromParcel(parcel))
            }
            return GSCourseLiveListData(data)
        }

        override fun newArray(size: Int): Array<GSCourseLiveListData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GSCourseLiveListData> = Creator()
    }
}
