package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How many people gave a live course one star value (score 1..5). */
@Parcelize
data class LiveDetailsScore(
    val score: Int,
    val number: Int,
) : Parcelable
