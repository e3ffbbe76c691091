/*
 * Writes one test record into an Android Parcel and rebuilds it, so the record can be passed in an
 * Intent or Bundle. writeToParcel writes the sixteen scalar fields in declaration order and then
 * the optional video list. CREATOR.createFromParcel reads them back in exactly that order, so the
 * two sequences must always change together. Each video entry is written and read by
 * GSVideoResize's own parcel methods, so that class's layout sits inside this one.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSMyTestItemData (
    val exam_id:Long,
    val name:String,
    val explain:String,
    val cover_image:String,
    val effective_type:Int,
    val effective_time:Long,
    val created_time:Long,
    val begin_time:Long,
    val status:Int,
    val score: String,
    val total_score:String,
    val answer_time:Long,
    val effective_start:Long,
    val effective_end:Long,
    val submit_time:Long,
    val question_record_id:Long,
    val video : List<GSVideoResize>? = null
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(exam_id)
        parcel.writeString(name)
        parcel.writeString(explain)
        parcel.writeString(cover_image)
        parcel.writeInt(effective_type)
        parcel.writeLong(effective_time)
        parcel.writeLong(created_time)
        parcel.writeLong(begin_time)
        parcel.writeInt(status)
        parcel.writeString(score)
        parcel.writeString(total_score)
        parcel.writeLong(answer_time)
        parcel.writeLong(effective_start)
        parcel.writeLong(effective_end)
        parcel.writeLong(submit_time)
        parcel.writeLong(question_record_id)

        // 0 marks a null list; otherwise 1, the size and the items follow
        if (video == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt( 1)
            parcel.writeInt(video.size)
            video.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<GSMyTestItemData> {
        /**
         * The positional constructor arguments read the parcel in write order. Each !! throws if a
         * string slot holds null, so name, explain, cover_image, score and total_score must be
         * non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): GSMyTestItemData {
            return GSMyTestItemData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    video = parcel.readInt().takeIf {
                        // A flag of 0 makes takeIf return null, so the let block is skipped, no
                        // size is read and video stays null. Any other flag goes on to read the
                        // count and the items.
                        it != 0
                    }?.let {
                        val videoList = mutableListOf<GSVideoResize>()
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // Index i always equals the current list size, so add(i, ...) appends.
                            // A stored size of 0 gives an empty, non-null list.
                            videoList.add(i, GSVideoResize.CREATOR.createFromParcel(parcel))
                        }
                        // The copy is cast to the nullable list type so that the let result
                        // matches the video parameter.
                        return@let videoList.toMutableList() as List<GSVideoResize>?
                    }
            )
        }

        /**
         * The array starts all null, for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<GSMyTestItemData?> = Array(size){ null }
    }

}
