/*
 * Packs a post's video into a Parcel: a nullable video URL, a cover image, and the cover's width
 * and height. writeToParcel writes them and CREATOR reads them back in one fixed order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

//帖子的video
data class CommunityItemVideoData(
    val video_url: String?,
    val cover_img: String,
    val img_width: Int,
    val img_height: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(video_url)
        writeString(cover_img)
        writeInt(img_width)
        writeInt(img_height)
    }

    class Creator : Parcelable.Creator<CommunityItemVideoData> {
        /**
         * Only video_url may come back null; the !! on cover_img holds because writeToParcel
         * always writes a non-null string there.
         */
        override fun createFromParcel(source: Parcel): CommunityItemVideoData =
            CommunityItemVideoData(
                source.readString(),
                source.readString()!!,
                source.readInt(),
                source.readInt()
            )

        override fun newArray(size: Int): Array<CommunityItemVideoData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityItemVideoData> = Creator()
    }
}
