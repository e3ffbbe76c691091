/*
 * Holds the three Int counts returned by the today-statistics endpoint as a Parcelable, so it can
 * be placed in Intents or Bundles. writeToParcel and createFromParcel must handle the fields in
 * the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 今日学习统计信息
 */
data class TodayStudyInfo(
        val curriculum_count: Int,
        val question_count: Int,
        val time_count: Int
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(curriculum_count)
        parcel.writeInt(question_count)
        parcel.writeInt(time_count)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TodayStudyInfo> {
        override fun createFromParcel(parcel: Parcel): TodayStudyInfo {
            // Reads run in constructor-argument order, matching the writes: curriculum_count,
            // question_count, then time_count.
            return TodayStudyInfo(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TodayStudyInfo?> {
            return arrayOfNulls(size)
        }
    }

}
