/*
 * Wraps a list of question entries so it travels as one parcel.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GSQuestionIdsData(
    val list: List<GSQuestionIdItemData>
): Parcelable
