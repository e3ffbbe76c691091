/*
 * Holds a tag group and flattens it into one Parcel: the group name, its child tags and an
 * optional list of chosen strings. After a size prefix, each child is written inline by its own
 * writeToParcel. The Creator must read these parts in exactly that order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class IMUserAllTagsItem(val name:String,
                             val tags:List<IMUserAllTagsChildItem>,
                             var chooseList: ArrayList<String>?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The Creator needs this count because the child records are written back to back with no
        // separators.
        parcel.writeInt(tags.size)
        tags.forEach { item->
            item.writeToParcel(parcel,flags)
        }
        // chooseList may be null. writeStringList records the null, and createStringArrayList
        // returns null again on the read side.
        parcel.writeStringList(chooseList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMUserAllTagsItem> = Creator()
    }

    class Creator : Parcelable.Creator<IMUserAllTagsItem> {
        override fun createFromParcel(parcel: Parcel): IMUserAllTagsItem {
            return IMUserAllTagsItem(
                    parcel.readString()!!,
                    mutableListOf<IMUserAllTagsChildItem>().apply {
                        // Reads the count written first, then parses that many children with the
                        // child Creator. A count of 0 gives an empty list.
                        repeat(parcel.readInt()) {
                            add(IMUserAllTagsChildItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<IMUserAllTagsItem?> {
            return arrayOfNulls(size)
        }
    }
}
