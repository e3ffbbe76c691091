/*
 * Parcelable detail entry with a label, an integer confidence and a description.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckImageDetailsData(val label:String, val confidence:Int, val description:String):Parcelable
