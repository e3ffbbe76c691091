/*
 * Carries the full details of one order, including amounts, status, timestamps, product, optional
 * delivery address, logistics, card, code and link lists, equity and charge or exchange info, and
 * lets it pass through an Android Parcel. writeToParcel emits the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods together
 * define one layout. Nested objects are written by calling their own writeToParcel directly, with
 * no type header, and are read back through their creators, so each nested class must keep its own
 * read and write in step too.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Apart from order_status, which is a var, every property is read-only; the three lists are
 * rebuilt as mutable lists when read, but are exposed as List.
 */
data class OrderDetailsData(val order_no: String, //订单号
                            val major: String, //主订单号
                            val amount: String, //订单总金额
                            val pay_amount: String, //实际支付金额
                            var order_status: Int, //订单状态
                            val order_status_txt: String, //订单状态文字
                            val operation_time_txt: String, //操作时间文字
                            val operation_time: Int, //操作时间戳
                            val pay_type: Int, //支付方式
                            val pay_type_txt: String, //支付方式文字
                            val real_pay_name: String, //实际支付方式名称
                            val create_time: Int, //下单时间戳
                            val create_time_txt: String, //下单时间
                            val product: OrderProductData, //商品信息
                            val order_deliver: LocationItemData?, //收货地址
                            val end_time: Int, //订单过期时间
                            val count_down: Long, //订单剩余时间
                            val use_point: String, //使用的积分
                            val remarks: String, //用户备注
                            val num:Int,//购买数量
                            val order_express: OrderExpressData, //物流信息
                            val carmi: List<OrderCarmiData>, //卡密
                            val code: List<OrderCodeData>, //码
                            val link: List<OrderCodeData>, //链接
                            val equity: CourseGoodsOrderEquity, //订单权益
                            val prompt: String, //提示
                            val xs_amount: String,//限时优惠金额
                            val is_xs_discount: Boolean,//是否限时优惠
                            val coupon_amount: String,//优惠券金额
                            val charge_info: GoodsBLHChargeTplData,//充值信息
                            val exchange_info: GoodsBLHExchangeInfoData//兑换信息
) : Parcelable {
    // The companion is named CREATOR so that Android's Parcelable lookup finds the static creator
    // field it expects.
    companion object CREATOR : Parcelable.Creator<OrderDetailsData> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsData {
            // Each string read is force-unwrapped, so a null string at any of these slots throws
            // NullPointerException instead of building an object.
            val order_no = parcel.readString()!!
            val major = parcel.readString()!!
            val amount = parcel.readString()!!
            val pay_amount = parcel.readString()!!
            val order_status = parcel.readInt()
            val order_status_txt = parcel.readString()!!
            val operation_time_txt = parcel.readString()!!
            val operation_time = parcel.readInt()
            val pay_type = parcel.readInt()
            val pay_type_txt = parcel.readString()!!
            val real_pay_name = parcel.readString()!!
            val create_time = parcel.readInt()
            val create_time_txt = parcel.readString()!!
            // Uses OrderProductData's creator directly, matching writeToParcel, which writes the
            // product's fields inline with no class name before them.
            val product = OrderProductData.CREATOR.createFromParcel(parcel)
            // A 0 marker means the writer put no address in the parcel, so nothing is read for it;
            // any other value means a LocationItemData follows next.
            val order_deliver = parcel.readInt() == 0
            val order_deliver1: LocationItemData? = if (order_deliver) {
                null
            } else {
                parcelableCreator<LocationItemData>().createFromParcel(parcel)
            }
            val end_time = parcel.readInt()
            val count_down = parcel.readLong()
            val use_point = parcel.readString()!!
            val remarks = parcel.readString()!!
            val num = parcel.readInt()
            val order_express = parcelableCreator<OrderExpressData>().createFromParcel(parcel)
            // Each list is stored as a count and then that many items: a count of 2 reads two
            // OrderCarmiData, and a count of 0 reads none and gives an empty list.
            val carmi = mutableListOf<OrderCarmiData>()
            val carmiSize = parcel.readInt()
            for (i in 0 until carmiSize) {
                carmi.add(parcelableCreator<OrderCarmiData>().createFromParcel(parcel))
            }
            val code = mutableListOf<OrderCodeData>()
            val codeSize = parcel.readInt()
            for (i in 0 until codeSize) {
                code.add(parcelableCreator<OrderCodeData>().createFromParcel(parcel))
            }
            // code and link share the OrderCodeData type, so only their order in the parcel, code
            // first and then link, keeps them apart.
            val link = mutableListOf<OrderCodeData>()
            val linkSize = parcel.readInt()
            for (i in 0 until linkSize) {
                link.add(parcelableCreator<OrderCodeData>().createFromParcel(parcel))
            }
            val equity = parcelableCreator<CourseGoodsOrderEquity>().createFromParcel(parcel)
            val prompt = parcel.readString()!!
            val xs_amount = parcel.readString()!!
            // The flag is stored as an int, and any nonzero value reads back as true.
            val is_xs_discount = parcel.readInt() != 0
            val coupon_amount = parcel.readString()!!
            val charge_info = parcelableCreator<GoodsBLHChargeTplData>().createFromParcel(parcel)
            val exchange_info = parcelableCreator<GoodsBLHExchangeInfoData>().createFromParcel(parcel)
            // Arguments follow the constructor's parameter order, and many share a type such as
            // String or Int, so two swapped values would still compile.
            return OrderDetailsData(order_no, major, amount, pay_amount, order_status, order_status_txt, operation_time_txt, operation_time, pay_type, pay_type_txt, real_pay_name, create_time, create_time_txt, product, order_deliver1, end_time, count_down, use_point, remarks, num, order_express, carmi, code, link, equity, prompt, xs_amount, is_xs_discount, coupon_amount, charge_info, exchange_info)
        }

        /**
         * Every slot starts as null and is filled later by the caller.
         */
        override fun newArray(size: Int): Array<OrderDetailsData?> {
            return arrayOfNulls(size)
        }
    }

    // 0 means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here must match createFromParcel in order and type, because adding or moving a
    // field on one side only shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_no)
        parcel.writeString(major)
        parcel.writeString(amount)
        parcel.writeString(pay_amount)
        parcel.writeInt(order_status)
        parcel.writeString(order_status_txt)
        parcel.writeString(operation_time_txt)
        parcel.writeInt(operation_time)
        parcel.writeInt(pay_type)
        parcel.writeString(pay_type_txt)
        parcel.writeString(real_pay_name)
        parcel.writeInt(create_time)
        parcel.writeString(create_time_txt)
        product.writeToParcel(parcel, flags)
        // The presence marker is 0 for a null address, or 1 followed by the address fields.
        if (order_deliver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order_deliver.writeToParcel(parcel, flags)
        }
        parcel.writeInt(end_time)
        parcel.writeLong(count_down)
        parcel.writeString(use_point)
        parcel.writeString(remarks)
        parcel.writeInt(num)
        order_express.writeToParcel(parcel, flags)
        // The size goes before the items so the reader knows how many to read.
        parcel.writeInt(carmi.size)
        for (i in 0 until carmi.size) {
            carmi[i].writeToParcel(parcel, flags)
        }
        parcel.writeInt(code.size)
        for (i in 0 until code.size) {
            code[i].writeToParcel(parcel, flags)
        }
        parcel.writeInt(link.size)
        for (i in 0 until link.size) {
            link[i].writeToParcel(parcel, flags)
        }
        equity.writeToParcel(parcel, flags)
        parcel.writeString(prompt)
        parcel.writeString(xs_amount)
        // Written as 1 or 0 because the reader gets it back with readInt.
        parcel.writeInt(if (is_xs_discount)
            1
        else 0)
        parcel.writeString(coupon_amount)
        charge_info.writeToParcel(parcel, flags)
        // This is the last field read by createFromParcel, so any new field written after it needs
        // a matching read at the end there.
        exchange_info.writeToParcel(parcel, flags)
    }
}
