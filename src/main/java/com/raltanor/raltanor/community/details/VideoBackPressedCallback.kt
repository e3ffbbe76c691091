/*
 * Handles back presses on the video detail screen and is enabled from construction. It does
 * nothing while the player reports it cannot go back; otherwise it returns the orientation helper
 * to portrait.
 */
package com.raltanor.raltanor.community.details

import androidx.activity.OnBackPressedCallback
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoBackPressedCallback(
    private val activity: CommunityDetailsActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (!(activity.topViewBinding.videoPlayer.currentPlayer as BaseVideoPlayer).isCanBack)
            return
        // orientationUtils is lateinit and may not be set yet
        try {
            activity.orientationUtils.backToProtVideo()
        } catch (e: UninitializedPropertyAccessException) {
        }
        // A true result means the press was used to leave window full screen, so the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return
        }
        activity.finish()
    }
}
