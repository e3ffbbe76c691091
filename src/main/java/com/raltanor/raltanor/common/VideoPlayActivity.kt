/*
 * Plays a list of video sources from the intent in a GSY-based player, with a toolbar title and
 * custom back handling. initData reads the "url" and "title" extras and builds the player and
 * orientation helper only when the list is non-empty. The back callback, the resume and pause
 * hooks and onDestroy then act on the player. They guard orientationUtils with isInitialized
 * because it stays unset when no source was given.
 */
package com.raltanor.raltanor.common

import androidx.activity.OnBackPressedCallback

import com.raltanor.raltanor.databinding.ActivityVideoPlayBinding
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoPlayActivity : BaseActivity<CommonViewModel, ActivityVideoPlayBinding>() {

    private lateinit var orientationUtils: OrientationUtils
    private var videoUrl: List<VideoResize>? = null
    private var videoTitle: String = ""

    override fun providerVMClass() = CommonViewModel::class.java

    override fun getViewBinding() = ActivityVideoPlayBinding.inflate(layoutInflater)

    override fun initData() {
        videoUrl = intent?.getParcelableArrayListExtra("url")
        videoTitle = intent?.getStringExtra("title") ?: ""
        // A missing or empty list shows only a toast; the activity stays open and the player is
        // never set up.
        if (videoUrl.isNullOrEmpty()) {
            toast("无效视频源")
            return
        }
        initVideo()
    }

    override fun initView() {
        setTop(binding.toolbar, videoTitle)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While the player reports it cannot go back, the press is swallowed entirely.
                if (!(binding.videoPlayer.currentPlayer as BaseVideoPlayer).isCanBack) {
                    return
                }
                // Only initialized once a valid video source was set up
                if (::orientationUtils.isInitialized) {
                    orientationUtils.backToProtVideo()
                }
                // A true result means the player left window full screen, so this press ends there
                // instead of closing the activity.
                if (GSYVideoManager.backFromWindowFull(this@VideoPlayActivity)) {
                    return
                }
                finish()
            }
        })
    }

    private fun initVideo() {
        // Created first so the same instance is handed to the player setup and later released in
        // onDestroy.
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        val player = binding.videoPlayer
        CommonAction.initVideoPlayer(
            this,
            player,
            orientationUtils,
            videoUrl.toString()
        )

        player.setUp(videoUrl!!, false, videoTitle)
    }


    override fun onResume() {
        super.onResume()
        binding.videoPlayer.currentPlayer.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.currentPlayer.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY-managed player before the orientation listener is dropped.
        GSYVideoManager.releaseAllVideos()
        if (::orientationUtils.isInitialized) orientationUtils.releaseListener()
    }

}
