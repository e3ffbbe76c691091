/*
 * Carries an id, a parse text and an optional list of VideoResize items between Android components
 * as a Parcel. The private Parcel constructor and writeToParcel must keep the same field order:
 * long, string, a presence flag, then a count and the items.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class ParseDetailsData(
    val id: Long,
    val answer_parse: String,
    val resize: List<VideoResize>?
):Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ArrayList<VideoResize>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(VideoResize.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(answer_parse)
        // A leading int of 0 marks a null list. An empty list is written as flag 1 with count 0,
        // so it comes back as an empty list rather than null.
        if (resize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resize.size)
            for (item in resize) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParseDetailsData> {
        override fun createFromParcel(parcel: Parcel): ParseDetailsData {
            return ParseDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<ParseDetailsData?> {
            return arrayOfNulls(size)
        }
    }

}
