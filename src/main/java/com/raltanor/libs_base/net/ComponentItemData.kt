/*
 * Parcels one component item record as two Int values followed by the content and url strings,
 * which writeToParcel writes and Creator reads back in the same order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class ComponentItemData(
    val novice_id:Int,
    val allow_skip:Int,
    var content:String,
    var url:String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(novice_id)
            writeInt(allow_skip)
            writeString(content)
            writeString(url)
        }
    }
    companion object{
        @JvmField
        val CREATOR = ComponentItemData.Creator()
    }

    class Creator : Parcelable.Creator<ComponentItemData>{
        /**
         * The !! on both strings makes a null content or url slot throw a NullPointerException
         * while unparceling.
         */
        override fun createFromParcel(parcel: Parcel): ComponentItemData =ComponentItemData(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ComponentItemData?>  = arrayOfNulls(size)

    }

}
