/*
 * Resumes a lesson from its cached position and starts a timer that counts only playing seconds
 * and periodically saves progress.
 */
package com.raltanor.raltanor.study.courseGoods

import androidx.lifecycle.viewModelScope

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.utils.Callback
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoCallback(private val activity: CourseGoodsStudyActivity) : Callback<Any> {
    override fun call(vararg values: Any) {
        // The cache key is the lesson id as text, and a null lesson gives the key "null".
        activity.binding.videoPlayer.seekTo(
            CommonAction.getCachePlayTime(activity.chooseVideoData?.id.toString())
        )
        // The null check keeps a single timer loop, so later calls only seek again.
        if (activity.recordTimeJob == null) {
            activity.recordTimeJob = activity.viewModel.viewModelScope.launch {
                delay(1000)
                while (true) {
                    if (activity.binding.videoPlayer.currentPlayer.currentState == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                        activity.studyTime = activity.studyTime + 1
                        // Every fifth counted second, and only while the activity is in the
                        // background, a study log is sent and the position is cached; if studyTime
                        // reaches 5 in the foreground, nothing is saved until 10.
                        if (activity.studyTime % 5 == 0 && activity.isInBackground) {
                            activity.recordStudyLog(false)
                            CommonAction.cachePlayTime(
                                activity.chooseVideoData?.id.toString(),
                                activity.binding.videoPlayer.currentPositionWhenPlaying
                            )
                        }
                    }
                    delay(1000)
                }
            }
        }
    }
}
