/*
 * Holds one live or recorded course entry and lets it travel between Android components through a
 * Parcel. writeToParcel writes each field in declaration order, and CREATOR.createFromParcel reads
 * the same values back in that exact order, so any change to one method must be mirrored in the
 * other. The nullable lists live_broadcast_score and resize are written as a presence flag, then a
 * count, then each element. The attachments list is written as a count followed by its elements.
 * Status, purchase state, comments, duration, token and attachments are var, so holders may update
 * them after construction.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LiveListItemData(
    val id: Long,

    val title: String,

    var status: String,

    val start_time: String,

    /**
     * 讲师名
     */
    val lecture_teacher_name: String,

    /**
     * 讲师头像
     */
    val lecture_teacher_avatar: String?,

    /**
     * 封面图
     */
    val course_cover: String?,

    /**
     * 是否支付1是0否
     */
    var is_buy: Int,

    /**
     * 讲师学历
     */
    val lecture_teacher_education: String,

    /**
     * 行业职称
     */
    val lecture_teacher_position: String,

    /**
     * 个人简介
     */
    val lecture_teacher_personal_profile: String,

    /**
     * 学业相片
     */
    val lecture_teacher_professional_photo: String,

    /**
     * 课程介绍
     */
    val course_introduce: String,

    /**
     * 讲师推荐星级
     */
    val score: String,

    /**
     * 直播评论
     */
    var live_broadcast_score: List<LiveDetailsScore>? = null,

    /**
     * 时长
     */
    var long_time: String?,

    /**
     * 视频信息
     */
    val resize: List<VideoResize>?,

    /**推流地址或录播地址
     * 如果是未开播的直播  这里是推流地址
     * 如果是已经开始中的直播或录播 这是录播地址
     */
    var token: String,

    /**
     * 课件列表
     */
    var live_broadcasts_attachments: List<CourseGoodsFilesData>

):Parcelable{
    /**
     * A companion named CREATOR compiles to the static CREATOR field that Android looks up when
     * unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<LiveListItemData> {
        override fun createFromParcel(parcel: Parcel): LiveListItemData {
            // Arguments are consumed from the parcel strictly in constructor order, matching the
            // write sequence in writeToParcel.
            return LiveListItemData(
                parcel.readLong()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt()==0) {
                    // Flag 0 means the list was null when written, so no count or elements follow.
                    null
                } else {
                    // Flag 1 means the next int is the element count; for example, a count of 2
                    // reads two LiveDetailsScore records back to back.
                    ArrayList<LiveDetailsScore>().apply {
                        val num  = parcel.readInt()
                        // With a count of 0 the range is empty and an empty list is returned
                        // rather than null.
                        for (i in 0..<num){
                            // LiveDetailsScore is rebuilt through the creator that
                            // kotlinx.parcelize provides, while its records are written with its
                            // own writeToParcel.
                            this.add(parcelableCreator<LiveDetailsScore>().createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                if (parcel.readInt()==0) {
                    null
                } else {
                    ArrayList<VideoResize>().apply {
                        val num  = parcel.readInt()
                        for (i in 0..<num){
                            this.add(VideoResize.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!,
                ArrayList<CourseGoodsFilesData>().apply {
                    val num = parcel.readInt()
                    for (i in 0..<num){
                        this.add(CourseGoodsFilesData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        /**
         * Parcel uses this to allocate typed arrays of null slots before it fills them.
         */
        override fun newArray(size: Int): Array<LiveListItemData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.status)
        parcel.writeString(this.start_time)
        parcel.writeString(this.lecture_teacher_name)
        // Parcel.writeString accepts null, and readString returns null for it, so optional strings
        // round-trip without a flag.
        parcel.writeString(this.lecture_teacher_avatar)
        parcel.writeString(this.course_cover)
        parcel.writeInt(this.is_buy)
        parcel.writeString(this.lecture_teacher_education)
        parcel.writeString(this.lecture_teacher_position)
        parcel.writeString(this.lecture_teacher_personal_profile)
        parcel.writeString(this.lecture_teacher_professional_photo)
        parcel.writeString(this.course_introduce)
        parcel.writeString(this.score)
        // Writes 0 for a null list or 1 for a present one, matching the flag check in
        // createFromParcel.
        if (this.live_broadcast_score==null){
            parcel.writeInt(0x00)
        }else{
            parcel.writeInt(0x01)
            // The size goes before the elements so the reader knows how many records to consume.
            parcel.writeInt(this.live_broadcast_score!!.size)
            this.live_broadcast_score?.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(this.long_time)
        if (this.resize==null){
            parcel.writeInt(0x00)
        }else{
            parcel.writeInt(0x01)
            // Same flag, count and elements layout as the comment list.
            parcel.writeInt(this.resize.size)
            this.resize?.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(token)
        // Written without a null flag because the reader expects the count directly.
        parcel.writeInt(this.live_broadcasts_attachments.size)
        this.live_broadcasts_attachments.forEach {
            it.writeToParcel(parcel,flags)
        }
    }
}
