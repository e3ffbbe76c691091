/*
 * Carries a list of group id strings through a Parcel. writeToParcel uses writeStringList and the
 * Creator uses createStringArrayList, so these two calls must stay paired.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class IMUserAddGroupList(val group_ids:List<String>):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(group_ids)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMUserAddGroupList> = Creator()
    }

    class Creator : Parcelable.Creator<IMUserAddGroupList> {
        override fun createFromParcel(parcel: Parcel): IMUserAddGroupList {
            // The non-null assertion throws if the parcel held a null list at this position.
            return IMUserAddGroupList(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<IMUserAddGroupList?> {
            return arrayOfNulls(size)
        }
    }
}
