/*
 * Parcelable image-check result: an id, a risk level and a list of detail entries.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckImageData(val data_id:String, val result:List<CheckImageDetailsData>, val risk_level:String):Parcelable
