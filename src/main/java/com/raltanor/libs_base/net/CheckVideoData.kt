/*
 * Parcelable pair of a data id and a task id for a video check.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckVideoData(val data_id:String,val task_id:String):Parcelable
