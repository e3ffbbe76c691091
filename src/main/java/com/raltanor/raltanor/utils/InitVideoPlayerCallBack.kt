/*
 * A player callback for a video view. It enables auto rotation only once playback is prepared,
 * handles play errors, caches a play time of zero on completion and restores portrait when leaving
 * fullscreen. On an error whose URL CommonAction reports as expired, it only asks the user to
 * re-enter the page. Otherwise it switches the stored player engine between Exo and Ijk, saves the
 * choice under play_manager, and shows the start button again so the user can retry with the other
 * engine.
 */
package com.raltanor.raltanor.utils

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

class InitVideoPlayerCallBack(
    private val isOpenVideoPlayerAutoRotate: Boolean,
    private val orientationUtils: OrientationUtils,
    private val onPreparedCallback: Callback<Any>?,
    private val activity: BaseActivity<*, *>,
    private val videoPlayer: BaseVideoPlayer,
    private val urlId:String,
    private val onQuitFullscreenCallback: Callback<Any>?
) :GSYSampleCallBack(){
    override fun onPrepared(url: String, vararg objects: Any) {
        super.onPrepared(url, *objects)
        //开始播放了才能旋转和全屏
        if (isOpenVideoPlayerAutoRotate){
            orientationUtils.isEnable = true
        }
        onPreparedCallback?.call(url,*objects)
    }

    override fun onPlayError(url: String?, vararg objects: Any) {
        super.onPlayError(url, *objects)
        if (CommonAction.isVideoUrlOverdue(url)){
            longToast(activity,"视频已过期,请重新进入页面")
        }else{
            // Any value other than exo_player_manager, including no stored value, selects Exo, so
            // repeated failures alternate between the two engines.
            if (mmkv.decodeString("play_manager") == "exo_player_manager") {
                PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
                mmkv.encode("play_manager", "ijk_player_manager")
            } else {
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                mmkv.encode("play_manager", "exo_player_manager")
            }
            longToast(activity,"播放失败,请重试")
            //重新显示开始播放按钮
            (videoPlayer.currentPlayer as BaseVideoPlayer).firstStartView?.visibility = View.VISIBLE
        }
    }

    override fun onAutoComplete(url: String, vararg objects: Any) {
        super.onAutoComplete(url, *objects)
        // Caches a play time of 0 for urlId once playback runs to the end.
        CommonAction.cachePlayTime(urlId,0)
    }

    override fun onQuitFullscreen(url: String, vararg objects: Any) {
        super.onQuitFullscreen(url, *objects)
        onQuitFullscreenCallback?.call(url,*objects)
        orientationUtils.backToProtVideo()
    }
}
