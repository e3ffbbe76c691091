/*
 * Moves one course-material record between Android components through a Parcel: ten required
 * strings, an optional file URL and optional nested download data. writeToParcel and the parcel
 * constructor must keep the same field order, or every later field is read from the wrong
 * position. CREATOR rebuilds instances by delegating to that constructor.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 课程资料实体
 */
data class GSCourseMaterialItem(
    val file_id: String,                                        // file_id
    val resource_name: String,                                  // resource_name
    val file_type: String,                                      // file_type
    val resource_type: String,
    val upload_at: String,                                      // 资料上传时间
    val course_name: String,                                    // 课程名称
    val relation_name: String,
    val catalog_name: String,
    val relation_type_name: String,
    val course_resource_type: String,
    var file_url: String? = null,                               // 资料地址
    var fileData: DownloadSaveFilesData? = null,                // 下载缓存数据
) : Parcelable {
    /**
     * Each of the ten strings is read with !!, so a parcel holding null in any of them throws
     * here. The last argument first reads a presence flag: 0 means no fileData follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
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
        if (parcel.readInt() == 0) null else DownloadSaveFilesData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file_id)
        parcel.writeString(resource_name)
        parcel.writeString(file_type)
        parcel.writeString(resource_type)
        parcel.writeString(upload_at)
        parcel.writeString(course_name)
        parcel.writeString(relation_name)
        parcel.writeString(catalog_name)
        parcel.writeString(relation_type_name)
        parcel.writeString(course_resource_type)
        parcel.writeString(file_url)
        // Writes a 0/1 presence flag before the nested data so the reader knows whether
        // DownloadSaveFilesData follows. For example, a null fileData writes only a single int 0.
        if(fileData == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            fileData?.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, declaring that no special objects such as file descriptors are in the flattened
     * form.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSCourseMaterialItem> {
        override fun createFromParcel(parcel: Parcel): GSCourseMaterialItem {
            return GSCourseMaterialItem(parcel)
        }

        override fun newArray(size: Int): Array<GSCourseMaterialItem?> {
            return arrayOfNulls(size)
        }
    }
}
