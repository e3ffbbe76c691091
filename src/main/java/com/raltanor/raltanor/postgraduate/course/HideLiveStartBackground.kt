/*
 * Waits three seconds inside the calling coroutine, then hides the live-start background layer of
 * the playback view.
 */
package com.raltanor.raltanor.postgraduate.course

import android.view.View
import kotlinx.coroutines.delay

suspend fun hideLiveStartBackground(activity: GSCourseActivity) {
    delay(3000)
    activity.binding.viewGsLivePlaybackHuantuo.flLiveStartPlayBg.visibility = View.GONE
}
