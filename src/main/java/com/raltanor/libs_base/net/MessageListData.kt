/*
 * Holds one page of a paged message list and makes it Parcelable; writeToParcel and
 * Creator.createFromParcel must handle the four page fields and the item list in the same order,
 * with the list stored as a count followed by each item.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class MessageListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<MessageItemData>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageListData> = Creator()
    }

    class Creator : Parcelable.Creator<MessageListData> {

        override fun createFromParcel(parcel: Parcel): MessageListData {
            return MessageListData(
                total = parcel.readInt(),
                per_page = parcel.readInt(),
                current_page = parcel.readInt(),
                last_page = parcel.readInt(),
                data = mutableListOf<MessageItemData>().apply {
                    // Reads the count written by writeToParcel, then that many items; a count of
                    // zero gives an empty list.
                    repeat(parcel.readInt()) {
                        add(MessageItemData.CREATOR.createFromParcel(parcel))
                    }
                }

            )
        }

        override fun newArray(size: Int): Array<MessageListData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(per_page)
        dest.writeInt(current_page)
        dest.writeInt(last_page)
        // This size prefix is how createFromParcel knows how many items follow.
        dest.writeInt(data.size)
        data.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
