/*
 * Parcels paging counters as four ints, written and read in the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class Pagination(
    val total: Int,
    val limit:Int,
    val page:Int,
    val pageTotal:Int,
):Parcelable {
    companion object{
        @JvmField
        val CREATOR=object :Parcelable.Creator<Pagination>{
            // Arguments map positionally to total, limit, page, pageTotal, so the reads must stay
            // in the order writeToParcel uses.
            override fun createFromParcel(source: Parcel): Pagination = source.run {
                Pagination(
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt())
            }

            override fun newArray(size: Int): Array<out Pagination?>? {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(limit)
        dest.writeInt(page)
        dest.writeInt(pageTotal)
    }
}
