/*
 * Wraps a list of exam points for transport through a Parcel, writing the element count first and
 * then each GSQuestionPointsItem inline in its own field order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

// 考点列表model
data class GSQuestionPointsData(
    val points: List<GSQuestionPointsItem>
) : Parcelable {

    // Parcelable 方法实现
    companion object CREATOR : Parcelable.Creator<GSQuestionPointsData> {
        override fun createFromParcel(parcel: Parcel): GSQuestionPointsData {
            return GSQuestionPointsData(
                mutableListOf<GSQuestionPointsItem>().apply {
                    // The count written by writeToParcel sets how many items to read; zero gives
                    // an empty list, and each item consumes the parcel in sequence.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(GSQuestionPointsItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GSQuestionPointsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points.size) // 写入列表大小
        points.forEach { it.writeToParcel(parcel, flags) }
    }
}
