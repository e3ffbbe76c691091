/*
 * Moves two string lists, sensitive_crad and sensitive_name, across a Parcel as two consecutive
 * string lists.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SensitiveWordData(
    val sensitive_crad: List<String>,
    val sensitive_name: List<String>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SensitiveWordData> {
        override fun createFromParcel(parcel: Parcel): SensitiveWordData {
            // Kotlin evaluates arguments left to right, so the first list read fills
            // sensitive_crad and the second fills sensitive_name, matching the write order.
            return SensitiveWordData(parcel.createStringArrayList()!!,parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<SensitiveWordData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(sensitive_crad)
        dest.writeStringList(sensitive_name)
    }
}
