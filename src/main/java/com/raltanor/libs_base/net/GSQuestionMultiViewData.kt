/*
 * Wraps a list of GSQuestionMultiViewItem in one parcelable value.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GSQuestionMultiViewData(
    val list: List<GSQuestionMultiViewItem>
): Parcelable
