/*
 * Carries a course's live session record through an Android Parcel with hand-written code.
 * writeToParcel and Creator.createFromParcel walk the eight fields in one shared order. Here
 * video_name comes before video_id, unlike the last-study record.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseHomeTodayLiveData(
    val course_id: Long,
    val course_name: String,
    val course_type: Int,
    val video_name: String,
    val video_id: Long,
    val start_time: Int,
    val status: Int,
    val teacher_name: String,
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(course_id)
        parcel.writeString(course_name)
        parcel.writeInt(course_type)
        parcel.writeString(video_name)
        parcel.writeLong(video_id)
        parcel.writeInt(start_time)
        parcel.writeInt(status)
        parcel.writeString(teacher_name)
    }

    class Creator : Parcelable.Creator<GSCourseHomeTodayLiveData> {
        override fun createFromParcel(parcel: Parcel): GSCourseHomeTodayLiveData {
            // Reads follow the order in writeToParcel exactly, and each !! throws if its string
            // reads back null.
            return GSCourseHomeTodayLiveData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns slots filled with null, hence the nullable element type.
         */
        override fun newArray(size: Int): Array<GSCourseHomeTodayLiveData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GSCourseHomeTodayLiveData> = Creator()
    }
}
