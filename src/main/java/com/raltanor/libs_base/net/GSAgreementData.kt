/*
 * Wraps a mutable list of agreement items and parcels it as a count followed by each item's own
 * encoding.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSAgreementData(val contracts: MutableList<GSAgreementItem>) : Parcelable {
    companion object CREATOR: Parcelable.Creator<GSAgreementData>{
        override fun createFromParcel(source: Parcel) = GSAgreementData(
            mutableListOf<GSAgreementItem>().apply {
                // The count written first by writeToParcel drives this loop; an empty list writes
                // 0 and reads back as an empty list.
                val ret = source.readInt()
                for(i in 0 until ret){
                    this.add(GSAgreementItem.CREATOR.createFromParcel(source))
                }
            }
        )


        override fun newArray(size: Int) = arrayOfNulls<GSAgreementData>(size)

    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(contracts.size)
        contracts.forEach { it.writeToParcel(dest,flags) }
    }
}
