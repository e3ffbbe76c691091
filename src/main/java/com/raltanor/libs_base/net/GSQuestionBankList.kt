/*
 * Represents one question bank category with its child sections. It parcels them as id, name,
 * child count and then each child, and sits nested inside GSQuestionBankData's list.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSQuestionBankList(
    /**类别id*/
    val question_bank_id: Long,
    /**类别名称*/
    val name: String,
    val children: MutableList<GSQuestionBankItemList>
) : Parcelable {
    /**
     * The children count is read only after the id and name, matching the write order. For a count
     * of 2, two GSQuestionBankItemList records follow, each a long and a string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        MutableList(parcel.readInt()) { GSQuestionBankItemList.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(question_bank_id)
        parcel.writeString(name)
        // size followed by the items themselves, without per-item null markers
        parcel.writeInt(children.size)
        for (item in children) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSQuestionBankList> {
        override fun createFromParcel(parcel: Parcel): GSQuestionBankList {
            return GSQuestionBankList(parcel)
        }

        override fun newArray(size: Int): Array<GSQuestionBankList?> {
            return arrayOfNulls(size)
        }
    }

}
