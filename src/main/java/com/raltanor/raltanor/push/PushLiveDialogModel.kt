/*
 * Immutable holder for the fields of a live-broadcast push dialog.
 */
package com.raltanor.raltanor.push

data class PushLiveDialogModel(
    val live_broadcast_id: String,
    val status: String,
    val title: String,
    val content: String,
    val btn_name: String
)
