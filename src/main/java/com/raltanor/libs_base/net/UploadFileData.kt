/*
 * Carries two URLs and two upload tokens as a Parcelable; writeToParcel and CREATOR share one
 * fixed field order, so they must change together.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class UploadFileData(
    val img_url: String,
    val up_token: String,
    val up_token_video: String,
    val video_url: String,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(img_url)
            writeString(up_token)
            writeString(up_token_video)
            writeString(video_url)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UploadFileData> {
        /**
         * Reads back in the order img_url, up_token, up_token_video, video_url; since all four are
         * strings, reordering either side swaps values without any error.
         */
        override fun createFromParcel(parcel: Parcel): UploadFileData {
            return UploadFileData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UploadFileData?> {
            return arrayOfNulls(size)
        }
    }
}
