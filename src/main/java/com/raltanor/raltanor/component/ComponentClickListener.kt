/*
 * Callbacks a guide step's view sends for its text, skip and next taps.
 */
package com.raltanor.raltanor.component

import android.view.View

interface ComponentClickListener {
    fun skip(view: View)
    fun next(view: View, isLast: Boolean)
    fun details(view: View, url: String)
}
