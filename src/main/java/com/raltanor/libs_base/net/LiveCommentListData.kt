/*
 * Describes a comment or a page of comments that works as a multi-type list item through itemType
 * and can be parcelled as a tree. writeToParcel writes the scalars first, then a presence flag for
 * comment and for data, then questionnaire_id with its length, then three ids. The Parcel
 * constructor reads that same sequence and recurses through createFromParcel for nested entries.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LiveCommentListData(
    var type: Int,
    var page: Int = 1,
    val total: Int = 0,
    val per_page: Int = 0,
    val current_page: Int = 0,
    val last_page: Int = 0,
    val id: Long = 0L,
    val nickname: String = "",
    val avatar: String = "",
    var score: String = "",
    var content: String = "",
    val parent_id: Long = 0,
    val updated_at: String = "",
    val status: String? = "",
    val comment: LiveCommentListData? = null, //输出评论使用
    val data: List<LiveCommentListData>? = mutableListOf(),
    val questionnaire_id: List<Int> ,
    val chapter_id: Long = 0L,
    val curriculum_id: Long = 0L,
    val small_class_id: Long = 0L,
    val publish: CommentPublish? = null // answer to an add: whether the text was flagged; not parcelled
) : MultiItemEntity, Parcelable {



    companion object CREATOR : Parcelable.Creator<LiveCommentListData> {
        override fun createFromParcel(parcel: Parcel): LiveCommentListData {
            return LiveCommentListData(parcel)
        }

        override fun newArray(size: Int): Array<LiveCommentListData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The arguments are positional and fill the first twenty properties, so publish keeps its
     * default null after a round trip. The !! on nickname, avatar, score, content and updated_at
     * relies on writeToParcel having written non-null strings, which their non-null types ensure.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else createFromParcel(parcel), // 递归创建 comment
        if (parcel.readInt() == 0) null else ArrayList<LiveCommentListData>().apply {
            // The list length is written only when the preceding flag is 1, so it is read inside
            // this branch; for example, flag 1 and size 2 read two nested items.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(createFromParcel(parcel)) // 递归创建 data 内部元素
            }
        },
        IntArray(parcel.readInt()) { parcel.readInt() }.toList(), // 读取 questionnaire_id
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * The adapter picks the item layout from the mutable type field.
     */
    override val itemType: Int
        get() = this.type


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeInt(page)
        out.writeInt(total)
        out.writeInt(per_page)
        out.writeInt(current_page)
        out.writeInt(last_page)
        out.writeLong(id)
        out.writeString(nickname)
        out.writeString(avatar)
        out.writeString(score)
        out.writeString(content)
        out.writeLong(parent_id)
        out.writeString(updated_at)
        out.writeString(status)
        // A 0 or 1 marker comes before each nullable nested value so the reader knows whether to
        // recurse.
        if (comment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            comment.writeToParcel(out, flags)
        }
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            data.forEach { item ->
                item.writeToParcel(out, flags) // 递归写入 data 内部元素
            }
        }
        out.writeInt(questionnaire_id.size)
        questionnaire_id.forEach { value ->
            out.writeInt(value)
        }
        out.writeLong(chapter_id)
        out.writeLong(curriculum_id)
        out.writeLong(small_class_id)
    }
}
