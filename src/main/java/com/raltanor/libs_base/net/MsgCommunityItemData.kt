/*
 * Carries one community message entry and lets Android pass it between components as a Parcelable.
 * The entry's scalar fields are written one after another, then the nested card is appended
 * through its own writeToParcel. Rebuilding goes through CREATOR, which calls the secondary
 * constructor to read the values back in the same order they were written. The writer and the
 * reader must therefore list the fields identically.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class MsgCommunityItemData(
    val id: Long,
    val create_time_txt: String,
    val update_time: String,
    val deleted_at: String,
    val user_id: Long,
    val source_user_id: Long,
    val card_user_id: Long,
    val card_uri: String,
    val card_comment_uri: String,
    val card_comment_content: String,
    val quilt_card_comment_uri: String,
    val quilt_card_comment_content: String,
    val card_status: Int,
    val comment_status: Int,
    val quilt_comment_status: Int,
    val message_type: Int,
    val like_type: Int,
    val source_user_name: String,
    val source_user_portrait: String,
    val card_user_name: String,
    val card_content: String,
    val card: CommunityItemData
) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them, with the card last. A type
     * mismatch or swapped position would misalign every later read. Each readString()!! holds for
     * parcels made by writeToParcel, because the String fields are non-null and so a null is never
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        CommunityItemData.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Keep this sequence in step with the parcel constructor when a field is added, removed or
     * reordered.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(create_time_txt)
        parcel.writeString(update_time)
        parcel.writeString(deleted_at)
        parcel.writeLong(user_id)
        parcel.writeLong(source_user_id)
        parcel.writeLong(card_user_id)
        parcel.writeString(card_uri)
        parcel.writeString(card_comment_uri)
        parcel.writeString(card_comment_content)
        parcel.writeString(quilt_card_comment_uri)
        parcel.writeString(quilt_card_comment_content)
        parcel.writeInt(card_status)
        parcel.writeInt(comment_status)
        parcel.writeInt(quilt_comment_status)
        parcel.writeInt(message_type)
        parcel.writeInt(like_type)
        parcel.writeString(source_user_name)
        parcel.writeString(source_user_portrait)
        parcel.writeString(card_user_name)
        parcel.writeString(card_content)
        // The card goes last because the constructor reads it only after all the flat values,
        // through CommunityItemData.CREATOR.
        card.writeToParcel(parcel, flags)
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<MsgCommunityItemData> {
        override fun createFromParcel(parcel: Parcel): MsgCommunityItemData {
            return MsgCommunityItemData(parcel)
        }

        override fun newArray(size: Int): Array<MsgCommunityItemData?> {
            return arrayOfNulls(size)
        }
    }
}
