/*
 * Parcelable score summary: the average is kept as text, beside five separate integer scores.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChapterScoreData(
    val averageScore: String,
    val score1: Int,
    val score2: Int,
    val score3: Int,
    val score4: Int,
    val score5: Int
) : Parcelable
