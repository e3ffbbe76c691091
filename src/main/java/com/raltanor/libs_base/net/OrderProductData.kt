/*
 * Holds one product line of an order as an Android Parcelable. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in the same order to rebuild the object.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class OrderProductData(
    val product_name:String, //商品名称
    val product_id:Long, //商品ID
    val product_cover:String, //商品封面
    val product_type:String, //商品分类
    val order_no:String, //订单编号
    val sale_price:String, //售价
    val use_point:String, //积分使用数量
    val number:Int, //商品数量
    val point_product_type:Int, //商品积分类型
    val card_type:Int, //商品类型
    val product_pay_type:Int
):Parcelable{

    companion object{
        @JvmField
        val CREATOR=object :Parcelable.Creator<OrderProductData>{
            // The order must match writeToParcel: product_id is read with readLong as the second
            // value and the rest are strings then ints. Reading it as an int would shift all later
            // fields, and each !! throws if a null string was written.
            override fun createFromParcel(source: Parcel): OrderProductData = source.run {
                OrderProductData(
                    readString()!!,
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt())
            }

            override fun newArray(size: Int): Array<out OrderProductData?>? {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a field means adding its write here and its read at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(product_name)
        dest.writeLong(product_id)
        dest.writeString(product_cover)
        dest.writeString(product_type)
        dest.writeString(order_no)
        dest.writeString(sale_price)
        dest.writeString(use_point)
        dest.writeInt(number)
        dest.writeInt(point_product_type)
        dest.writeInt(card_type)
        dest.writeInt(product_pay_type)
        
    }

}
