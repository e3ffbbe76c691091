package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A statement (agreement, privacy policy...): its content is HTML. */
@Parcelize
data class StatementData(
    val id: Long,
    val title: String,
    val content: String,
) : Parcelable
