/*
 * Holds one question record (title, optional time, type and title image strings, video id, answer
 * parse text, VideoResize entries, ImagesData entries and an is_collect int) and moves it across
 * Android components through a Parcel. writeToParcel flattens the fields in declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Parcel
 * values carry no names, so the two sides must stay in step.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SubjectiveDetailsData(
    val id: Long,
    val questions_title: String,
    val zhenti_time: String?,
    val zhenti_type: String?,
    val video_id: Long,
    val answer_parse: String,
    val resize: List<VideoResize>,
    val questions_title_img: String?,
    val answer_parse_image: List<ImagesData>,
    var is_collect: Int
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectiveDetailsData> = object : Parcelable.Creator<SubjectiveDetailsData> {
            override fun createFromParcel(parcel: Parcel): SubjectiveDetailsData = SubjectiveDetailsData(parcel)

            override fun newArray(size: Int): Array<SubjectiveDetailsData?> = arrayOfNulls(size)
        }
    }

    /**
     * Each list is rebuilt from a size int followed by that many records, so a size of 2 reads two
     * VideoResize entries before questions_title_img. A null string read for questions_title or
     * answer_parse throws NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt().let { size -> ArrayList<VideoResize>(size).apply { repeat(size) {add(VideoResize.CREATOR.createFromParcel(parcel)) }} },
        parcel.readString(),
        parcel.readInt().let { size -> ArrayList<ImagesData>(size).apply { repeat(size) { add(ImagesData.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(questions_title)
        dest.writeString(zhenti_time)
        dest.writeString(zhenti_type)
        dest.writeLong(video_id)
        dest.writeString(answer_parse)
        // The count must come before the elements so the constructor knows how many VideoResize
        // records to read.
        dest.writeInt(resize.size)
        resize.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(questions_title_img)
        dest.writeInt(answer_parse_image.size)
        answer_parse_image.forEach { it.writeToParcel(dest, flags) }
        // is_collect is a var, so the value parcelled is whatever it holds when this runs.
        dest.writeInt(is_collect)
    }

}
