/*
 * Suspends the caller for 300 ms, then hides the system UI for fullscreen.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.libs_base.utils.StatusBarUtils
import kotlinx.coroutines.delay

internal suspend fun LiveDetailsActivity.gotoFullscreen() {
    delay(300)
    StatusBarUtils.hideSystemUI(this)
}
