/*
 * Holds one comment record (author nickname and avatar, course and relation ids, score, text,
 * update time, tag ids and status) and passes it between Android components as a Parcel.
 * writeToParcel lays the fields out in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so any added or reordered field must change both together.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSTeacherCommentItemData(
    val comment_id: Long,
    val nickname: String,
    val avatar: String,
    val course_type: Int,
    val course_id: Long,
    val relation_type: Int,
    val relation_id: Long,
    val score: Int,
    val content: String,
    val updated_at: String,
    val tags: List<Long>,
    val status: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(comment_id)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(course_type)
        parcel.writeLong(course_id)
        parcel.writeInt(relation_type)
        parcel.writeLong(relation_id)
        parcel.writeInt(score)
        parcel.writeString(content)
        parcel.writeString(updated_at)
        // Tags are written as a count followed by that many longs, so an empty list writes only a
        // zero.
        parcel.writeInt(tags.size)
        for (tag in tags) parcel.writeLong(tag)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GSTeacherCommentItemData> {
            // Each string is read with !!, so a null string at any of those positions throws a
            // NullPointerException instead of building an object.
            override fun createFromParcel(parcel: Parcel): GSTeacherCommentItemData {
                return GSTeacherCommentItemData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ArrayList<Long>().apply {
                        // Reads the count written before the tags (for example 3, then three
                        // longs), so status is read only after every tag has been consumed.
                        val size = parcel.readInt()
                        repeat(size) { add(parcel.readLong()) }
                    },
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GSTeacherCommentItemData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
