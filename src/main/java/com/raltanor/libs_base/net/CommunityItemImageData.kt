/*
 * Carries one post image's path and pixel size across a Parcel: writeToParcel writes path, width
 * and height in that order, and the nested Creator, exposed as CREATOR, reads them back in the
 * same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

//帖子的图片数组
data class CommunityItemImageData(val path: String, val width: Int, val height: Int) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order must match createFromParcel exactly, because swapping width and height here
     * would silently swap them on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(path)
        writeInt(width)
        writeInt(height)
    }

    class Creator : Parcelable.Creator<CommunityItemImageData> {
        override fun createFromParcel(source: Parcel): CommunityItemImageData =
            CommunityItemImageData(
                source.readString()!!,
                source.readInt(),
                source.readInt()
            )

        override fun newArray(size: Int): Array<CommunityItemImageData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityItemImageData> = Creator()
    }
}
