package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unread message counts (system and community). No screen reads a field of it yet, so it carries
 * none: only the success of the call is used.
 */
@Parcelize
class MsgUnReadData : Parcelable
