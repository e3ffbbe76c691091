/*
 * Carries a course and video record through an Android Parcel with hand-written code.
 * writeToParcel writes the six fields in a fixed order, and Creator.createFromParcel reads them
 * back in that same order through the constructor, so the two must change together.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseHomeLastStudyData(
    /**
     * 课程id
     */
    val course_id: Long,
    /**
     * 课程名称
     */
    val course_name: String,
    /**
     * 课程类型
     */
    val course_type: Int,
    val video_id: Long,
    /**
     * 课程视频名称
     */
    val video_name: String,
    val video_type: Long,
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write type must match its read in createFromParcel, or every later value is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(course_id)
        parcel.writeString(course_name)
        parcel.writeInt(course_type)
        parcel.writeLong(video_id)
        parcel.writeString(video_name)
        parcel.writeLong(video_type)
    }

    class Creator : Parcelable.Creator<GSCourseHomeLastStudyData> {
        /**
         * Each !! read throws if its string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): GSCourseHomeLastStudyData {
            return GSCourseHomeLastStudyData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GSCourseHomeLastStudyData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GSCourseHomeLastStudyData> = Creator()
    }

}
