/*
 * Reacts to GSY player events for one video. It enables orientation tracking and forwards prepared
 * and quit-fullscreen events to optional callbacks. It resets the cached play time when playback
 * completes. On errors it either reports an expired URL or switches the stored player core between
 * Exo and Ijk. Each override calls the superclass handler first.
 */
package com.raltanor.raltanor.common.utils

import android.view.View
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.longToast
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoPlayerCallback(
    private val isOpenVideoPlayerAutoRotate: Boolean,
    private val orientationUtils: OrientationUtils,
    private val onPreparedCallback: Callback<Any?>?,
    private val activity: BaseActivity<*, *>,
    private val videoPlayer: BaseVideoPlayer,
    private val urlId: String,
    private val onQuitFullscreen: Callback<Any?>?
) : GSYSampleCallBack() {
    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        // Orientation tracking is enabled only after preparation, and only when the auto-rotate
        // flag was passed as true.
        if (isOpenVideoPlayerAutoRotate) {
            orientationUtils.isEnable = true
        }
        onPreparedCallback?.call(url, *objects)
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        if (CommonAction.isVideoUrlOverdue(url)) {
            longToast(activity, "视频已过期,请重新进入页面")
        } else {
            // Switch to the other player core for the next attempt
            val playManager = mmkv.decodeString("play_manager")
            // Any stored value other than the Exo name, including none, selects Exo. Repeated
            // errors therefore alternate between Ijk and Exo, and the choice persists in MMKV for
            // later players.
            if (playManager == "exo_player_manager") {
                PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
                mmkv.encode("play_manager", "ijk_player_manager")
            } else {
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                mmkv.encode("play_manager", "exo_player_manager")
            }
            longToast(activity, "播放失败,请重试")
            (videoPlayer.currentPlayer as BaseVideoPlayer).firstStartView?.setVisibility(View.VISIBLE)
        }
    }

    /** Playback finished: reset the cached play position. */
    override fun onAutoComplete(url: String, vararg objects: Any?) {
            super.onAutoComplete(url, *objects)
        // The cache is keyed by urlId, not by the playback url passed to this event.
        CommonAction.cachePlayTime(urlId, 0)
    }

    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        // The caller's callback runs before the orientation is restored to portrait.
        onQuitFullscreen?.call(url, *objects)

        // Return to portrait orientation
        orientationUtils.backToProtVideo()
    }
}
