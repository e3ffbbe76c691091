/*
 * When called, seeks the video to the position cached for its card_uri, then starts a loop in the
 * view model scope that periodically saves the playback position. The job is kept in
 * recordTimeJob, so later calls only seek again.
 */
package com.raltanor.raltanor.community.details

import androidx.lifecycle.viewModelScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.utils.Callback
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoSeekCallback(private val activity: CommunityDetailsActivity) :
    Callback<Any> {
    override fun call(vararg values: Any) {
        activity.topViewBinding.videoPlayer.seekTo(
            CommonAction.getCachePlayTime(
                activity.topViewData?.card_uri ?: ""
            )
        )
        if (activity.recordTimeJob == null) {
            // The loop never exits by itself; it ends only when the view model scope is cancelled.
            activity.recordTimeJob = activity.viewModel.viewModelScope.launch {
                delay(1000)
                while (true) {
                    if (activity.topViewBinding.videoPlayer.currentPlayer.currentState
                        == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING
                    ) {
                        // playTimes counts seconds spent playing, not wall time. Paused seconds
                        // are skipped, so the position is saved at play counts 5, 10, 15 and so
                        // on.
                        ++activity.playTimes
                        if (activity.playTimes % 5 == 0) {
                            CommonAction.cachePlayTime(
                                activity.topViewData?.card_uri ?: "",
                                activity.topViewBinding.videoPlayer.currentPositionWhenPlaying
                            )
                        }
                    }
                    delay(1000)
                }
            }
        }
    }
}
