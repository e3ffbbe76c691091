/*
 * Carries one feedback report record, including the reported card and the users involved, through
 * an Android Parcel. writeToParcel writes the fields in declaration order and
 * CREATOR.createFromParcel reads them back in exactly that order, with the nested card written and
 * read in place by its own Parcelable code, so any new field must go into both methods at the same
 * position.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class FeedbackReportItemData(
    val report_type: String,
    val report_content: String,
    val report_status: String,
    val reason: String,
    val report_time: String,
    val create_time: String,
    val card_status: Int,
    val card: CommunityItemData,
    val source_user_name: String,
    val source_user_portrait: String,
    val source_user_id: Long,
    val card_user_name: String,
    val card_content: String ): Parcelable {
    companion object CREATOR : Parcelable.Creator<FeedbackReportItemData>{
        /**
         * The !! assertions hold for parcels produced by writeToParcel, where each string comes
         * from a non-null property.
         */
        override fun createFromParcel(source: Parcel) = FeedbackReportItemData(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            CommunityItemData.CREATOR.createFromParcel(source),
            source.readString()!!,
            source.readString()!!,
            source.readLong(),
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<FeedbackReportItemData>(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(report_type)
        dest.writeString(report_content)
        dest.writeString(report_status)
        dest.writeString(reason)
        dest.writeString(report_time)
        dest.writeString(create_time)
        dest.writeInt(card_status)
        // The card is written inline with no null flag, matching the direct
        // CommunityItemData.CREATOR call on the read side.
        card.writeToParcel(dest, flags)
        dest.writeString(source_user_name)
        dest.writeString(source_user_portrait)
        dest.writeLong(source_user_id)
        dest.writeString(card_user_name)
        dest.writeString(card_content)
    }
}
