package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class FeedbackTypeListData(
    val name: String,
    val id: String,
) : Parcelable {
    /**
     * Creates a new feedback data.
     * @param parcel A parcel to read data from.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Writes feedback data to parcel.
     * @param parcel A parcel to write to.
     * @param flags Additional parcel flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written name first, then id. The parcel constructor reads them in the same
        // order, so both must change together.
        parcel.writeString(name)
        parcel.writeString(id)
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [writeToParcel],
     * the return value of this method must include the
     * [CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so there are no content flags.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackTypeListData> = object : Parcelable.Creator<FeedbackTypeListData> {
            override fun createFromParcel(parcel: Parcel): FeedbackTypeListData {
                return FeedbackTypeListData(parcel)
            }

            override fun newArray(size: Int): Array<FeedbackTypeListData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
