/*
 * Runs once the video player is ready: it resumes from the cached position for the current item
 * and starts a once-per-second loop that counts study seconds while the player is playing, logging
 * and caching progress on every fifth counted second.
 */
package com.raltanor.raltanor.postgraduate.course

import androidx.lifecycle.viewModelScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.utils.Callback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HuantuoVideoCallback(private val activity: GSCourseActivity) : Callback<Any> {
    override fun call(vararg values: Any) {
        // If curtLiveItem is null, toString turns the cache key into the string "null".
        activity.binding.viewGsLivePlaybackVideo.seekTo(CommonAction.getCachePlayTime(activity.curtLiveItem?.id.toString()))
        // Cancelling the old job first means repeated calls never leave two loops incrementing
        // studyTime.
        activity.recordTimeJob?.cancel()
        activity.recordTimeJob = activity.viewModel.viewModelScope.launch {
            delay(1000)

            while (true) {
                // 2 = player state "playing"
                if (activity.binding.viewGsLivePlaybackVideo.currentPlayer.currentState == 2) {
                    activity.studyTime++

                    if (activity.studyTime % 5 == 0) {
                        if (activity.isInBackground) {
                            activity.recordStudyLog(false)
                            CommonAction.cachePlayTime(activity.curtLiveItem?.id.toString(), activity.binding.viewGsLivePlaybackVideo.currentPositionWhenPlaying)
                        }
                    }
                }

                delay(1000)
            }
        }
    }
}
