/*
 * Carries one page of history results with its pagination and writes both into a Parcel by hand.
 * The write order in writeToParcel and the read order in CREATOR must match field for field. The
 * list travels as a count followed by each item, and the reader trusts that count to know how many
 * items to rebuild.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述：智能体历史记录信息数据
 */
data class GSSmartHistoryData(
    val pagination: ListPageData,
    val list: List<GSCourseQuestionSubmitScoreData>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pagination.writeToParcel(parcel, flags)
        parcel.writeInt(list.size)
        list.forEach { item -> item.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GSSmartHistoryData> {

            override fun createFromParcel(parcel: Parcel): GSSmartHistoryData {
                val pagination = ListPageData.CREATOR.createFromParcel(parcel)
                // The size written first decides how many items are read, so a size of 0 reads no
                // items and yields an empty list.
                val listSize = parcel.readInt()
                val list = ArrayList<GSCourseQuestionSubmitScoreData>(listSize)
                for (index in 0 until listSize) {
                    val item = GSCourseQuestionSubmitScoreData.CREATOR.createFromParcel(parcel)
                    list.add(item)
                }
                return GSSmartHistoryData(pagination, list)
            }

            override fun newArray(size: Int): Array<GSSmartHistoryData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
