package com.raltanor.libs_live.emoticon

/**
 * Picks and deletes reported by ExpressionLayout.
 */
interface OnExpressionListener {
    fun OnExpressionSelected(entity: Emoticon?)

    fun OnExpressionRemove()
}
