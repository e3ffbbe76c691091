/*
 * Carries one course entry between Android components through hand-written Parcelable code.
 * writeToParcel writes the fields in a fixed order, then each optional list as a presence flag, a
 * count and each element's own parcel form. Creator.createFromParcel reads everything back in
 * exactly that order, so any change on one side must be mirrored on the other.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * A course entry of a subject, passed between screens as a [Parcelable].
 * [is_study_end] and [score] default to [NOT_END].
 */
private const val NOT_END:String = "-1"
data class SubjectCourseInfo(
    val cover_img: String?,
    val curriculum_name: String,
    val curriculum_number: String,
    val video_name: String,
    val video_id: String,
    val subject_id: Long,
    val material_id: Long,
    val id: Long,
    val is_study_end: String? = NOT_END,
    val score: String? = NOT_END,
    val status: String,
    val resize: List<VideoResize>? = null,
    val curriculum_file: List< CourseGoodsFilesData>?,

) : Parcelable {

    /**
     * Rebuilds an entry from a parcel positioned at data written by writeToParcel; reads are
     * sequential, so the order of reads is the wire format.
     */
    class Creator : Parcelable.Creator<SubjectCourseInfo> {
        override fun createFromParcel(parcel: Parcel): SubjectCourseInfo {
            val cover_img = parcel.readString()
            val curriculum_name = parcel.readString()
            val curriculum_number = parcel.readString()
            val video_name = parcel.readString()
            val video_id = parcel.readString()
            val subject_id = parcel.readLong()
            val material_id = parcel.readLong()
            val id = parcel.readLong()
            val is_study_end: String? = parcel.readString()
            val score: String? = parcel.readString()
            val status = parcel.readString()
            var resize: ArrayList<VideoResize>? = null
            // A nonzero flag means a size and that many VideoResize records follow, while zero
            // leaves resize null, so null and an empty list stay distinct; a two-element list
            // arrives as 1, 2, then two records.
            val hasReport = parcel.readInt()
            if (hasReport != 0) {
                resize = ArrayList<VideoResize>()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    resize!!.add(VideoResize.CREATOR.createFromParcel(parcel))
                }
            }

            var files: ArrayList<CourseGoodsFilesData>? = null
            // The file list uses the same flag, count and records layout and must be read after
            // the resize records, matching the write order.
            val hasAudio = parcel.readInt()
            if (hasAudio != 0) {
                files = ArrayList()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    files!!.add(CourseGoodsFilesData.CREATOR.createFromParcel(parcel))
                }
            }
            // The !! calls throw if the parcel held null for a required string; is_study_end and
            // score are passed as read, so a null read stays null instead of taking NOT_END.
            return SubjectCourseInfo(
                cover_img,
                curriculum_name!!,
                curriculum_number!!,
                video_name!!,
                video_id!!,
                subject_id,
                material_id,
                id,
                is_study_end,
                score,
                status!!,
                resize,
                files
            )
        }

        override fun newArray(size: Int): Array<SubjectCourseInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectCourseInfo> = Creator()
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover_img);
        dest.writeString(curriculum_name)
        dest.writeString(curriculum_number)
        dest.writeString(video_name)
        dest.writeString(video_id)
        dest.writeLong(subject_id)
        dest.writeLong(material_id)
        dest.writeLong(id)
        dest.writeString(is_study_end)
        dest.writeString(score)
        dest.writeString(status)
        // The 0 or 1 flag and the count written here are what hasReport and size expect in
        // createFromParcel.
        if (resize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = resize!!.size
            dest.writeInt(size)
            for (i in 0 until size) {
                resize!![i].writeToParcel(dest, flags)
            }
        }

        if (curriculum_file == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = curriculum_file!!.size
            dest.writeInt(size)
            for (i in 0 until size) {
                curriculum_file!![i].writeToParcel(dest, flags)
            }
        }
    }
}
