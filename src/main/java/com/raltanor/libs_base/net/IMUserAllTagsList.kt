/*
 * Wraps a list of tag groups so they can pass through a Parcel. It writes a count and then each
 * group's nested record. The Creator rebuilds the list by handing every entry to
 * IMUserAllTagsItem.CREATOR.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class IMUserAllTagsList(val group:List<IMUserAllTagsItem>) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(group.size)
        group.forEach { item->
            item.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMUserAllTagsList> = Creator()
    }

    class Creator : Parcelable.Creator<IMUserAllTagsList> {
        override fun createFromParcel(parcel: Parcel): IMUserAllTagsList {
            return IMUserAllTagsList(
                    mutableListOf<IMUserAllTagsItem>().apply {
                        // The loop must read exactly as many groups as were written. Each nested
                        // read moves the parcel's position forward, so a wrong count would shift
                        // all later fields.
                        repeat(parcel.readInt()) {
                            add(IMUserAllTagsItem.CREATOR.createFromParcel(parcel))
                        }
                    })
        }

        override fun newArray(size: Int): Array<IMUserAllTagsList?> {
            return arrayOfNulls(size)
        }
    }
}
