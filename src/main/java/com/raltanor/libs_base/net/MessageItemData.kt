package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class MessageItemData(
    val id: String,//消息ID
    val school_id: String,//学校ID
    val layer: String,//推送层级 1 = 运营对渠道，2 = 运营对地区，3 = 运营对学校，4 = 运营对班级，5 = 运营对学生
    val major_id: String,//专业ID
    val customer_id: String,//机构ID
    val send_service: String,//推送服务商 jpush ， getui ， huawei ， vivo
    val title: String,//推送标题
    val content: String,//推送内容
    val amount: String,//推送用户数量，与指定层级推送用户数量有关
    val type: String,//消息类型： 1=公告，2=通知，3=私信，4=审核 5=评论 6=考试
    val send_now: String,//是否立即发送： 1=是(默认)，2=否
    val status: String,//状态 -1删除 0-关闭(未审核) 1-开启
    val link: String,//消息跳转链接，仅type=1 & 2时会使用到
    val edit_type: String,//发布人类型 null默认值，0为管理后台推送，1为App端推送
    val start_time: String,//定时推送开始日期（可为空）
    val end_time: String,//定时推送结束日期（可为空）
    val force_push: String,//是否强制推送
    val schedule_id: String,//后台推送活动任务ID（可为空）
    val created_time: String,//创建时间
    val updated_time: String,//修改时间
    var is_read:String,
) : Parcelable {

    /**
     * Creates a new message item data.
     * @param parcel A parcel to read data from.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Writes message item data to parcel.
     * @param parcel A parcel to write to.
     * @param flags Additional parcel flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All 21 fields are written as strings in declaration order, and the parcel constructor
        // reads them back in that exact order. A field added, removed or moved must change in both
        // places, or every later value shifts into the wrong property.
        parcel.writeString(id)
        parcel.writeString(school_id)
        parcel.writeString(layer)
        parcel.writeString(major_id)
        parcel.writeString(customer_id)
        parcel.writeString(send_service)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(amount)
        parcel.writeString(type)
        parcel.writeString(send_now)
        parcel.writeString(status)
        parcel.writeString(link)
        parcel.writeString(edit_type)
        parcel.writeString(start_time)
        parcel.writeString(end_time)
        parcel.writeString(force_push)
        parcel.writeString(schedule_id)
        parcel.writeString(created_time)
        parcel.writeString(updated_time)
        // is_read is the only var and is written last. A change made after writing is not carried
        // by a parcel already written.
        parcel.writeString(is_read)
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [writeToParcel],
     * the return value of this method must include the
     * [CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageItemData> = object : Parcelable.Creator<MessageItemData> {
            override fun createFromParcel(parcel: Parcel): MessageItemData {
                // Each readString() in the parcel constructor is followed by !!, so a null string
                // in any slot throws NullPointerException instead of leaving a null field.
                return MessageItemData(parcel)
            }

            override fun newArray(size: Int): Array<MessageItemData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
