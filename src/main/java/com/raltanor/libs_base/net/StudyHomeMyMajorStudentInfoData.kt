/*
 * Holds a student's identity and study status as an immutable value that can pass between Android
 * components through a Parcel. It writes one Long and five Strings, and CREATOR reads them back in
 * the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class StudyHomeMyMajorStudentInfoData(
    val id: Long,
    val name: String,
    val mobile: String,
    val studyStatus: String,
    val financeTime: String,
    val studyStatusName: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel, or values land in
        // the wrong fields without any error.
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(studyStatus)
        parcel.writeString(financeTime)
        parcel.writeString(studyStatusName)
    }

    override fun describeContents(): Int {
        // Returns 0 because no field is a file descriptor.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudyHomeMyMajorStudentInfoData> {
        /**
         * Every readString()!! throws NullPointerException when the parcel holds null for that
         * field.
         */
        override fun createFromParcel(parcel: Parcel): StudyHomeMyMajorStudentInfoData {
            return StudyHomeMyMajorStudentInfoData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StudyHomeMyMajorStudentInfoData?> {
            return arrayOfNulls(size)
        }
    }

}
