package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A common problem (FAQ entry): its content is HTML. */
@Parcelize
data class ProblemListData(
    val id: Long,
    val title: String,
    val content: String,
) : Parcelable
