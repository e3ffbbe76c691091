/*
 * Pairs a numeric id with a title as one parcelable value.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GSQuestionLevelData(
    val id: Long,
    val title: String,
): Parcelable
