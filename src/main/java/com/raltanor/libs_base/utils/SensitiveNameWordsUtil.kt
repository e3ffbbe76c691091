package com.raltanor.libs_base.utils

/** Sensitive words for user names. */
object SensitiveNameWordsUtil : SensitiveWordMatcher()
