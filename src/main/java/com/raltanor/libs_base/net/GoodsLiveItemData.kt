/*
 * Sends one live-lesson product entry through Android Parcels: live session fields plus product
 * detail fields. writeToParcel writes values by position and puts a length before each list, and
 * createFromParcel must read them back in the same order. The nullable teacher list also gets a
 * presence flag, while live_model only carries a count. List elements are written by their own
 * writeToParcel and rebuilt through their creators.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GoodsLiveItemData(
    val pid: Long,
    val live_id: Long,
    val lecture_teacher_name: String?,
    val lecture_teacher_avatar: String?,
    var lecture_teacher_avatars: MutableList<LiveTeacherData>?,
    val status: Int,
    val is_xs_discount: Boolean,
    val live_model: MutableList<LiveModeData>,
    val live_status: Int,
    //产品详情属性
    val product_name: String,
    val sale_price: String,
    val discount_sale_price: String,
    val product_cover: String,
    var is_buy: Int,
    val total_buy_number: Long,
    val point: String,
    val pay_type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(pid)
        parcel.writeLong(live_id)
        parcel.writeString(lecture_teacher_name)
        parcel.writeString(lecture_teacher_avatar)
        // Nullable list layout is 0 for null, or 1 then the size then each teacher. Two teachers
        // write 1, 2, teacher, teacher. An empty list writes 1, 0 and reads back empty, not null.
        if (lecture_teacher_avatars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val data = lecture_teacher_avatars!!
            parcel.writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(status)
        // The flag is written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (is_xs_discount) 1 else 0)
        // live_model is non-null, so only its size goes first, with no presence flag.
        parcel.writeInt(live_model.size)
        live_model.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(live_status)
        parcel.writeString(product_name)
        parcel.writeString(sale_price)
        parcel.writeString(discount_sale_price)
        parcel.writeString(product_cover)
        parcel.writeInt(is_buy)
        parcel.writeLong(total_buy_number)
        parcel.writeString(point)
        parcel.writeString(pay_type)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GoodsLiveItemData> {
        override fun createFromParcel(parcel: Parcel): GoodsLiveItemData {
            return GoodsLiveItemData(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val data = mutableListOf<LiveTeacherData>()
                    for (i in 0 until size) {
                        // parcelableCreator supplies LiveTeacherData's creator, which reads each
                        // element written by writeToParcel.
                        data.add(parcelableCreator<LiveTeacherData>().createFromParcel(parcel))
                    }
                    data
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                mutableListOf<LiveModeData>().apply {
                    // The range bound is evaluated once, so the count is read a single time. A
                    // count of 3 then reads three LiveModeData entries.
                    for (i in 0 until parcel.readInt()) {
                        add(LiveModeData.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoodsLiveItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsLiveItemData> = Creator()
    }
}
