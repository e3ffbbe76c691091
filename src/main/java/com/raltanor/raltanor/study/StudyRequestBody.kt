package com.raltanor.raltanor.study

/**
 * The view models and StudyRepository carry parameter maps that may hold null values, while the
 * service takes Map<String, Any>. The map is sent as it is; Gson leaves null entries out of the body.
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, *>.asBody(): Map<String, Any> = this as Map<String, Any>
