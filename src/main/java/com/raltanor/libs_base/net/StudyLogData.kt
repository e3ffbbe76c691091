/*
 * Carries one study-log entry (subject, chapter, timing, score and display text) so Android can
 * pass it between components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Any
 * change to one side needs the matching change on the other. Nullable Int fields travel as a
 * presence flag followed by the value.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * desc 日志数据
 */
data class StudyLogData(
    val subject_name: String,
    val chapter_code: String,
    val subject_number:String,
    val chapter_number:String,
    val chapter_name: String?,
    val question_number: Int?,
    val start_time: String,
    val study_time: String?,
    val score: Int?,
    val type: Int?,
    val title: String,
    val subtitle: String,
    var id: Int = 0,
    var isLastData: Boolean = false
) : Parcelable{

    /**
     * Kotlin evaluates these arguments left to right, so each read takes the next slot that
     * writeToParcel filled. The !! reads throw if the parcel holds null where a non-null String is
     * declared.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subject_name)
        parcel.writeString(chapter_code)
        parcel.writeString(subject_number)
        parcel.writeString(chapter_number)
        parcel.writeString(chapter_name)
        // A leading 0 marks null and nothing follows it; otherwise 1 comes before the value, so 5
        // is written as 1, 5. The constructor reads the flag first and reads a second int only
        // when the flag is 1.
        if (question_number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(question_number)
        }
        parcel.writeString(start_time)
        parcel.writeString(study_time)
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(id)
        // The Boolean is stored as 1 or 0, and the constructor turns any non-zero value back into
        // true.
        parcel.writeInt(if (isLastData) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudyLogData> {
        override fun createFromParcel(parcel: Parcel): StudyLogData {
            return StudyLogData(parcel)
        }

        override fun newArray(size: Int): Array<StudyLogData?> {
            return arrayOfNulls(size)
        }
    }
}
