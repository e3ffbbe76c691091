/*
 * Describes one question for a multi-type list adapter. Each item carries a single question, its
 * options, the user's answer state and the reviewer's feedback, and can be passed through an
 * Android Parcel. itemType turns the numeric text in question_type into the row type that selects
 * a layout. writeToParcel and CREATOR.createFromParcel read and write the fields in one shared
 * order. Nested lists and objects are handed to their own writeToParcel and CREATOR. The var
 * fields hold answer, submit and upload state, so that state survives a trip through a Parcel.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class GSQuestionMultiViewItem(
    val section_id: Long,
    val section_questions_id: Long,
    val question_type_id: Long,
    val question_stem: String,
    var question_analysis: String?,
    val question_type_name: String,
    val version: Int,
    var question_record_id: Long,
    var question_record_log_id: Long,
    val options: List<GSQuestionOptionsData>,
    val question_type: String,
    val is_material: Int,
    val parent_section_questions_stem: String?,
    var is_collect: Int,
    var user_enclosure: List<GSMyWorkFileDetails>? = null,
    val examination_point_id: Long,
    var analysis_file_id: Long,
    var user_answer: MutableList<String>? = mutableListOf(),
    var correct_answer: MutableList<String>? = mutableListOf(),
    var isDetails: Boolean = false,
    val is_correct: Int,
    val criticism_enclosure: List<GSMyWorkFileDetails>?,
    val criticism_username: String?,
    val criticism_comment: String?,
    val criticism_time: Int?,
    val score: String?,
    val criticism_status: Int,
    var isSubmit: Boolean = false,
    var isChangeAnswer: Boolean = false,
    var uploadData: UploadFileData? = null,
    var isUploadFinish: Boolean? = null,
    var uploadUrlList: List<GSMyWorkFileDetails>? = mutableListOf(),
    var fileData: DownloadSaveFilesData?
) : MultiItemEntity, Parcelable {
    /**
     * toInt() throws NumberFormatException on text that is not an integer. The type "4", for
     * example, gives 4, which matches FILL_IN_QUESTION.
     */
    override val itemType: Int get() = question_type.toInt()

    companion object {
        // Item-type values as returned by itemType, one per question kind.
        const val RADIO_QUESTION = 1
        const val MULTIPLE_QUESTION = 2
        const val JUDGEMENT_QUESTION = 3
        const val FILL_IN_QUESTION = 4
        const val INDEFINITE_QUESTION = 5
        const val SHORT_ANSWER_QUESTION = 6

        // @JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR = object : Parcelable.Creator<GSQuestionMultiViewItem> {
            // Each nullable value is preceded by an int marker: 0 for null, 1 for present.
            override fun createFromParcel(source: Parcel) = GSQuestionMultiViewItem(
                section_id = source.readLong(),
                section_questions_id = source.readLong(),
                question_type_id = source.readLong(),
                question_stem = source.readString()!!,
                question_analysis = source.readString(),
                question_type_name = source.readString()!!,
                version = source.readInt(),
                question_record_id = source.readLong(),
                question_record_log_id = source.readLong(),
                options = MutableList(source.readInt()) {
                    // The options list has no null marker: the count read just before comes from
                    // writeInt(options.size), and exactly that many option records are read in
                    // sequence.
                    GSQuestionOptionsData.CREATOR.createFromParcel(source)
                },
                question_type = source.readString()!!,
                is_material = source.readInt(),
                parent_section_questions_stem = source.readString(),
                is_collect = source.readInt(),
                user_enclosure = if (source.readInt() == 0) null else MutableList(source.readInt()) {
                    GSMyWorkFileDetails.CREATOR.createFromParcel(source)
                },
                examination_point_id = source.readLong(),
                analysis_file_id = source.readLong(),
                user_answer = source.createStringArrayList(),
                correct_answer = source.createStringArrayList(),
                isDetails = source.readInt() != 0,
                is_correct = source.readInt(),
                criticism_enclosure = if (source.readInt() == 0) null else MutableList(source.readInt()) {
                    GSMyWorkFileDetails.CREATOR.createFromParcel(source)
                },
                criticism_username = source.readString(),
                criticism_comment = source.readString(),
                criticism_time = if (source.readInt() == 0) null else source.readInt(),
                score = source.readString(),
                criticism_status = source.readInt(),
                isSubmit = source.readInt() != 0,
                isChangeAnswer = source.readInt() != 0,
                uploadData = if (source.readInt() == 0) null else UploadFileData.CREATOR.createFromParcel(source),
                isUploadFinish = if (source.readInt() == 0) null else source.readInt() != 0,
                uploadUrlList = if (source.readInt() == 0) null else MutableList(source.readInt()) {
                    GSMyWorkFileDetails.CREATOR.createFromParcel(source)
                },
                fileData = if (source.readInt() == 0) null else DownloadSaveFilesData.CREATOR.createFromParcel(source)
            )

            // Returns an empty array of the requested size for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<GSQuestionMultiViewItem?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Returns 0 because no file descriptors are declared in the parceled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes must match createFromParcel one for one in order and type. A field inserted or moved
     * on one side only shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(section_id)
            writeLong(section_questions_id)
            writeLong(question_type_id)
            writeString(question_stem)
            writeString(question_analysis)
            writeString(question_type_name)
            writeInt(version)
            writeLong(question_record_id)
            writeLong(question_record_log_id)
            // The size is written before the elements so the reader can build a list of exactly
            // that length.
            writeInt(options.size)
            options.forEach { data ->
                data.writeToParcel(dest, flags)
            }
            writeString(question_type)
            writeInt(is_material)
            writeString(parent_section_questions_stem)
            writeInt(is_collect)
            // A null list is written as a single 0. A present list is written as 1, then its size,
            // then each element's own parcel data.
            if (user_enclosure == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(user_enclosure!!.size)
                user_enclosure!!.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
            writeLong(examination_point_id)
            writeLong(analysis_file_id)
            writeStringList(user_answer)
            writeStringList(correct_answer)
            // Booleans are stored as 1 or 0 ints and read back as != 0.
            writeInt(if (isDetails) 1 else 0)
            writeInt(is_correct)
            if (criticism_enclosure == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(criticism_enclosure!!.size)
                criticism_enclosure!!.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
            writeString(criticism_username)
            writeString(criticism_comment)
            // A present time is written as 1 followed by the value, the layout the reader expects
            // for criticism_time.
            if (criticism_time == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(criticism_time!!)
            }
            writeString(score)
            writeInt(criticism_status)
            writeInt(if (isSubmit) 1 else 0)
            writeInt(if (isChangeAnswer) 1 else 0)
            // A present uploadData is written as a 1 marker followed by the object's own fields,
            // which UploadFileData.CREATOR reads back.
            if (uploadData== null) writeInt(0)
            else {
                writeInt(1)
                uploadData!!.writeToParcel(dest,flags)
            }
            // Writes two ints for a non-null flag so that false (1, 0) stays distinct from null
            // (0).
            if (isUploadFinish== null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isUploadFinish!!) 1 else 0)
            }
            if (uploadUrlList== null) writeInt(0)
            else {
                writeInt(1)
                writeInt(uploadUrlList!!.size)
                uploadUrlList!!.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
            // fileData is the last field in the stream. Any new field must be added after it on
            // both the write and read sides.
            if (fileData== null) writeInt(0)
            else {
                writeInt(1)
                fileData!!.writeToParcel(dest,flags)
            }
        }
    }

}
