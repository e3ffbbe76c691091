/*
 * Makes one coupon entry Parcelable so it can cross Android component boundaries. writeToParcel
 * writes every constructor field in declaration order, and the CREATOR companion rebuilds the
 * object by reading that same sequence back, so the two must change together. The var flags
 * isCheck and isLast are written too, so values set before passing the object survive the trip.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class MyCouponsItemData(
    val id: Long,
    val coupon_type: Int,
    val coupon_type_name: String,
    val coupon_percent: String,
    val coupon_amount: String,
    val code: String,
    val start_time: String,
    val end_time: String,
    val product_type: Int,
    val min_amount: String,
    val product_names:String,
    val product_content_type_name: String,
    val is_use_limit: Boolean,
    val status: Boolean,          // true可用，false不可用
    val tip_msg: String,
    val pay_amount: String,       // 用优惠卷减完之后的金额
    var isCheck: Boolean = false,
    var isLast:Boolean = false,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A field added, removed or reordered here without the same change in createFromParcel moves
     * every later read onto the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id);
        parcel.writeInt(coupon_type);
        parcel.writeString(coupon_type_name);
        parcel.writeString(coupon_percent);
        parcel.writeString(coupon_amount);
        parcel.writeString(code);
        parcel.writeString(start_time);
        parcel.writeString(end_time);
        parcel.writeInt(product_type);
        parcel.writeString(min_amount);
        parcel.writeString(product_names);
        parcel.writeString(product_content_type_name);
        // Booleans are written as 1 or 0, and the reader compares with != 0, so any nonzero int
        // reads back as true.
        parcel.writeInt(if (is_use_limit) 1 else 0);
        parcel.writeInt(if (status) 1 else 0);
        parcel.writeString(tip_msg);
        parcel.writeString(pay_amount);
        parcel.writeInt(if (isCheck) 1 else 0);
        parcel.writeInt(if (isLast) 1 else 0);
    }
    companion object CREATOR : Parcelable.Creator<MyCouponsItemData> {
        override fun createFromParcel(parcel: Parcel): MyCouponsItemData {
            // Arguments fill the constructor by position. Each string read uses !! because the
            // fields are non-null, so a null string in the parcel throws NullPointerException
            // here.
            return MyCouponsItemData(parcel.readLong(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,  parcel.readString()!!,
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!,parcel.readString()!!,parcel.readString()!!, parcel.readInt()!= 0, parcel.readInt() != 0,
                parcel.readString()!!,parcel.readString()!!,parcel.readInt()!= 0,parcel.readInt()!= 0)
        }

        override fun newArray(size: Int): Array<MyCouponsItemData?> {
            return arrayOfNulls(size)
        }

    }
}
