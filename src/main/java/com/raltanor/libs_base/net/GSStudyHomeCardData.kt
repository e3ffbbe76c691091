/*
 * Wraps an optional list of major cards and writes it to a Parcel by hand, keeping a null list
 * distinct from an empty one.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述：学习首页专业数据
 */
data class GSStudyHomeCardData(
    val cards: List<StudyHomeMyMajorData>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading marker tells the reader whether a list follows: 0 means null with nothing
        // after it, 1 means a size and then that many items, so an empty list writes 1 then 0.
        if (null == cards) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cards.size)
            cards.forEach { item -> item.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GSStudyHomeCardData> {

            override fun createFromParcel(parcel: Parcel): GSStudyHomeCardData {
                // Any nonzero marker is read as present, which matches the 1 written above.
                val cards = if (0 == parcel.readInt()) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<StudyHomeMyMajorData>(size)
                    for (index in 0 until size) {
                        val item = StudyHomeMyMajorData.CREATOR.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                }
                return GSStudyHomeCardData(cards)
            }

            override fun newArray(size: Int): Array<GSStudyHomeCardData?> = arrayOfNulls(size)

        }
    }

}
