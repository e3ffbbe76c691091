/*
 * Shows the written analysis of one question and, when the question has an analysis file, fetches
 * and plays its video. initData reads the question from the intent and finishes the activity if it
 * is missing. initView renders the analysis as HTML and sets up the player. It then either hides
 * the player or asks the view model for the video, whose LiveData result is handed to
 * setVideoData. The play position is stored per section_questions_id: it is restored through the
 * player's callback and saved in onDestroy. Back presses go through the player and any full-screen
 * window before the activity finishes.
 */
package com.raltanor.raltanor.postgraduate.common.answerAnalysis

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGsanswerAnalysisBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.net.GSVideoFileData
import com.raltanor.libs_base.net.GSVideoResize
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class GSAnswerAnalysisActivity :
    BaseActivity<GSViewModel, ActivityGsanswerAnalysisBinding>() {

    /**
     * Read from the intent extra "date" in initData; initView dereferences it with !!, so it
     * relies on initData having found it.
     */
    private var mData: GSQuestionMultiViewItem? = null
    override fun getViewBinding(): ActivityGsanswerAnalysisBinding {
        return ActivityGsanswerAnalysisBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mData = intent.getParcelableExtra("date")
        mData ?: run {
            toast("数据异常,请稍后再试")
            finish()
            return
        }

        // A player whose isCanBack is false swallows the press. Otherwise portrait orientation is
        // restored, then an open full-screen window is closed, which consumes the press; only
        // after that does the activity finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!(binding.videoPlayer.currentPlayer as BaseVideoPlayer).isCanBack) return
                if (this@GSAnswerAnalysisActivity::orientationUtils.isInitialized) {
                    orientationUtils.backToProtVideo()
                }
                if (GSYVideoManager.backFromWindowFull(this@GSAnswerAnalysisActivity)) {
                    return
                }
                backPressed()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "试题解析")
        binding.toolbar.toolbarLeftImageBack.setOnClickListener {
            backPressed()
        }
        binding.tvAnswerDetails.text =
            CommonAction.getHtmlText(
                this@GSAnswerAnalysisActivity,
                binding.tvAnswerDetails,
                mData!!.question_analysis ?: ""
            )
        initVideo()

        // A file id of 0 means there is no analysis video, so the player stays hidden and no
        // request is made.
        if (mData?.analysis_file_id == 0L){
            binding.videoPlayer.visibility = View.GONE
        }else{
            viewModel.getVideoById(mapOf("file_id" to (mData?.analysis_file_id ?: 0L)))

            viewModel.gsVideoFileDataLiveData.observe(this, object : IStateObserver<GSVideoFileData>(this) {
                override fun onSuccess(data: BaseModel<GSVideoFileData>?) {
                    super.onSuccess(data)
                    // Only a non-null video list reaches setVideoData, which is what makes the
                    // player visible again.
                    data?.data?.video?.let { setVideoData(it) }
                }
            })
        }
    }

    /**
     * Assigned in initVideo; the back handler and onDestroy check isInitialized before using it.
     */
    private lateinit var orientationUtils: OrientationUtils
    private fun initVideo(){
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        CommonAction.initVideoPlayer(
            this@GSAnswerAnalysisActivity, binding.videoPlayer,
            orientationUtils, mData?.section_questions_id.toString(),false,
        object : Callback<Any> {
            override fun call(vararg values: Any?) {
                // Resume from the cached play position of this question
                binding.videoPlayer.seekTo(CommonAction.getCachePlayTime(mData?.section_questions_id.toString()))
            }
        }
        )
    }

    /**
     * Each GSVideoResize maps one-to-one to a VideoResize with the same rate, type and url, so two
     * rates give the player two sources.
     */
    fun setVideoData(list:List<GSVideoResize>){
        binding.videoPlayer.visibility = View.VISIBLE
        val dataList = mutableListOf<VideoResize>()
        for (i in list.indices){
            dataList.add(VideoResize(list[i].rate,list[i].type,list[i].url))
        }

        binding.videoPlayer.setUp(dataList,false,"")
    }

    override fun onResume() {
        super.onResume()
        (binding.videoPlayer.currentPlayer).onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        (binding.videoPlayer.currentPlayer).onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when the player was hidden for a question without a video, so no position is
        // stored under that id.
        if(binding.videoPlayer.visibility == View.VISIBLE)
            CommonAction.cachePlayTime(mData?.section_questions_id.toString(),binding.videoPlayer.currentPositionWhenPlaying)
        // Runs after the position is read, because the position comes from the player that this
        // call releases.
        GSYVideoManager.releaseAllVideos()
        if (this::orientationUtils.isInitialized) {
            orientationUtils.releaseListener()
        }
    }

    private fun backPressed() {
        finish()
    }

    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }
}
