/*
 * Holds one course hour entry and flattens it into an Android Parcel and back. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. Any field that is added, removed or reordered must therefore change both sides together.
 * The optional resize list is written as a presence flag, then a count, then each VideoResize
 * entry.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CourseGoodsHourData(
    val id: Long,
    val small_class_id: String,
    val resize: MutableList<VideoResize>?,
    val video_id: String,
    val video_type: String,
    val cover_img: String,
    val hour_name: String,
    val video_length: Long,
    val is_audition: Int,
    var isChecked: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(small_class_id)
        // Presence flag, then size and items
        val resize = this.resize
        // A null list writes only the flag 0, while an empty list writes 1 and then a size of 0,
        // so the reader can tell null apart from empty.
        if (resize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resize.size)
            for (item in resize) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(video_id)
        dest.writeString(video_type)
        dest.writeString(cover_img)
        dest.writeString(hour_name)
        dest.writeLong(video_length)
        dest.writeInt(is_audition)
        // The Boolean travels as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CourseGoodsHourData> {
        override fun createFromParcel(parcel: Parcel): CourseGoodsHourData {
            // Kotlin evaluates constructor arguments left to right, so each read call lines up
            // with the matching write above.
            return CourseGoodsHourData(
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The loop reads exactly size entries through VideoResize.CREATOR, so the
                    // parcel position ends just before video_id, as the writer left it.
                    val size = parcel.readInt()
                    val list = ArrayList<VideoResize>(size)
                    var i = 0
                    while (i != size) {
                        list.add(VideoResize.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    list
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CourseGoodsHourData?> {
            return arrayOfNulls(size)
        }
    }
}
