/*
 * Keeps a set of cached study log items and writes them to a Parcel as a count followed by each
 * item in the set's iteration order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述：学习日志缓存本地列表数据
 */
data class GSStudyLogCacheList(
    val list: MutableSet<GSStudyLogItem>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach { item -> item.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GSStudyLogCacheList> {

            override fun createFromParcel(parcel: Parcel): GSStudyLogCacheList {
                val size = parcel.readInt()
                // A LinkedHashSet keeps the read items in parcel order, and add drops any item
                // equal to an earlier one, so the rebuilt set may be smaller than size.
                val list = LinkedHashSet<GSStudyLogItem>(size)
                for (index in 0 until size) {
                    val item = GSStudyLogItem.CREATOR.createFromParcel(parcel)
                    list.add(item)
                }
                return GSStudyLogCacheList(list)
            }

            override fun newArray(size: Int): Array<GSStudyLogCacheList?> = arrayOfNulls(size)

        }
    }

}
