package com.raltanor.libs_base.net

/**
 * Part of the answer to a new comment: contain is true when the text was found to hold flagged
 * words, and the comment can then no longer be edited.
 */
data class CommentPublish(val contain: Boolean = false)
