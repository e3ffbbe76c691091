/*
 * Holds one note record and flattens it to an Android Parcel and back, with the CREATOR reading
 * fields in the exact order writeToParcel writes them. The optional enclosure list is encoded as a
 * presence flag, then a count, then each GSMyWorkFileDetails written inline by its own
 * writeToParcel. The reader mirrors this to restore either null or a list. update_time comes after
 * the list, so it is read correctly only if each detail record reads back exactly what it wrote.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSNoteItemData(
    val note_id: Long,
    val course_id: Long,
    val course_name: String,
    val category_one: Int,
    val category_two: Int,
    val category_one_name: String,
    val category_two_name: String,
    val relation_type: Int,
    val relation_id: Long,
    val video_progress: Long,
    val mark_vontent: String,
    val enclosure: MutableList<GSMyWorkFileDetails>? = null,
    val update_time: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(note_id)
        parcel.writeLong(course_id)
        parcel.writeString(course_name)
        parcel.writeInt(category_one)
        parcel.writeInt(category_two)
        parcel.writeString(category_one_name)
        parcel.writeString(category_two_name)
        parcel.writeInt(relation_type)
        parcel.writeLong(relation_id)
        parcel.writeLong(video_progress)
        parcel.writeString(mark_vontent)
        // The flag keeps null apart from an empty list: null writes just 0, an empty list writes 1
        // then 0, and a list of two writes 1, 2, then two detail records.
        if (enclosure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(enclosure.size)
            for (details in enclosure) {
                details.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(update_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSNoteItemData> {
        override fun createFromParcel(parcel: Parcel): GSNoteItemData {
            val note_id = parcel.readLong()
            val course_id = parcel.readLong()
            val course_name = parcel.readString()
            val category_one = parcel.readInt()
            val category_two = parcel.readInt()
            val category_one_name = parcel.readString()
            val category_two_name = parcel.readString()
            val relation_type = parcel.readInt()
            val relation_id = parcel.readLong()
            val video_progress = parcel.readLong()
            val mark_vontent = parcel.readString()
            val enclosure: MutableList<GSMyWorkFileDetails>?
            if (parcel.readInt() == 0) {
                enclosure = null;
            } else {
                enclosure = mutableListOf();
                // The count sets how many detail records are read, and a count of 0 gives an empty
                // but non-null list.
                val count = parcel.readInt()
                for (i in 0 until count) {
                    enclosure.add(GSMyWorkFileDetails.CREATOR.createFromParcel(parcel))
                }
            }
            // Read only after the whole enclosure block, matching its place as the last value
            // written.
            val update_time = parcel.readString()
            // The string fields use non-null assertions because the constructor takes non-null
            // types, so a null read throws here.
            return GSNoteItemData(
                note_id,
                course_id,
                course_name!!,
                category_one,
                category_two,
                category_one_name!!,
                category_two_name!!,
                relation_type,
                relation_id,
                video_progress,
                mark_vontent!!,
                enclosure,
                update_time!!
            )
        }

        override fun newArray(size: Int): Array<GSNoteItemData?> {
            // The returned array starts with every slot null, for callers that fill it with notes
            // from createFromParcel.
            return arrayOfNulls(size)
        }
    }

}
