/*
 * Copies a configuration record into an Android Parcel and rebuilds it from one. writeToParcel
 * writes the fields in a fixed order, and the parcel constructor, which CREATOR.createFromParcel
 * calls, reads them back in that same order. Each list is stored as an Int count followed by each
 * element written inline. Nested objects also write themselves inline, so no class name or null
 * marker comes before them. The reads and writes must stay in step, because a field added, dropped
 * or moved on one side shifts every later read.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ConfigData(
    val app_index_ash: String,
    val study_config: List<ConfigStudyLogData>,
    val sensitives_modify_time: String,
    val h5Domain: String,
    val social_config: CommunityConfigData,
    val live_config: LiveConfigData,
    val serve_clause: List<StatementData>,
    val heart_config: Int,
    val sapling_activity: Int,
    val delivery_config: DeliveryAddressConfig,
    val is_ci_msg: Int,
    val is_open_social: Int,
) : Parcelable {
    /**
     * Each readString()!! throws if the slot holds a null string, so a parcel not produced by
     * writeToParcel fails here instead of yielding a half-built object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<ConfigStudyLogData>(count).apply {
                repeat(count) {
                    add(ConfigStudyLogData.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        CommunityConfigData.CREATOR.createFromParcel(parcel),
        parcelableCreator<LiveConfigData>().createFromParcel(parcel),
        parcel.readInt().let { count ->
            ArrayList<StatementData>(count).apply {
                repeat(count) {
                    // parcelableCreator looks up the StatementData Creator through reflection for
                    // each element, while the other nested types call their CREATOR directly.
                    add(parcelableCreator<StatementData>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        DeliveryAddressConfig.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app_index_ash)
        parcel.writeInt(study_config.size)
        study_config.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(sensitives_modify_time)
        parcel.writeString(h5Domain)
        social_config.writeToParcel(parcel, flags)
        live_config.writeToParcel(parcel, flags)
        // The size goes before the elements because the reader needs the count to know how many
        // elements to consume.
        parcel.writeInt(serve_clause.size)
        serve_clause.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(heart_config)
        parcel.writeInt(sapling_activity)
        delivery_config.writeToParcel(parcel, flags)
        parcel.writeInt(is_ci_msg)
        parcel.writeInt(is_open_social)
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigData> {
        override fun createFromParcel(parcel: Parcel): ConfigData {
            return ConfigData(parcel)
        }

        override fun newArray(size: Int): Array<ConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
