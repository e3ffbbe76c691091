/*
 * Bundles two identifier strings, a frame block, an audio block and a status code into one
 * Parcelable. The nested blocks are written inline by their own writeToParcel with no null flag.
 * The parcel constructor reads them back with their CREATORs in the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CheckVideoResultData(
    val data_id: String,
    val task_id: String,
    val frame_result: CheckVideoResultFrameData,
    val audio_result: CheckVideoResultAudioData,
    val status: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        CheckVideoResultFrameData.createFromParcel(parcel),
        CheckVideoResultAudioData.createFromParcel(parcel),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data_id)
        parcel.writeString(task_id)
        frame_result.writeToParcel(parcel, flags)
        audio_result.writeToParcel(parcel, flags)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckVideoResultData> {
        override fun createFromParcel(parcel: Parcel): CheckVideoResultData {
            return CheckVideoResultData(parcel)
        }

        override fun newArray(size: Int): Array<CheckVideoResultData?> {
            return arrayOfNulls(size)
        }
    }
}
