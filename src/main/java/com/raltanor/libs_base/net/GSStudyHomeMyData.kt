/*
 * Holds the study home summary, with sign-in counts, study times, people counts, cards and two
 * latest-study records, and serializes it into a Parcel by hand. writeToParcel and
 * createFromParcel walk the same fixed sequence: nine scalar fields, then the optional card list
 * behind a presence marker, then the two nested records. Any change to one side must be mirrored
 * on the other, or every later field is read from shifted data.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 描述：学习首页我的专业信息内容数据
 */
data class GSStudyHomeMyData(
    val is_sign: Int,
    val study_time: String,
    val education_study_time: Int,
    val postgraduate_study_time: Int,
    val education_people_num: Int,
    val postgraduate_people_num: Int,
    val total_sign: Int,
    val month_sign: Int,
    val continuous_sign: Int,
    val cards: List<StudyHomeMyMajorData>?,
    val postgraduate_lately_study: StudyHomeLatelyPostgraduate,
    val education_lately_study: StudyHomeLatelyEducation,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(is_sign)
        // study_time is non-null here, so a string is always written, but the reader still
        // receives a nullable String and asserts it.
        parcel.writeString(study_time)
        parcel.writeInt(education_study_time)
        parcel.writeInt(postgraduate_study_time)
        parcel.writeInt(education_people_num)
        parcel.writeInt(postgraduate_people_num)
        parcel.writeInt(total_sign)
        parcel.writeInt(month_sign)
        parcel.writeInt(continuous_sign)
        // Uses the same encoding as GSStudyHomeCardData: 0 for a null list, otherwise 1, the size
        // and the items, so null and empty stay distinct.
        if (null == cards) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cards.size)
            cards.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        // The nested records are written by their own writeToParcel and must follow the cards
        // block in exactly this order.
        postgraduate_lately_study.writeToParcel(parcel, flags)
        education_lately_study.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GSStudyHomeMyData> {

            override fun createFromParcel(parcel: Parcel): GSStudyHomeMyData {
                val is_sign = parcel.readInt()
                // readString returns String?, so the value is asserted with !! when the object is
                // built, and a null read here throws at that point.
                val study_time = parcel.readString()
                val education_study_time = parcel.readInt()
                val postgraduate_study_time = parcel.readInt()
                val education_people_num = parcel.readInt()
                val postgraduate_people_num = parcel.readInt()
                val total_sign = parcel.readInt()
                val month_sign = parcel.readInt()
                val continuous_sign = parcel.readInt()
                val cards = if (0 == parcel.readInt()) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<StudyHomeMyMajorData>(size)
                    for (index in 0 until size) {
                        val item = StudyHomeMyMajorData.CREATOR.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                }
                // The nested records are rebuilt through their parcelize-provided creators,
                // reading from the position where the writer left them.
                val postgraduate_lately_study = parcelableCreator<StudyHomeLatelyPostgraduate>().createFromParcel(parcel)
                val education_lately_study = parcelableCreator<StudyHomeLatelyEducation>().createFromParcel(parcel)
                return GSStudyHomeMyData(
                    is_sign,
                    study_time!!,
                    education_study_time,
                    postgraduate_study_time,
                    education_people_num,
                    postgraduate_people_num,
                    total_sign,
                    month_sign,
                    continuous_sign,
                    cards,
                    postgraduate_lately_study,
                    education_lately_study
                )
            }

            override fun newArray(size: Int): Array<GSStudyHomeMyData?> = arrayOfNulls(size)
        }
    }

}
