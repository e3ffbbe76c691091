/*
 * Plays a list of video sources in a GSYVideoPlayer-based view under a titled toolbar. The intent
 * supplies the VideoResize list and the title. A non-empty list sets up orientation handling and
 * the player, and the lifecycle callbacks pause and resume whichever player is current. A back
 * callback leaves full screen before closing, and onDestroy releases all playback and the
 * orientation listener.
 */
package com.raltanor.raltanor.common.activity

import androidx.activity.OnBackPressedCallback
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityVideoPlayBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoPlayActivity : BaseActivity<CommonViewModel, ActivityVideoPlayBinding>() {

    private var orientationUtils: OrientationUtils? = null
    private var videoUrl: List<VideoResize>? = null
    private var videoTitle = ""

    override fun getViewBinding() = ActivityVideoPlayBinding.inflate(layoutInflater)

    override fun initData() {
        videoUrl = intent?.getParcelableArrayListExtra("url")
        videoTitle = intent?.getStringExtra("title") ?: ""
        // An absent or empty list shows a toast but leaves the activity open without calling
        // initVideo, so orientationUtils stays null; the ?. calls in back handling and onDestroy
        // tolerate that.
        if (videoUrl.isNullOrEmpty()) {
            toast(this, "无效视频源")
            return
        }
        initVideo()
    }

    override fun initView() {
        setTop(binding.toolbar, videoTitle)
        // 监听返回键
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val videoPlayer = binding.videoPlayer.currentPlayer as BaseVideoPlayer
                // Back does nothing while the current player reports isCanBack false. Otherwise
                // orientation returns to portrait first. If GSYVideoManager then closes a
                // full-screen window, the press ends there, and only a press with no full-screen
                // window finishes the activity.
                if (!videoPlayer.isCanBack)
                    return;
                orientationUtils?.backToProtVideo()
                if (GSYVideoManager.backFromWindowFull(this@VideoPlayActivity)) {
                    return
                }
                finish()
            }
        })
    }

    private fun initVideo() {
        // OrientationUtils is created before the player is configured because CommonAction
        // receives it, through !!, together with the player view.
        orientationUtils = OrientationUtils(this@VideoPlayActivity, binding.videoPlayer)
        CommonAction.initVideoPlayer(
            this@VideoPlayActivity,
            binding.videoPlayer,
            orientationUtils!!,
            videoUrl.toString()
        )
        binding.videoPlayer.setUp(videoUrl!!, false, videoTitle)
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
        GSYVideoManager.releaseAllVideos();
        orientationUtils?.releaseListener()
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }
}
