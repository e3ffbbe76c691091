/*
 * Plays a downloaded video from local storage and reports how long the user watched it. initData
 * reads a VideoDownloadInfo from the intent, and initVideo resolves its playable file. When the
 * player reports it is ready, a coroutine starts counting playing seconds into playIngTime. That
 * count, together with a per-session batch id and the start time, is written into the item's
 * study-log object by recordStudyLog. The log is either cached in mmkv while the app is in the
 * background or submitted on exit, after which the activity finishes. The isDegree flag chooses
 * which log object and cache key are used.
 */
package com.raltanor.raltanor.common.activity

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityVideoPlayBinding
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.VideoDownloadInfo
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocalVideoPlayActivity : BaseActivity<CommonViewModel, ActivityVideoPlayBinding>() {

    private var item: VideoDownloadInfo? = null
    private var orientationUtils: OrientationUtils? = null
    private var playIngTime = 0
    private var recordTimeJob: Job? = null
    private var isDegree = true
    /**
     * Batch id for this viewing session: an MD5 of the creation time in epoch seconds joined with
     * the user id, sent as batch_number with every log.
     */
    private var soleId = MD5Encryption.encrypt((System.currentTimeMillis() / 1000).toString() + CommonAction.getUserInfo()?.id.toString())
    /**
     * Epoch seconds when the activity object was created, reported as start_time.
     */
    private var startTime = System.currentTimeMillis() / 1000
    private var isInBackground = false
    /**
     * Absolute path of the resolved playable file; it also serves as the key for the cached
     * playback position.
     */
    var fileCachePath = ""

    override fun getViewBinding() = ActivityVideoPlayBinding.inflate(layoutInflater)

    override fun providerVMClass() = CommonViewModel::class.java

    override fun initData() {
        item = intent?.getParcelableExtra("date")
        val file = item?.file
        // A missing item or a file that no longer exists stops setup here, so neither the player
        // nor the background observer is set up.
        if (item == null || (file != null && !file.exists())) {
            toast("视频已损坏,请重新下载")
            return
        }
        // Video types 1 and 2 use studyLogInfo and the study_log_cache key; every other type uses
        // gsStudyLogInfo and gs_study_log_cache.
        isDegree = item?.videoType == 1 || item?.videoType == 2

        initVideo()
        initStudyLog()
    }

    override fun initView() {
        setTop(binding.toolbar, item?.fileName ?: "")
        binding.toolbar.toolbarLeftImageBack.setOnClickListener {
            recordStudyLog(true)
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The player can veto leaving. Otherwise full screen is exited first, and only
                    // a back press that was not consumed by leaving full screen submits the log
                    // and finishes.
                    if (!(binding.videoPlayer.currentPlayer as BaseVideoPlayer).isCanBack()) return
                    if (orientationUtils != null) {
                        orientationUtils?.backToProtVideo()
                    }
                    if (GSYVideoManager.backFromWindowFull(this@LocalVideoPlayActivity)) {
                        return
                    }
                    recordStudyLog(true)
                }
            }
        )
    }

    private fun initVideo() {
        // The stored file is passed through openM3U8Video, and the player is given the path it
        // returns rather than the raw download path.
        val file = item?.file?.let { DownloadFileUtils.openM3U8Video(it) }
        fileCachePath = file?.absolutePath ?: ""
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        CommonAction.initVideoPlayer(
            this,
            binding.videoPlayer,
            orientationUtils!!,
            file?.absolutePath ?: "",
            callback = object : Callback<Any> {
                override fun call(vararg values: Any) {
                    // Resumes from the position last cached for this path.
                    binding.videoPlayer.seekTo(CommonAction.getCachePlayTime(fileCachePath))
                    // The null check keeps a single counting loop even if the ready callback fires
                    // more than once. The loop lives in lifecycleScope, so it ends when the
                    // activity is destroyed.
                    if (recordTimeJob == null) {
                        // Counts playing seconds; every 5 s in background caches the position and the study log
                        recordTimeJob = lifecycleScope.launch {
                            while (true) {
                                delay(1000)
                                if (binding.videoPlayer.currentPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                                    // Only seconds spent in the playing state count: twelve polls
                                    // while playing and three while paused give study_time 12.
                                    playIngTime++
                                    if (playIngTime % 5 == 0) {
                                        if (isInBackground) {
                                            CommonAction.cachePlayTime(
                                                fileCachePath, binding.videoPlayer.currentPositionWhenPlaying
                                            )
                                            recordStudyLog(false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
        binding.videoPlayer.setUp(
            arrayListOf(VideoResize(new_url = fileCachePath)),
            false,
            item?.fileName
        )
    }

    private fun initStudyLog() {
        // Moving to the background stores a snapshot of the log in mmkv, and coming back deletes
        // it. A cached log therefore only exists while the app is backgrounded.
        LiveEventBus.get<Boolean>("is_in_background").observe(this) {
            isInBackground = it
            if (it) {
                recordStudyLog(false)
            } else {
                clearCacheStudyLog()
            }
        }
    }

    /**
     * Fills the item's log object in place with the batch id, start time, current end time and
     * counted seconds. With isSubmit it sends the log and finishes once the send callback runs, or
     * finishes at once if there is no log. Without isSubmit it only caches the log.
     */
    fun recordStudyLog(isSubmit: Boolean) {
        if (isDegree) {
            val data = item?.studyLogInfo
            data?.batch_number = soleId
            data?.start_time = startTime
            data?.end_time = System.currentTimeMillis() / 1000
            data?.study_time = playIngTime
            if (isSubmit) {
                if (data == null) {
                    finish()
                    return
                }
                CommonAction.recordStudyLog(this, data, object : Callback<Any> {
                    override fun call(vararg values: Any) {
                        finish()
                    }
                })
            } else {
                mmkv.encode("study_log_cache", data)
            }
        } else {
            val data = item?.gsStudyLogInfo
            data?.batch_number = soleId
            data?.start_time = startTime
            // This log type also carries today's calendar date, split into year, month and day.
            data?.year = DateEntity.today().year
            data?.month = DateEntity.today().month
            data?.day = DateEntity.today().day
            data?.end_time = System.currentTimeMillis() / 1000
            data?.study_time = playIngTime
            if (isSubmit) {
                if (data == null) {
                    finish()
                    return
                }
                GSCommonAction.recordGSStudyLog(this, data, object : Callback<Any> {
                    override fun call(vararg values: Any) {
                        finish()
                    }
                })
            } else {
                mmkv.encode("gs_study_log_cache", data)
            }
        }
    }

    private fun clearCacheStudyLog() {
        if (isDegree) mmkv.remove("study_log_cache")
        else mmkv.remove("gs_study_log_cache")
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.currentPlayer.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.viewModelScope.launch {
            // The short delay lets an is_in_background event update the flag first. When the app
            // has gone to the background, playback is left running instead of being paused.
            delay(100)
            if (!isInBackground) {
                binding.videoPlayer.currentPlayer.onVideoPause()
            }
        }
    }

    override fun onDestroy() {
        // Submits the final log and saves the position for the next opening of this file. Both
        // read the player before releaseAllVideos tears it down.
        recordStudyLog(true)
        CommonAction.cachePlayTime(fileCachePath, binding.videoPlayer.currentPositionWhenPlaying)
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
        super.onDestroy()
    }
}
