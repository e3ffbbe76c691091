package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unread message counts. The system count (notificationMessage/number) fills number; the community
 * count (social user/message) fills like_number and comment_number. A field the answer lacks
 * stays 0.
 */
@Parcelize
data class MsgUnReadData(
    val number: Int = 0,
    val like_number: Int = 0,
    val comment_number: Int = 0
) : Parcelable
