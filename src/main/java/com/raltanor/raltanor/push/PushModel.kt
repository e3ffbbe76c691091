/*
 * Immutable holder for a push payload's type, optional data, url and in-app flag.
 */
package com.raltanor.raltanor.push

data class PushModel(
    val type: String,
    val data: String?,
    val url: String,
    val forceInApp: String
)
