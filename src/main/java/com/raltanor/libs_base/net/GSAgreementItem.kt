/*
 * Carries one agreement record across Android Parcels: order, class and contract identifiers, the
 * signing value, the contract status and its list of files. writeToParcel emits the scalar fields
 * in declaration order, then a count and each file inline, and CREATOR reads the same sequence
 * back, so both must change together when a field is added or reordered.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSAgreementItem(
        /**
         * 订单id
         */
        val order_id: Long,
        /**
         * 班期id
         */
        val course_id: Long,
        /**
         * 班级名称
         */
        val course_name: String,
        /**
         * 报名单号
         */
        val crm_order_sn: Long,
        /**
         * 签约时间
         */
        val sign_date: Int,
        /**
         * 合同状态
         */
        val contract_status: Int,
        /**
         * 合同名称
         */
        val contract_name: String,

        /**
         * 文件列表
         */
        val contracts: List<GSAgreementFile>

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(order_id)
        parcel.writeLong(course_id)
        parcel.writeString(course_name)
        parcel.writeLong(crm_order_sn)
        parcel.writeInt(sign_date)
        parcel.writeInt(contract_status)
        parcel.writeString(contract_name)
        // The count comes before the files so the reader knows how many nested entries to consume;
        // no per-file marker is written, so each file's read must consume exactly what its write
        // produced.
        parcel.writeInt(contracts.size)
        contracts.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSAgreementItem> {
        override fun createFromParcel(parcel: Parcel): GSAgreementItem {
            val order_id = parcel.readLong()
            val course_id = parcel.readLong()
            val course_name = parcel.readString()!!
            val crm_order_sn = parcel.readLong()
            val sign_date = parcel.readInt()
            val contract_status = parcel.readInt()
            val contract_name = parcel.readString()!!
            val size = parcel.readInt()
            // A count of 0 gives the empty range 1..0 and an empty list; the range values are
            // unused, only the number of iterations matters.
            val contracts = (1..size).map {
                GSAgreementFile.CREATOR.createFromParcel(parcel)
            }
            return GSAgreementItem(order_id, course_id, course_name, crm_order_sn, sign_date, contract_status, contract_name, contracts)
        }

        override fun newArray(size: Int): Array<GSAgreementItem?> {
            return arrayOfNulls(size)
        }
    }


}
