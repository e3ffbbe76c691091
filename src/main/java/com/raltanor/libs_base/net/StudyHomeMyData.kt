/*
 * Moves a study-home summary across Android Parcels: an optional list of major entries followed by
 * four int counters. The secondary constructor reads values in exactly the order writeToParcel
 * writes them. Each list element is handed to StudyHomeMyMajorData's own reader and writer, and
 * the CREATOR companion lets the framework rebuild instances.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class StudyHomeMyData(
    val product: List<StudyHomeMyMajorData>?,
    val study_time:Int,
    val people_num:Int,
    val is_sign:Int,
    val month_sign_number:Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then size, then each element without its own flag
        if (parcel.readInt() == 0) null else ArrayList(List(parcel.readInt()) {
            StudyHomeMyMajorData.CREATOR.createFromParcel(parcel)
        }),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(product.size)
            for (data in product) {
                data.writeToParcel(parcel, flags)
            }
        }
        // These four ints must stay in the same order as the four reads at the end of the
        // constructor.
        parcel.writeInt(study_time)
        parcel.writeInt(people_num)
        parcel.writeInt(is_sign)
        parcel.writeInt(month_sign_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudyHomeMyData> {
        override fun createFromParcel(parcel: Parcel): StudyHomeMyData {
            return StudyHomeMyData(parcel)
        }

        override fun newArray(size: Int): Array<StudyHomeMyData?> {
            return arrayOfNulls(size)
        }
    }

}
