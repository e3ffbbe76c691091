/*
 * Pairs a frame count with a nullable list of label summaries and moves both through a Parcel. The
 * int is written first, then the list's presence flag, its count and its items, each item handled
 * by CheckVideoResultDetailsData. The parcel constructor consumes the same sequence, so changing
 * the order on one side misreads every field after it.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CheckVideoResultFrameData(
    val frame_num: Int,
    val frame_summarys: List<CheckVideoResultDetailsData>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // A leading 0 marks a null list, otherwise the size and items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<CheckVideoResultDetailsData>(size).apply {
                for (i in 0 until size) {
                    add(CheckVideoResultDetailsData.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a frame_num of 5 and two summaries, the parcel holds 5, 1 and 2, followed by two
        // strings per item.
        parcel.writeInt(frame_num)
        if (frame_summarys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(frame_summarys.size)
            for (i in frame_summarys.indices) {
                frame_summarys[i].writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckVideoResultFrameData> {
        override fun createFromParcel(parcel: Parcel): CheckVideoResultFrameData {
            return CheckVideoResultFrameData(parcel)
        }

        override fun newArray(size: Int): Array<CheckVideoResultFrameData?> {
            return arrayOfNulls(size)
        }
    }
}
