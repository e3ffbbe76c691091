/*
 * Holds a ranking list, one separate rank entry and a point value, and writes and reads them
 * through an Android Parcel by hand. The writer puts down the list length, each list entry, the
 * single entry and then the points. The CREATOR reads them back in that same order, and
 * RankItemData handles each entry's own fields.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class StudyRankData(
    val list:List<RankItemData>,
    val info:RankItemData,
    val point:Int
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
        // The single entry follows the list, so the reader can only reach it after reading exactly
        // the number of entries given by the length.
        info.writeToParcel(parcel,flags)
        parcel.writeInt(point)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StudyRankData> {
            override fun createFromParcel(parcel: Parcel): StudyRankData {
                val listSize = parcel.readInt()
                val list = ArrayList<RankItemData>(listSize)
                repeat(listSize) {
                    list.add(RankItemData.CREATOR.createFromParcel(parcel))
                }
                
                val info = RankItemData.CREATOR.createFromParcel(parcel)
                // The points are read last because they were written last; reading them earlier
                // would take bytes that belong to an entry.
                val point = parcel.readInt()
                
                return StudyRankData(
                    list = list,
                    info = info,
                    point = point
                )
            }

            override fun newArray(size: Int): Array<StudyRankData?> = arrayOfNulls(size)
        }
    }
}
