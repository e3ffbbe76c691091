/*
 * Waits half a second, then hides the activity's system UI; cancelling first skips it.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.utils.StatusBarUtils

import kotlinx.coroutines.delay

internal suspend fun GSCourseActivity.hideSystemUiDelayed() {
    delay(500)
    StatusBarUtils.hideSystemUI(this)
}
