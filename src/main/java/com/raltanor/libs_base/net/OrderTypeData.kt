/*
 * Pairs an order type code with a display name and a mutable check flag, parcelled as two strings
 * then the flag.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class OrderTypeData(
    val type: String,
    val name:String,
    var isCheck:Boolean
):Parcelable {

    companion object{
        @JvmField
        val CREATOR=object :Parcelable.Creator<OrderTypeData>{
            override fun createFromParcel(source: Parcel): OrderTypeData {
                return source.run {
                    // The flag is restored from an int: true is written as 1, and readInt() != 0
                    // turns 1 back into true.
                    OrderTypeData(
                        readString()!!,
                        readString()!!,
                        readInt()!=0
                    )
                }

            }

            override fun newArray(size: Int): Array<out OrderTypeData?>? {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(name)
        dest.writeInt(if (isCheck) 1 else 0)
    }
}
