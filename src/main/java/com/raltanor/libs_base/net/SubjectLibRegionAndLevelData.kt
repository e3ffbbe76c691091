/*
 * Bundles a list of region entries and a list of level entries into one Parcelable, writing each
 * list as a count followed by each element's own writeToParcel output and rebuilding them through
 * each element type's CREATOR.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class SubjectLibRegionAndLevelData(
    val area: List<SubjectLibRegionData>,
    val level: List<SubjectLibLevelData>
) : Parcelable {
    // Each list is stored as its size followed by the elements, without per-element null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { SubjectLibRegionData.createFromParcel(parcel) },
        List(parcel.readInt()) { SubjectLibLevelData.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(area.size)
        for (data in area) {
            data.writeToParcel(parcel, flags)
        }
        // The level count comes right after the last region record, so the reader must consume
        // exactly area.size region records first; for example, 2 regions and 3 levels go out as 2,
        // region, region, 3, level, level, level.
        parcel.writeInt(level.size)
        for (data in level) {
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectLibRegionAndLevelData> {
        override fun createFromParcel(parcel: Parcel): SubjectLibRegionAndLevelData {
            return SubjectLibRegionAndLevelData(parcel)
        }

        override fun newArray(size: Int): Array<SubjectLibRegionAndLevelData?> {
            return arrayOfNulls(size)
        }
    }
}
