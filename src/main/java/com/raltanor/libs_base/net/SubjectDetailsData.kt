/*
 * Holds one subject's detail record and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel writes the fields in declaration order. The private Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in exactly that order, so
 * adding, removing or reordering a field means changing both sides together. Nested
 * SubjectDetailsTestData, VideoResize and CourseGoodsFilesData entries are written inline through
 * their own writeToParcel and read back through their CREATOR, with no separators between records.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SubjectDetailsData(
    val subject_id: Long,
    val material_id: Long,
    val subject_name: String,
    val introduce: String,
    val test_time: String,
    val test_skill: String,
    val test_full_marks: String,
    val book_name: String,
    val author: String,
    val publish_year: String,
    val publish_agencies: String,
    val cover_img:String?,
    val img_width: String,
    val img_height: String,
    val subject_survey:List<SubjectDetailsTestData>,
    val curriculum_list:List<String>,
    var is_purchase:Int,
    val resize:List<VideoResize>?,
    val overview_resize:List<VideoResize>?,
    val material_file:List<CourseGoodsFilesData>?
):Parcelable{
    /**
     * Reads values in the same sequence writeToParcel wrote them. Every String except cover_img is
     * unwrapped with !!, so a null read there throws NullPointerException instead of building the
     * object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<SubjectDetailsTestData>().apply {
            // The survey list carries no null marker: the count comes first, then that many item
            // records, so a count of 0 gives an empty list.
            val size = parcel.readInt()
            repeat(size){
                add(SubjectDetailsTestData.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<VideoResize>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(VideoResize.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<VideoResize>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(VideoResize.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<CourseGoodsFilesData>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(CourseGoodsFilesData.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(subject_id)
        parcel.writeLong(material_id)
        parcel.writeString(subject_name)
        parcel.writeString(introduce)
        parcel.writeString(test_time)
        parcel.writeString(test_skill)
        parcel.writeString(test_full_marks)
        parcel.writeString(book_name)
        parcel.writeString(author)
        parcel.writeString(publish_year)
        parcel.writeString(publish_agencies)
        parcel.writeString(cover_img)
        parcel.writeString(img_width)
        parcel.writeString(img_height)
        // The count goes before the items so the reader knows how many records to consume.
        parcel.writeInt(subject_survey.size)
        subject_survey.forEach {
            it.writeToParcel(parcel,flags)
        }
        // Pairs with createStringArrayList in the constructor, which rebuilds the list as an
        // ArrayList.
        parcel.writeStringList(curriculum_list)
        parcel.writeInt(is_purchase)
        (resize == null).let {
            if (it){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(resize!!.size)

                resize!!.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
        }
        (overview_resize == null).let {
            if (it){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(overview_resize!!.size)
                overview_resize!!.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
        }
        (material_file == null).let {
            if (it){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(material_file!!.size)

                material_file.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
        }
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks up this object by the name CREATOR to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<SubjectDetailsData> {
        override fun createFromParcel(parcel: Parcel): SubjectDetailsData {
            return SubjectDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<SubjectDetailsData?> {
            return arrayOfNulls(size)
        }
    }

}
