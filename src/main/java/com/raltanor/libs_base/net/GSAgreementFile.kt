/*
 * Describes one agreement by name, optional path and optional downloaded file data, and carries it
 * through a Parcel.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class GSAgreementFile(
    val agreement_name: String,
    val agreement_path: String?,
    var fileData: DownloadSaveFilesData?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GSAgreementFile>{
        override fun createFromParcel(source: Parcel) = GSAgreementFile(
            source.readString()!!,
            source.readString(),
            // a leading 0 marks a missing file entry
            if(source.readInt() == 0) null else DownloadSaveFilesData.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<GSAgreementFile?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(agreement_name)
        // writeString accepts null here and the matching readString returns null, so the nullable
        // path needs no flag.
        dest.writeString(agreement_path)
        // A 1 is written before the nested data so createFromParcel knows to decode it; for
        // example, a null fileData writes just 0 and nothing else.
        if(fileData == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            fileData?.writeToParcel(dest,flags)
        }
    }
}
