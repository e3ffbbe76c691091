/*
 * Wraps a single collection id and copies it to and from an Android Parcel as one long value.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSQuestionAddCollectData(
    //收藏id
    val collection_id: Long
) : Parcelable {
    /**
     * Reads back the one long that writeToParcel wrote, so any new field needs a read and a write
     * in the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(collection_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSQuestionAddCollectData> {
        override fun createFromParcel(parcel: Parcel): GSQuestionAddCollectData {
            return GSQuestionAddCollectData(parcel)
        }

        override fun newArray(size: Int): Array<GSQuestionAddCollectData?> {
            return arrayOfNulls(size)
        }
    }

}
