/*
 * Holds a list of question bank categories and parcels it as a count followed by each category,
 * and each category writes its own children after its id and name.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSQuestionBankData(
    /**题库列表*/
    val list: MutableList<GSQuestionBankList>
) : Parcelable {
    /**
     * The leading count sizes the list, and each element then takes its bytes from the parcel in
     * order, so this must match GSQuestionBankList.writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        MutableList(parcel.readInt()) { GSQuestionBankList.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // size followed by the items themselves, without per-item null markers
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSQuestionBankData> {
        override fun createFromParcel(parcel: Parcel): GSQuestionBankData {
            return GSQuestionBankData(parcel)
        }

        override fun newArray(size: Int): Array<GSQuestionBankData?> {
            return arrayOfNulls(size)
        }
    }

}
