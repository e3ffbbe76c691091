/*
 * Parcels one page of TeacherHeadComment records together with its Pagination. Pagination is
 * written first, then the list size, then each comment. The constructor consumes them in that
 * order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TeacherHeadScoreList(
    val pagination: Pagination,
    val list: MutableList<TeacherHeadComment>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherHeadScoreList> = object : Parcelable.Creator<TeacherHeadScoreList> {
            override fun createFromParcel(parcel: Parcel): TeacherHeadScoreList = TeacherHeadScoreList(parcel)

            override fun newArray(size: Int): Array<TeacherHeadScoreList?> = arrayOfNulls(size)
        }
    }

    /**
     * Comments come back in a new ArrayList, which fills the MutableList field. An empty list
     * writes a size of 0 and reads back empty.
     */
    constructor(parcel: Parcel) : this(
    Pagination.CREATOR.createFromParcel(parcel),
    parcel.readInt().let { size -> ArrayList<TeacherHeadComment>(size).apply { repeat(size) { add(
    TeacherHeadComment.CREATOR.createFromParcel(parcel)) }
    } }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        pagination.writeToParcel(dest, flags)
        // The size lets the constructor know how many comments follow the Pagination fields.
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
    }

}
