/*
 * Carries a nullable list of label summaries across Android Parcels. writeToParcel writes a
 * presence flag, then a count and each item in order. The parcel constructor, reached through
 * CREATOR, reads the same sequence back, so both sides must keep the same order. Each item is
 * written and read by CheckVideoResultDetailsData.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CheckVideoResultAudioData(val audio_summarys: List<CheckVideoResultDetailsData>?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list, otherwise the size and items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // The list is presized to the written count. An empty list (flag 1, size 0) comes back
            // as an empty list, not as null.
            ArrayList<CheckVideoResultDetailsData>(size).apply {
                for (i in 0 until size) {
                    add(CheckVideoResultDetailsData.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (audio_summarys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(audio_summarys.size)
            for (i in audio_summarys.indices) {
                audio_summarys[i].writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckVideoResultAudioData> {
        override fun createFromParcel(parcel: Parcel): CheckVideoResultAudioData {
            return CheckVideoResultAudioData(parcel)
        }

        override fun newArray(size: Int): Array<CheckVideoResultAudioData?> {
            return arrayOfNulls(size)
        }
    }
}
