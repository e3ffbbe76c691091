/*
 * Holds one page of planned courses plus paging counters, and writes them to a Parcel by hand. The
 * four counters go first, then the item count, then each item's own fields. createFromParcel reads
 * the same sequence and rebuilds the list.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 学历规划课程
 * */
data class StudyHomeSubjectListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<StudyHomeSubjectItemData>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(per_page)
        dest.writeInt(current_page)
        dest.writeInt(last_page)
        // The size goes before the items because the items carry no length or type marker of their
        // own.
        dest.writeInt(data.size)
        data.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StudyHomeSubjectListData> {
        override fun createFromParcel(parcel: Parcel): StudyHomeSubjectListData {
            val totalCount = parcel.readInt()
            val per_page = parcel.readInt()
            val current_page = parcel.readInt()
            val last_page = parcel.readInt()
            val itemCount = parcel.readInt()
            val sub_data = ArrayList<StudyHomeSubjectItemData>(itemCount)
            // The loop counts down only so that it runs itemCount times: 3 gives i = 3, 2, 1. Each
            // call consumes exactly one item's five fields.
            for (i in itemCount downTo 1) {
                sub_data.add(StudyHomeSubjectItemData.CREATOR.createFromParcel(parcel))
            }
            return StudyHomeSubjectListData(totalCount, per_page, current_page, last_page, sub_data)
        }

        override fun newArray(size: Int): Array<StudyHomeSubjectListData?> {
            return arrayOfNulls(size)
        }
    }
}
