/*
 * Carries one homework record with answer, grading and attachment data across Android Parcels in a
 * hand-written format. writeToParcel emits the fields in constructor order, and each nullable
 * attachment list is prefixed by a 0/1 presence flag and, when present, its size and then each
 * GSMyWorkFileDetails written by that class's own writeToParcel. CREATOR.createFromParcel consumes
 * the same sequence in the same order, so a change on one side must be mirrored on the other or
 * every later field is read from the wrong position.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 作业详情 批改文件、提交文件
 *
 * @property score 分数
 * @property user_answer 用户提交的内容
 * @property answer_enclosure  答题附件
 * @property is_correct  答案正确性
 * @property criticism_enclosure 批改附件
 * @property criticism_username 批改人姓名
 * @property criticism_comment 批改老师评语
 * @property criticism_time 批改时间
 * @property answer_time 作业时间
 * @property homework_enclosure 作业附件
 */
data class GSMyWorkFile(
        val score: String,
        val user_answer: String,
        val answer_enclosure: List<GSMyWorkFileDetails>?,
        val is_correct: Int,
        val criticism_enclosure: List<GSMyWorkFileDetails>?,
        val criticism_username: String,
        val criticism_comment: String,
        val criticism_time: Long,
        val answer_time:String,
        val homework_enclosure: GSMyWorkFileDetails?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(score)
        parcel.writeString(user_answer)
        // A null list writes only the flag 0, while an empty list writes 1 then size 0, so it
        // comes back as an empty list rather than null.
        if (answer_enclosure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(answer_enclosure.size)
            answer_enclosure.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(is_correct)

        if (criticism_enclosure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(criticism_enclosure.size)
            criticism_enclosure.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(criticism_username)
        parcel.writeString(criticism_comment)
        parcel.writeLong(criticism_time)
        parcel.writeString(answer_time)
        // The single homework attachment uses the presence flag with no size, unlike the two
        // lists.
        if (homework_enclosure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homework_enclosure.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSMyWorkFile> {
        override fun createFromParcel(parcel: Parcel): GSMyWorkFile {
            // Arguments are evaluated left to right, so each flag readInt runs before the block
            // that depends on it, matching the write order.
            return GSMyWorkFile(
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else  {
                    val array = arrayListOf<GSMyWorkFileDetails>()
                    // For a parcel holding 1, 2, A, B, the flag selects this branch, size is 2,
                    // and two details are read in turn.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        array.add(GSMyWorkFileDetails.CREATOR.createFromParcel(parcel))
                    }
                    array
                },
                parcel.readInt(),
                if(parcel.readInt() == 0) null else  {
                    val array = arrayListOf<GSMyWorkFileDetails>()
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        array.add(GSMyWorkFileDetails.CREATOR.createFromParcel(parcel))
                    }
                    array
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else {
                    GSMyWorkFileDetails.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<GSMyWorkFile?> {
            return arrayOfNulls(size)
        }
    }
}
