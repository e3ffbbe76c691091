/*
 * Describes a sift category node with a checked flag and a tree of child nodes, and parcels the
 * whole tree recursively. Each node writes its ids and name, then the child count, then its
 * children depth-first, and finally its flag. The creator reads these back in exactly that order.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class BiGuoCourseSiftItemData(val category_id: Long, val name: String, val parent_id: Long,
                                   val children: List<BiGuoCourseSiftItemData>, var isCheck : Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(category_id)
        parcel.writeString(name)
        parcel.writeLong(parent_id)
        parcel.writeInt(children.size)
        children.forEach { it.writeToParcel(parcel,flags) }
        // The flag is stored as an int, 1 for true and 0 for false. It comes after all children,
        // so a reader must consume the whole subtree before reaching it.
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BiGuoCourseSiftItemData> {
        override fun createFromParcel(parcel: Parcel): BiGuoCourseSiftItemData {
            val category_id = parcel.readLong()
            val name = parcel.readString()
            val parent_id = parcel.readLong()
            val listSize = parcel.readInt()
            val tempList = mutableListOf<BiGuoCourseSiftItemData>()
            for (i in 0 until listSize) {
                // Recursion reads each child's full subtree before moving to the next sibling.
                tempList.add(BiGuoCourseSiftItemData.createFromParcel(parcel))
            }
            // Any non-zero int reads as checked.
            val isChecks = parcel.readInt() != 0

            return BiGuoCourseSiftItemData(
                category_id,
                name!!,
                parent_id,
                tempList,
                isChecks
            )
        }

        override fun newArray(size: Int): Array<BiGuoCourseSiftItemData?> {
            return arrayOfNulls(size)
        }
    }
}
