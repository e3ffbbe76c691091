/*
 * Immutable Parcelable teacher profile that can be passed between Android components in Bundles or
 * Intents.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GSCourseTeacherData(
    val id:Long,
    val avatar:String,
    val nickname:String,
    val introduce:String,
    val introduce_image:String
): Parcelable
