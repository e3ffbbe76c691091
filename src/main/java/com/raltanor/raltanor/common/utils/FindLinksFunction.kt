/*
 * Turns a regex match into its whole matched text, unchanged.
 */
package com.raltanor.raltanor.common.utils

import kotlin.text.MatchResult

object FindLinksFunction : Function1<MatchResult, CharSequence?> {
    override fun invoke(it: MatchResult) = it.value
}
