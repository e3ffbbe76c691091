/*
 * A feed post model holding author details, text, media, counters, follow/like/collect states and
 * local display flags, made Parcelable by hand. writeToParcel writes every field in constructor
 * order, and Creator.createFromParcel reads them back positionally in that same order, so any
 * change to one side must be mirrored in the other. Each nullable nested object, list or boxed
 * value is preceded by an int presence flag, 0 for null and 1 for present. Lists then write their
 * size, followed by each element.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class CommunityItemData(
    val user_id: Long,//用户id
    val card_uri: String,//ID
    val user_type: Int,//用户类型
    val content: String,//内容
    val imgs: List<CommunityItemImageData>? = null,//图片
    val video: CommunityItemVideoData? = null,//视频
    var like_total: Long,//点赞统计
    var collect_total: Long,//收藏数
    var browse_total: Long,//浏览数,评论数
    val release_time: String,//发布时间
    val user_name: String,//用户昵称
    val head_sculpture: String,//头像
    var like_status: Int,//点赞状态
    var regard_status: Int,//关注状态
    var collect_status: Int,//收藏状态
    val circle: CircleItemData? = null,//圈子数据
    val share_link: String? = null,//分享h5
    val avatar_frame: String? = null,//头像框
    var isOpen: Boolean? = false,//是否展开了全文
    var isDelete: Boolean? = false,//是否删除,仅用于前端页面展示
    var isDeleteFromServer: Boolean? = false,//是否删除,仅用于服务器接口请求
    var isChangeFollow: Boolean? = false,//是否改变了关注状态
    val top_status: Int? = 400,//是否置顶
    val topic_list: List<CommunityTopicItemData>? = null//话题label
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityItemData> = Creator()
    }

    class Creator : Parcelable.Creator<CommunityItemData> {

        override fun createFromParcel(parcel: Parcel): CommunityItemData {
            // Arguments are positional and consume the parcel in sequence, so their order must
            // match the write order exactly. Non-null strings use !!, so reading fails if those
            // slots hold null.
            return CommunityItemData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,

                parcel.let { p ->
                    val fl = parcel.readInt()
                    // A flag of 0 means imgs was null. Otherwise the next int is the count,
                    // followed by that many image records. For example, two images read as 1, 2,
                    // image, image.
                    if (fl == 0) null
                    else ArrayList<CommunityItemImageData>().apply {
                        repeat(parcel.readInt()) {
                            add(CommunityItemImageData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.run {
                    val fl = parcel.readInt()
                    // Video carries the same presence flag, but no count.
                    if (fl == 0) null
                    else CommunityItemVideoData.CREATOR.createFromParcel(parcel)
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.run {
                    val fl = parcel.readInt()
                    // The circle follows the same flag-then-record layout as the video.
                    if (fl == 0) null else CircleItemData.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    val fl = parcel.readInt()
                    // Each Boolean occupies one or two ints: a flag, then 0 or 1. For example,
                    // true reads 1,1 and yields true, while a lone 0 yields null rather than the
                    // false default.
                    if (fl == 0) null else parcel.readInt() != 0
                },
                parcel.run {
                    val fl = parcel.readInt()
                    if (fl == 0) null else parcel.readInt() != 0
                },
                parcel.run {
                    val fl = parcel.readInt()
                    if (fl == 0) null else parcel.readInt() != 0
                },
                parcel.run {
                    val fl = parcel.readInt()
                    if (fl == 0) null else parcel.readInt() != 0
                },
                parcel.run {
                    val fl = parcel.readInt()
                    // A null top_status comes back as null, not 400, because the explicit null
                    // argument overrides the constructor default.
                    if (fl == 0) null else parcel.readInt()
                },
                parcel.let { p ->
                    val fl = parcel.readInt()
                    // The topic list uses the same flag, count and elements layout as imgs.
                    if (fl == 0) null
                    else ArrayList<CommunityTopicItemData>().apply {
                        repeat(parcel.readInt()) {
                            add(CommunityTopicItemData.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        /**
         * newArray returns a nulls-filled array of the requested size, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<CommunityItemData?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(user_id)
            writeString(card_uri)
            writeInt(user_type)
            writeString(content)
            // The write side of the imgs layout: flag, then size, then each element.
            if (imgs == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(imgs.size)
                // Each image serializes itself. Its format must agree with
                // CommunityItemImageData.CREATOR used on read.
                for (it in imgs) it.writeToParcel(this, flags)
            }
            if (video == null) writeInt(0)
            else {
                writeInt(1)
                video.writeToParcel(this, flags)
            }
            writeLong(like_total)
            writeLong(collect_total)
            writeLong(browse_total)
            writeString(release_time)
            writeString(user_name)
            writeString(head_sculpture)
            writeInt(like_status)
            writeInt(regard_status)
            writeInt(collect_status)
            if (circle == null) writeInt(0)
            else {
                writeInt(1)
                circle.writeToParcel(this, flags)
            }
            // These nullable strings need no flag, because writeString accepts null and readString
            // returns it.
            writeString(share_link)
            writeString(avatar_frame)
            // The Boolean vars are compared with == true because a mutable var is not smart-cast
            // after the null check.
            if (isOpen == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isOpen == true) 1 else 0)
            }
            if (isDelete == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isDelete == true) 1 else 0)
            }
            if (isDeleteFromServer == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isDeleteFromServer == true) 1 else 0)
            }
            if (isChangeFollow == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isChangeFollow == true) 1 else 0)
            }
            if (top_status == null) writeInt(0)
            else {
                writeInt(1)
                // top_status is a val, so after the null check it is smart-cast to Int.
                writeInt(top_status)
            }
            if (topic_list == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(topic_list.size)
                // Each topic writes itself, matching CommunityTopicItemData.CREATOR on read.
                for (it in topic_list) it.writeToParcel(this, flags)
            }
        }
    }

}
