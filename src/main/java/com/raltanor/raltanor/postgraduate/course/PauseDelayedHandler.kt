/*
 * Waits half a second after a pause and then checks isInBackground. If the activity is in the
 * background, it pauses only the view that matches nowPlayingType and isPlaybackVideo, and only
 * when background play is turned off. Otherwise it records the study log and pauses all four
 * views, whatever the type is.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.utils.mmkv
import kotlinx.coroutines.delay

internal suspend fun GSCourseActivity.handlePauseDelayed() {
    // The 500 ms wait means isInBackground is read after that delay, not at the moment of the
    // pause.
    delay(500)
    if (isInBackground) {
        when (GSCourseActivity.Companion.nowPlayingType) {
            "live" -> {
                // is_background_play defaults to true, so with no stored value playback keeps
                // running in the background.
                if (!mmkv.decodeBool("is_background_play", true)) {
                    binding.viewGsLiveBroadcast.ckLivePlayChange.isChecked = false
                }
            }
            "video" -> {
                if (!mmkv.decodeBool("is_background_play", true)) {
                    binding.viewGsLivePlayerVideo.currentPlayer.onVideoPause()
                }
            }
            "playback" -> {
                if (GSCourseActivity.Companion.isPlaybackVideo) {
                    if (!mmkv.decodeBool("is_background_play", true)) {
                        binding.viewGsLivePlaybackVideo.currentPlayer.onVideoPause()
                    }
                } else {
                    if (!mmkv.decodeBool("is_background_play", true)) {
                        binding.viewGsLivePlaybackHuantuo.ckLivePlayChange.isChecked = false
                    }
                }
            }
        }
    } else {
        // Every player view is stopped here, not just the one for the current nowPlayingType.
        recordStudyLog(true)
        binding.viewGsLiveBroadcast.ckLivePlayChange.isChecked = false
        binding.viewGsLivePlaybackHuantuo.ckLivePlayChange.isChecked = false
        binding.viewGsLivePlaybackVideo.currentPlayer.onVideoPause()
        binding.viewGsLivePlayerVideo.currentPlayer.onVideoPause()
    }
}
