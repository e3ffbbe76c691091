/*
 * Handles the system back press for the course screen. In landscape it closes an open popup or
 * leaves fullscreen, choosing by the companion's nowPlayingType. In any other orientation it
 * records the study log and closes the activity. The callback is created enabled, so once
 * registered it takes over back handling.
 */
package com.raltanor.raltanor.postgraduate.course

import android.content.pm.ActivityInfo
import androidx.activity.OnBackPressedCallback
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager

internal class GSCourseBackCallback(
    private val activity: GSCourseActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE value counts; sensor or reverse landscape
        // values fall to the else branch and finish the activity.
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // A nowPlayingType other than these three strings makes a landscape back press do
            // nothing.
            when (GSCourseActivity.Companion.nowPlayingType) {
                "live" -> {
                    // An open line-switch popup takes the whole press, so leaving fullscreen needs
                    // a second press.
                    if (activity.lineSwitchPopup?.isShowing == true) {
                        activity.lineSwitchPopup?.dismiss()
                        return
                    }
                    activity.binding.viewGsLiveBroadcast.ckLiveScreenChange.isChecked = true
                }
                "video" -> {
                    val standardGSYVideoPlayer = activity.binding.viewGsLivePlayerVideo.currentPlayer as BaseVideoPlayer
                    // When the player reports it cannot go back, the press is swallowed and
                    // orientation stays as it is.
                    if (!standardGSYVideoPlayer.isCanBack) return
                    activity.orientationUtils?.backToProtVideo()
                    GSYVideoManager.backFromWindowFull(activity)
                }
                "playback" -> {
                    // isPlaybackVideo picks between the video player view and the huantuo view,
                    // each with its own way out of fullscreen.
                    if (GSCourseActivity.Companion.isPlaybackVideo) {
                        val standardGSYVideoPlayer = activity.binding.viewGsLivePlaybackVideo.currentPlayer as BaseVideoPlayer
                        if (!standardGSYVideoPlayer.isCanBack) return
                        activity.orientationUtils?.backToProtVideo()
                        GSYVideoManager.backFromWindowFull(activity)
                    } else {
                        // The speed popup is checked before the line-switch popup, so if both are
                        // open the speed popup closes first.
                        if (activity.videoSpeedPopup?.isShowing == true) {
                            activity.videoSpeedPopup?.dismiss()
                            return
                        }
                        if (activity.lineSwitchPopup?.isShowing == true) {
                            activity.lineSwitchPopup?.dismiss()
                            return
                        }
                        activity.binding.viewGsLivePlaybackHuantuo.fullscreen.isChecked = true
                    }
                }
            }
        } else {
            // The study log is recorded, with true as its flag, before finish is called.
            activity.recordStudyLog(true)
            activity.finish()
        }
    }
}
