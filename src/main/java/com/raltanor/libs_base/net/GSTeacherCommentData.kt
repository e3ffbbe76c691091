/*
 * Holds a page of teacher comments: a ListPageData and a comment list that may be null. It parcels
 * them as the pagination, then a presence flag, then the count and the items only when the list
 * exists. createFromParcel mirrors that order, so a null list comes back as null. An empty list is
 * written as flag 1 and size 0 and comes back as an empty list.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSTeacherCommentData(
    val pagination: ListPageData,
    val comments: MutableList<GSTeacherCommentItemData>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pagination.writeToParcel(parcel, flags)
        // a leading 0/1 marks whether the comment list is present
        if (comments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written only when the list is non-null, so the reader must check the
            // flag before reading a size.
            parcel.writeInt(comments.size)
            comments.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSTeacherCommentData> {
        override fun createFromParcel(parcel: Parcel): GSTeacherCommentData {
            return GSTeacherCommentData(
                ListPageData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The ArrayList is sized to the count up front, since the exact number of
                    // items is already known.
                    val list = ArrayList<GSTeacherCommentItemData>(size)
                    for (i in 0 until size) {
                        list.add(GSTeacherCommentItemData.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }
        override fun newArray(size: Int): Array<GSTeacherCommentData?> {
            return arrayOfNulls(size)
        }
    }
}
