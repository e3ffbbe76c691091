/*
 * Bundles one GSCourseSmartAnswerInfo with two lists and parcels them as one flat stream: the
 * info's own fields, then each list as a count followed by its items. CREATOR reads the stream in
 * exactly that order, so the sequence must match on both sides.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GSCourseSmartAnswerSheetsData(
    val answer_info:GSCourseSmartAnswerInfo,
    val question_list:MutableList<GSQuestionIdItemData>,
    val type_list:MutableList<GSCourseSmartQuestionTypeList>,
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        answer_info.writeToParcel(dest, flags)
        // The size goes first so createFromParcel knows how many items to read. An empty list
        // writes just 0 and reads back as an empty ArrayList.
        dest.writeInt(question_list.size)
        question_list.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(type_list.size)
        type_list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSCourseSmartAnswerSheetsData> {
        override fun createFromParcel(parcel: Parcel): GSCourseSmartAnswerSheetsData {
            // The info's CREATOR is called directly, matching the direct writeToParcel above,
            // which writes no class name or null marker.
            val answerInfo = GSCourseSmartAnswerInfo.CREATOR.createFromParcel(parcel)
            val arrSize = parcel.readInt()
            val questionList = ArrayList<GSQuestionIdItemData>(arrSize)
            repeat(arrSize){
                // parcelableCreator looks up the item class's Parcelable.Creator, and each item is
                // read from the current position of the shared parcel.
                questionList.add(parcelableCreator<GSQuestionIdItemData>().createFromParcel(parcel))
            }
            val typeArrSize = parcel.readInt()
            val typeList = ArrayList<GSCourseSmartQuestionTypeList>(typeArrSize)
            repeat(typeArrSize){
                typeList.add(parcelableCreator<GSCourseSmartQuestionTypeList>().createFromParcel(parcel))
            }
            return GSCourseSmartAnswerSheetsData(answerInfo, questionList, typeList)
        }

        override fun newArray(size: Int): Array<GSCourseSmartAnswerSheetsData?> {
            return arrayOfNulls(size)
        }
    }
}
