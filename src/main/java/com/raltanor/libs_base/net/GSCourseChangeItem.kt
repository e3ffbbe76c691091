/*
 * Holds one course's summary and study-progress numbers and flattens them to a Parcel field by
 * field. createFromParcel reads the values back in exactly the order writeToParcel writes them.
 * That fixed order lets the list wrappers place items back to back with no markers between them.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseChangeItem(

    val course_id:Long,
    val course_title:String,
    val live_number :Int,
    val video_number:Int,
    val expire_time :Long,
    val course_cover:String,
    val study_live_number :Int,
    val study_video_number:Int,
    val study_live_done_number :Int,
    val study_live_done_percernt:Float
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(course_id)
            writeString(course_title)
            writeInt(live_number)
            writeInt(video_number)
            writeLong(expire_time)
            writeString(course_cover)
            writeInt(study_live_number)
            writeInt(study_video_number)
            writeInt(study_live_done_number)
            writeFloat(study_live_done_percernt)
        }
    }

    companion object CREATOR : Parcelable.Creator<GSCourseChangeItem> {
        override fun createFromParcel(parcel: Parcel): GSCourseChangeItem {

            parcel.run {
                // The arguments are positional, so their order must match writeToParcel exactly.
                // Each !! on a string read throws if the Parcel yields null at that spot, for
                // example when the layout is out of step.
                return GSCourseChangeItem(
                    readLong(),
                    readString()!!,
                    readInt(),
                    readInt(),
                    readLong(),
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt(),
                    readFloat()
                )
            }
        }

        override fun newArray(size: Int): Array<GSCourseChangeItem?> {
            return arrayOfNulls(size)
        }
    }

}
