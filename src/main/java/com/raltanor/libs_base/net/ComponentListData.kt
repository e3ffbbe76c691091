/*
 * Moves eleven nullable lists of ComponentItemData across an Android Parcel. For each list,
 * writeToParcel writes an int marker (0 for null, 1 for present), then the size, then each item's
 * own record. createFromParcel reads the same layout back in the same fixed order: A1, A2, C1
 * through C7, B1, D1. Reading depends only on that order, so both methods must keep it in step. If
 * a field is added, moved or skipped on one side only, every later field is read from the wrong
 * offset.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * All eleven lists are var, so they can be replaced after construction; writeToParcel serializes
 * whatever values they hold when it is called.
 */
data class ComponentListData(
    var A1: List<ComponentItemData>?,
    var A2: List<ComponentItemData>?,
    var C1: List<ComponentItemData>?,
    var C2: List<ComponentItemData>?,
    var C3: List<ComponentItemData>?,
    var C4: List<ComponentItemData>?,
    var C5: List<ComponentItemData>?,
    var C6: List<ComponentItemData>?,
    var C7: List<ComponentItemData>?,
    var B1: List<ComponentItemData>?,
    var D1: List<ComponentItemData>?
) : Parcelable {

    /**
     * Android looks up the static field named CREATOR to rebuild instances, so the companion
     * object must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<ComponentListData> {
        /**
         * For example, if A1 is null and A2 holds two items, the parcel starts with the ints 0, 1,
         * 2, followed by two item records, and then C1's marker.
         */
        override fun createFromParcel(parcel: Parcel): ComponentListData {
            // 处理 A1
            val A1: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    // A zero marker means the list was written as null, and no size or items
                    // follow for this field.
                    null
                } else {
                    // Any nonzero marker counts as present, and the size is read right after it.
                    val size = parcel.readInt()
                    // List(size) calls the item creator once per index, in order, and each call
                    // consumes one item record. A size of 0 gives an empty list rather than null,
                    // which keeps the two cases apart. A negative size makes List throw
                    // IllegalArgumentException.
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 处理 A2
            val A2: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 处理 C1
            val C1: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 处理 C2
            val C2: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 处理 C3
            val C3: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 处理 C4
            val C4: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 处理 C5
            val C5: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 处理 C6
            val C6: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 处理 C7
            val C7: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 处理 B1
            val B1: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 处理 D1
            val D1: List<ComponentItemData>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // D1 is read last. Any data after its items is left in the parcel for the
                    // caller.
                    List(size) { ComponentItemData.CREATOR.createFromParcel(parcel) }
                }

            // 构造并返回 ComponentListData 对象
            return ComponentListData(
                A1, A2, C1,
                C2, C3, C4,
                C5, C6, C7,
                B1, D1
            )
        }

        /**
         * Parcel uses this to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ComponentListData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the content carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The flags are passed unchanged to each item's writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 写入 A1
        if (A1 == null) {
            // The null marker must be 0, because createFromParcel tests for exactly 0.
            parcel.writeInt(0)
        } else {
            // An empty list writes 1 followed by a size of 0, so it reads back as empty, not null.
            parcel.writeInt(1)
            // The property is a var, so the compiler cannot smart-cast it after the null check;
            // the !! operator is what allows the size and items to be accessed.
            parcel.writeInt(A1!!.size)
            A1!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入 A2
        if (A2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(A2!!.size)
            A2!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入 C1
        if (C1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(C1!!.size)
            C1!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入 C2
        if (C2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(C2!!.size)
            C2!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入 C3
        if (C3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(C3!!.size)
            C3!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入 C4
        if (C4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(C4!!.size)
            C4!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入 C5
        if (C5 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(C5!!.size)
            C5!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入 C6
        if (C6 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(C6!!.size)
            C6!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入 C7
        if (C7 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(C7!!.size)
            C7!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入 B1
        if (B1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(B1!!.size)
            B1!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入 D1
        if (D1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(D1!!.size)
            // D1 is written last to match the read order in createFromParcel; a new field must be
            // inserted at the same position in both methods.
            D1!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

}
