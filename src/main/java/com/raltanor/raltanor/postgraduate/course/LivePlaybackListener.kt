/*
 * Reacts to the playback SDK finishing setup. On success it seeks to the cached position, fills
 * the time labels and a 0 to 100 progress bar, and lets the user seek by dragging. It then starts
 * a per-second loop that tracks the playing state, study time and cached position. The loop runs
 * in the view model's scope and replaces the previous recordTimeJob rather than adding a second
 * one. On failure it shows the message and an empty state.
 */
package com.raltanor.raltanor.postgraduate.course

import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.utils.toast
import com.talkfun.sdk.event.PlaybackListener
import com.talkfun.sdk.module.PlaybackInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LivePlaybackListener(private val activity: GSCourseActivity) : PlaybackListener {
    override fun initSuccess() {
        activity.hideLoading()

        activity.playbackInfo = PlaybackInfo.getInstance()

        val cacheTime = CommonAction.getCachePlayTime(activity.curtLiveItem?.id.toString())
        activity.mHtSdk.playbackSeekTo(cacheTime)

        val duration = activity.playbackInfo?.durationLong ?: 0L

        activity.binding.viewGsLivePlaybackHuantuo.current.text = CommonAction.generateTime(cacheTime)
        activity.binding.viewGsLivePlaybackHuantuo.total.text = CommonAction.generateTime(duration)
        // Progress is a percentage of the duration; for example, cacheTime 30 with duration 120
        // gives 25.
        activity.binding.viewGsLivePlaybackHuantuo.progress.progress = (cacheTime.toFloat() / duration * 100).toInt()
        activity.binding.viewGsLivePlaybackHuantuo.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (activity.playbackInfo?.durationLong != null && duration > 0) {
                    // Reverses the percentage mapping, so progress 25 with duration 120 seeks to
                    // 30; the duration > 0 check skips seeking when the length is unknown.
                    val seekTime = (seekBar.progress.toFloat() / 100 * duration).toLong()
                    activity.mHtSdk.playbackSeekTo(seekTime)
                    activity.binding.viewGsLivePlaybackHuantuo.current.text = CommonAction.generateTime(seekTime)
                }
            }
        })

        activity.recordTimeJob?.cancel()
        activity.recordTimeJob = activity.viewModel.viewModelScope.launch {
            delay(1000)

            while (true) {
                // 2 = playback is playing
                if (activity.mHtSdk.videoCurrentStatus == 2) {
                    // isUserPause follows the SDK status on every tick: it is false while the
                    // status is 2 and true for any other status.
                    activity.isUserPause = false
                    activity.studyTime++

                    val currentTime = activity.mHtSdk.videoFloatCurrentTime

                    activity.binding.viewGsLivePlaybackHuantuo.current.text = CommonAction.generateTime(currentTime.toLong())
                    activity.binding.viewGsLivePlaybackHuantuo.progress.progress = (currentTime / activity.playbackInfo?.durationLong!! * 100).toInt()

                    // Caches the position on every second counted tick, which is about every two
                    // seconds of actual playback.
                    if (activity.studyTime % 2 == 0) {
                        CommonAction.cachePlayTime(activity.curtLiveItem?.id.toString(), currentTime.toLong())
                    }
                } else {
                    activity.isUserPause = true
                }

                delay(1000)
            }
        }
    }

    override fun onInitFail(msg: String) {
        activity.hideLoading()
        toast(activity, msg)
        activity.setEmptyStatus()
    }
}
