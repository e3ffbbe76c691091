/*
 * Packs a course's details, including its lists of hour entries and file entries, so they can
 * travel inside a Parcel. Each list is written as its size followed by each element's own parcel
 * form. The constructor reads them back with the same count-then-items layout, so both methods
 * must keep the same field order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class CourseGoodsDetailsData(
    val id: Long,
    val class_name: String,
    val cover_img: String,
    val reference_price: String,
    val teacher_name: String,
    val teacher_avatar: String,
    val small_class_hours: List<CourseGoodsHourData>,
    val small_class_files: List<CourseGoodsFilesData>,
    val is_purchase: Int
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.let {
            val list = ArrayList<CourseGoodsHourData>()
            val count = it.readInt()
            // A count of zero leaves the list empty. Each pass reads exactly one element's fields
            // from the current position of the shared parcel.
            repeat(count) {
                list.add(CourseGoodsHourData.CREATOR.createFromParcel(parcel))
            }
            return@let list
        },
        parcel.let {
            val list = ArrayList<CourseGoodsFilesData>()
            val count = it.readInt()
            repeat(count) {
                list.add(CourseGoodsFilesData.CREATOR.createFromParcel(parcel))
            }
            return@let list
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(class_name)
        parcel.writeString(cover_img)
        parcel.writeString(reference_price)
        parcel.writeString(teacher_name)
        parcel.writeString(teacher_avatar)
        // Inside run, this is the same parcel, so two hour entries are written as 2 followed by
        // two element records.
        parcel.run {
            small_class_hours.let {
                writeInt(it.size)
                it.forEach {  item ->
                    item.writeToParcel(this, flags)
                }
            }
        }
        parcel.run {
            small_class_files.let {
                writeInt(it.size)
                it.forEach {  item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // Written last to match the final readInt in the constructor. Moving it would shift every
        // read that comes after it.
        parcel.writeInt(is_purchase)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseGoodsDetailsData> {
        override fun createFromParcel(parcel: Parcel): CourseGoodsDetailsData {
            return CourseGoodsDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<CourseGoodsDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
