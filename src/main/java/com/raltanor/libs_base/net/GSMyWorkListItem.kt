/*
 * Holds one homework list entry and moves it through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and the CREATOR reads them back in that same order to rebuild the
 * object. The nested homework_file is written and read inline through GSMyWorkFile's own
 * writeToParcel and CREATOR, so its data sits after this item's own fields. Any change to the
 * order, type or count of fields must be made on both sides at once, or every later read is
 * shifted.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSMyWorkListItem(
    val homework_id: Long,
    val course_id: Long,
    val course_unit_id: Long,
    val class_times_id: Long,
    val course_name: String,
    val test_name: String,
    val course_unit_name: String,
    val class_times_name: String,
    val homework_name: String,
    val homework_describe: String,
    val created_time: String,
    val begin_time: String,
    val criticism_status: Int,
    val homework_type: Int,
    val homework_info_id: Long,
    val question_record_id: Long,
    val homework_file: GSMyWorkFile
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these writes is the format: each write must match the read at the same
        // position in createFromParcel.
        parcel.writeLong(homework_id)
        parcel.writeLong(course_id)
        parcel.writeLong(course_unit_id)
        parcel.writeLong(class_times_id)
        parcel.writeString(course_name)
        parcel.writeString(test_name)
        parcel.writeString(course_unit_name)
        parcel.writeString(class_times_name)
        parcel.writeString(homework_name)
        parcel.writeString(homework_describe)
        parcel.writeString(created_time)
        parcel.writeString(begin_time)
        parcel.writeInt(criticism_status)
        parcel.writeInt(homework_type)
        parcel.writeLong(homework_info_id)
        parcel.writeLong(question_record_id)
        // The nested file is written inline with no null marker, so homework_file is always
        // written and the reader must call GSMyWorkFile.CREATOR at exactly this point.
        homework_file.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        // Returning 0 flags no special contents, such as file descriptors, for this object.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSMyWorkListItem> {
        override fun createFromParcel(parcel: Parcel): GSMyWorkListItem {
            val homework_id = parcel.readLong()
            val course_id = parcel.readLong()
            val course_unit_id = parcel.readLong()
            val class_times_id = parcel.readLong()
            // readString returns a nullable value, and the non-null assertions in the constructor
            // call below throw a NullPointerException if a null string comes back.
            val course_name = parcel.readString()
            val test_name = parcel.readString()
            val course_unit_name = parcel.readString()
            val class_times_name = parcel.readString()
            val homework_name = parcel.readString()
            val homework_describe = parcel.readString()
            val created_time = parcel.readString()
            val begin_time = parcel.readString()
            val criticism_status = parcel.readInt()
            val homework_type = parcel.readInt()
            val homework_info_id = parcel.readLong()
            val question_record_id = parcel.readLong()
            // Reads the nested file from the current parcel position, which works only because it
            // was the last value written.
            val homework_file = GSMyWorkFile.CREATOR.createFromParcel(parcel)
            return GSMyWorkListItem(
                homework_id,
                course_id,
                course_unit_id,
                class_times_id,
                course_name!!,
                test_name!!,
                course_unit_name!!,
                class_times_name!!,
                homework_name!!,
                homework_describe!!,
                created_time!!,
                begin_time!!,
                criticism_status,
                homework_type,
                homework_info_id,
                question_record_id,
                homework_file
            )
        }

        override fun newArray(size: Int): Array<GSMyWorkListItem?> {
            // The returned array starts with every slot null, for callers that fill it with items
            // from createFromParcel.
            return arrayOfNulls(size)
        }
    }
}
