/*
 * Groups the my_circle and all_circle lists of CircleItemData and flattens both into one Parcel
 * stream. Each list is written as its size, followed by each item's fields inline. The Parcel
 * constructor reads a size and then calls CircleItemData.createFromParcel that many times, so the
 * write and read sides must stay in step.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CommunityCircleData(
    val my_circle: List<CircleItemData>,
    val all_circle: List<CircleItemData>
) :Parcelable{
    /**
     * For a my_circle of two items and an empty all_circle, the stream is 2, then two item
     * records, then 0, and the second loop runs zero times.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<CircleItemData>(size).apply {
                for (i in 0 until size) {
                    add(CircleItemData.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<CircleItemData>(size).apply {
                for (i in 0 until size) {
                    add(CircleItemData.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(my_circle.size)
            my_circle.forEach { it.writeToParcel(parcel, flags) }
            writeInt(all_circle.size)
            all_circle.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CommunityCircleData> {
        override fun createFromParcel(parcel: Parcel): CommunityCircleData {
            return CommunityCircleData(parcel)
        }

        override fun newArray(size: Int): Array<CommunityCircleData?> {
            return arrayOfNulls(size)
        }
    }

}
