/*
 * Carries a course home summary of eight counters, the latest study record and today's live
 * sessions, and round-trips it through an Android Parcel. writeToParcel emits the eight ints, then
 * the nested study record, then a list size followed by each live item. The Parcel constructor
 * consumes that same sequence, so the two must change together.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSCourseHomeData(
    val question_bank_count: Int,
    val exam_count: Int,
    val task_count: Int,
    val wrong_question_count: Int,
    val note_count: Int,
    val collection_count: Int,
    val service_contract_count: Int,
    val course_material_count: Int,
    val lately_study_data: GSCourseHomeLastStudyData,
    val today_live_data: MutableList<GSCourseHomeTodayLiveData>
) : Parcelable {
    /**
     * Any mismatch in order or count with writeToParcel shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        GSCourseHomeLastStudyData.CREATOR.createFromParcel(parcel),
        // Element count followed by each element
        MutableList(parcel.readInt()) { GSCourseHomeTodayLiveData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(question_bank_count)
        parcel.writeInt(exam_count)
        parcel.writeInt(task_count)
        parcel.writeInt(wrong_question_count)
        parcel.writeInt(note_count)
        parcel.writeInt(collection_count)
        parcel.writeInt(service_contract_count)
        parcel.writeInt(course_material_count)
        // The nested record is written inline with no type tag, so the reader calls
        // GSCourseHomeLastStudyData.CREATOR directly at this same position.
        lately_study_data.writeToParcel(parcel, flags)
        // Writing the size first lets the constructor build exactly that many items; an empty list
        // writes 0 and reads back empty.
        parcel.writeInt(today_live_data.size)
        for (data in today_live_data) {
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSCourseHomeData> {
        override fun createFromParcel(parcel: Parcel): GSCourseHomeData {
            return GSCourseHomeData(parcel)
        }

        override fun newArray(size: Int): Array<GSCourseHomeData?> {
            return arrayOfNulls(size)
        }
    }
}
