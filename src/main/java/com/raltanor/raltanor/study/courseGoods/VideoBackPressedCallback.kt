/*
 * Handles back presses during playback: it restores portrait mode, leaves a full-screen window, or
 * else closes the activity.
 */
package com.raltanor.raltanor.study.courseGoods

import androidx.activity.OnBackPressedCallback

import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoBackPressedCallback(private val activity: CourseGoodsStudyActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // While the player reports that it cannot go back, the press is consumed and nothing else
        // happens.
        val videoPlayer = activity.binding.videoPlayer.currentPlayer as BaseVideoPlayer
        //是否可返回
        if (!videoPlayer.isCanBack) return
        // orientationUtils is lateinit; skip when it has not been set yet
        val orientationUtils = try {
            activity.orientationUtils
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (orientationUtils != null) {
            //返回小窗
            orientationUtils.backToProtVideo()
        }
        // When the player manager reports that it left a full-screen window, the press ends here;
        // otherwise the activity finishes.
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return
        }
        activity.finish()
    }
}
