/*
 * Flattens a comment record (four ids, a score, content, updated_at text, head_url, name and
 * status) into a Parcel and rebuilds it through CREATOR. Every field is a long, int or string, so
 * each side makes one Parcel call per field. writeToParcel and the Parcel constructor must keep
 * the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class TeacherHeadComment(
    val id: Long,
    val teacher_head_id: Long,
    val user_id: Long,
    val student_id: Long,
    val score: Int,
    val content: String,
    val updated_at: String,
    val head_url: String,
    val name: String,
    val status: Int
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherHeadComment> = object : Parcelable.Creator<TeacherHeadComment> {
            override fun createFromParcel(parcel: Parcel): TeacherHeadComment = TeacherHeadComment(parcel)

            override fun newArray(size: Int): Array<TeacherHeadComment?> = arrayOfNulls(size)
        }
    }

    /**
     * Mirrors writeToParcel: four longs, an int, four strings, then an int. Any of the four
     * strings read back as null throws NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(teacher_head_id)
        dest.writeLong(user_id)
        dest.writeLong(student_id)
        dest.writeInt(score)
        dest.writeString(content)
        dest.writeString(updated_at)
        dest.writeString(head_url)
        dest.writeString(name)
        dest.writeInt(status)
    }

}
