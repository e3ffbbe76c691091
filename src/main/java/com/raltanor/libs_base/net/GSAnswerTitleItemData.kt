/*
 * Parcelable section row holding a title, info text, a nested list of question items and a flag
 * that marks the row as a header. Nested items are written inline after their count, and the
 * header flag is written last, so the reader must follow that exact order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.SectionEntity

data class GSAnswerTitleItemData(val title: String, val info: String, var list: List<GSQuestionMultiViewItem>, var isHeaderType: Boolean) : Parcelable, SectionEntity {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(info)
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isHeaderType) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * SectionEntity's header check is answered from the mutable isHeaderType, so changing that
     * field changes the answer.
     */
    override val isHeader: Boolean
        get() = isHeaderType

    companion object CREATOR : Parcelable.Creator<GSAnswerTitleItemData> {
        override fun createFromParcel(parcel: Parcel): GSAnswerTitleItemData {
            val title = parcel.readString()!!
            val info = parcel.readString()!!
            val size = parcel.readInt()
            val list = (1..size).map {
                GSQuestionMultiViewItem.CREATOR.createFromParcel(parcel)
            }
            // The flag was written as 1 or 0; any non-zero value reads back as true.
            val isHeaderType = parcel.readInt() != 0
            return GSAnswerTitleItemData(title, info, list, isHeaderType)
        }

        override fun newArray(size: Int): Array<GSAnswerTitleItemData?> {
            return arrayOfNulls(size)
        }
    }
}
