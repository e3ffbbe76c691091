/*
 * Carries the result of an order payment as an Android Parcelable so it can travel between
 * components. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an instance
 * by reading that same order back.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class OrderPayResultData(
    val order_no:String,
    val pay_order_no:String, //商户支付订单号
    val order_status:Int,
    val pay_type:Int,
    val real_pay_name:String, //实际支付名称
    val order_time:String, //订单时间
    val amount:String, //支付金额
    val points:Int, //实际使用的积分金额
    val pay_time_txt:String, //支付时间文字
    val order_type:String, //订单类型
    val goods_type:MutableList<String>,//购买商品列表
    val point:Int,
    val product_pay_type:Int//产品支付类型
):Parcelable{
    companion object{
        @JvmField
        val CREATOR=object :Parcelable.Creator<OrderPayResultData>{
            // Reads must mirror writeToParcel exactly: two strings, two ints, three strings, an
            // int, two strings, the list, then two ints. One shifted read misaligns every later
            // field, and each !! throws where the parcel holds a null.
            override fun createFromParcel(source: Parcel): OrderPayResultData = source.run {
                OrderPayResultData(
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    createStringArrayList()!!,
                    readInt(),
                    readInt()
                )
            }

            override fun newArray(size: Int): Array<out OrderPayResultData?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(order_no)
        dest.writeString(pay_order_no)
        dest.writeInt(order_status)
        dest.writeInt(pay_type)
        dest.writeString(real_pay_name)
        dest.writeString(order_time)
        dest.writeString(amount)
        dest.writeInt(points)
        dest.writeString(pay_time_txt)
        dest.writeString(order_type)
        // Paired with createStringArrayList on read, so goods_type always comes back as an
        // ArrayList.
        dest.writeStringList(goods_type)
        dest.writeInt(point)
        dest.writeInt(product_pay_type)
    }
}
