/*
 * Describes a topic by its uri, title, two int flags and cover image. All five are written and
 * read in declaration order through CREATOR, and CommunityListPageData nests this object only when
 * its topic is non-null.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

//话题
data class CommunityTopicItemData(
    val uri: String,
    val title: String,
    val is_office: Int,
    val is_hot: Int,

    val cover_image: String = ""   //话题封面
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uri)
        writeString(title)
        writeInt(is_office)
        writeInt(is_hot)
        // cover_image defaults to an empty string rather than null, so the final !! on read holds
        // even when the constructor default was used.
        writeString(cover_image)
    }

    class Creator : Parcelable.Creator<CommunityTopicItemData> {
        override fun createFromParcel(source: Parcel): CommunityTopicItemData =
            CommunityTopicItemData(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString()!!
            )

        override fun newArray(size: Int): Array<CommunityTopicItemData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityTopicItemData> = Creator()
    }
}
