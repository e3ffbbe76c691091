/*
 * Extends the GSY standard player with a playback-speed popup, a clarity (source) popup, a
 * first-start overlay, a replay button and a download button. setUp with a list of VideoResize
 * stores the sources, picks the starting index, resets the labels and speed, and plays that
 * entry's new_url with a token header. On entering fullscreen, the player returned by the
 * superclass receives the list, index, labels and download listener; on exit,
 * resolveNormalVideoShow copies them back and sets up the chosen URL again. Only the fullscreen
 * instance shows the speed and clarity controls, and only the normal instance handles the
 * first-start tap.
 */
package com.raltanor.libs_video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.popup.ClarityPopup
import com.raltanor.libs_video.popup.VideoSpeedPopup
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseVideoPlayer : StandardGSYVideoPlayer {

    /**
     * Once set, later first-start taps on this instance skip the Wi-Fi check.
     */
    private var isShowedWifiDialog = false

    protected var mSeeAgain: TextView? = null
    internal var mSpeedView: TextView? = null
    internal var mClarity: TextView? = null
    private var mDownload: TextView? = null

    private var mFirstStart: ImageView? = null

    private var clarityPopup: ClarityPopup? = null

    private var videoSpeedPopup: VideoSpeedPopup? = null

    /**
     * Label of the current source's type; shown on the clarity button and used to preselect the
     * clarity popup item.
     */
    internal var mTypeText = ""
    /**
     * Kept in the "<speed>X" form, so setDefaultItem can match the popup's items.
     */
    internal var mSpeedText = "1.0X"

    /**
     * Index into mUrlList of the source now playing.
     */
    internal var mSourcePosition = 0

    internal var mUrlList: MutableList<VideoResize> = ArrayList()

    private var downloadListener: OnClickListener? = null

    /**
     * Read once when the view is constructed, so a token stored later does not reach this
     * instance's requests.
     */
    private val headerMap = mapOf("Proof" to getMmkv().decodeString("token").toString())

    private var playListener: OnVideoPlayListener? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_video_normal
    }

    override fun init(context: Context?) {
        super.init(context)
        mFirstStart = findViewById(R.id.first_start)

        mSeeAgain = findViewById(R.id.tv_see_again)

        mSpeedView = findViewById(R.id.speed)

        mClarity = findViewById(R.id.clarity)

        mDownload = findViewById(R.id.download)

        // The layout branches on whether this instance is the fullscreen copy; speed and clarity
        // controls exist only there.
        if (mIfCurrentIsFullscreen) {
            mFirstStart?.visibility = GONE
            mSpeedView?.visibility = VISIBLE
            mClarity?.visibility = VISIBLE
            mTitleTextView?.visibility = VISIBLE

            mSpeedView?.setOnClickListener {
                // The popup is built on the first tap and reused, so its listener is attached only
                // once.
                if (videoSpeedPopup == null) {
                    videoSpeedPopup = VideoSpeedPopup(context!!)
                    videoSpeedPopup?.speedChangeListener = (object :
                        VideoSpeedPopup.SpeedChangeListener {
                        override fun speedChange(speed: Float) {

                            setSpeed(speed)

                            // For example, a speed of 1.5f gives "1.5X", the same form as the
                            // default "1.0X".
                            mSpeedText = "${speed}X"

                            mSpeedView?.text = mSpeedText

                        }
                    })
                }
                videoSpeedPopup?.setDefaultItem(mSpeedText)
                videoSpeedPopup?.showAtLocation(
                    Utils.scanForActivity(context)!!.window.decorView,
                    Gravity.END,
                    0,
                    0
                )
            }

            mClarity?.setOnClickListener {
                if (clarityPopup == null) {
                    clarityPopup = ClarityPopup(context!!, mUrlList)
                    clarityPopup?.clarityChangeListener = (object :
                        ClarityPopup.ClarityChangeListener {
                        override fun clarityChange(clarity: String) {
                            // The scan keeps the last entry whose rate equals the chosen clarity;
                            // if none matches, index stays 0.
                            var index = 0
                            for (i in mUrlList.indices) {
                                if (mUrlList[i].rate == clarity) {
                                    index = i
                                }
                            }

                            val typeText = mUrlList[index].type
                            // Picking the current source, or picking while not playing or paused,
                            // changes nothing, including the label and mSourcePosition.
                            if (mSourcePosition != index) {
                                if (mCurrentState == CURRENT_STATE_PLAYING
                                    || mCurrentState == CURRENT_STATE_PAUSE
                                ) {
                                    val url = mUrlList[index].new_url
                                    onVideoPause()
                                    // The position is read after pausing and before the player is
                                    // released, then passed to setSeekOnStart so the new source
                                    // resumes at the same point.
                                    val currentPosition = mCurrentPosition

                                    // The old player is released and the widgets hidden at once;
                                    // the new source starts only after the delay below.
                                    gsyVideoManager.releaseMediaPlayer()
                                    cancelProgressTimer()
                                    hideAllWidget()

                                    (context as BaseActivity<*, *>).lifecycleScope.launch {
                                        // Runs in the host's lifecycle scope, so the context must
                                        // be a BaseActivity; the 300 ms wait lets the release
                                        // finish before setUp.
                                        delay(300)
                                        setUp(url, mCache, mCachePath, mTitle)

                                        setSeekOnStart(currentPosition)

                                        startPlayLogic()
                                        cancelProgressTimer()
                                        hideAllWidget()
                                    }

                                    // The label and index update immediately, before the delayed
                                    // restart has run.
                                    mTypeText = typeText
                                    mClarity?.text = typeText

                                    mSourcePosition = index
                                }
                            }
                        }
                    })
                }
                clarityPopup?.setDefaultItem(mTypeText)
                clarityPopup?.showAtLocation(
                    Utils.scanForActivity(context)!!.window.decorView,
                    Gravity.END,
                    0,
                    0
                )
            }

            // Posting defers the check until after init returns, so the list that
            // startWindowFullscreen copies in after construction is already in place.
            post {
                if (mUrlList.size <= 1) {
                    mClarity?.visibility = GONE
                } else {
                    mClarity?.text = mTypeText
                }
            }

        } else {
            mSpeedView?.visibility = GONE
            mClarity?.visibility = GONE
            mTitleTextView?.visibility = INVISIBLE
            mFirstStart?.setOnClickListener {

                // Ignores the tap and shows a "loading, please try again later" toast while no URL
                // is set.
                if (mUrl == null || mUrl == "") {
                    toast("加载中,请稍后再试")
                    return@setOnClickListener
                }

                // The first tap off Wi-Fi only shows the dialog; a second tap plays whatever the
                // connection.
                if (!CommonUtil.isWifiConnected(context) && !isShowedWifiDialog) {
                    showWifiDialog()

                    isShowedWifiDialog = true

                    return@setOnClickListener
                }

                mFirstStart?.visibility = GONE
                startPlayLogic()
            }
        }

    }

    fun setUp(
        url: List<VideoResize>,
        cacheWithPlay: Boolean,
        title: String?
    ): Boolean {

        // An empty list sets up an empty URL and leaves mUrlList and mSourcePosition as they were.
        if (url.isEmpty()) {
            return setUp("", cacheWithPlay, null, headerMap, title)
        }

        // The caller's list object is kept by reference, and the fullscreen copy shares it.
        mUrlList = url as MutableList<VideoResize>

        if (mUrlList.size > 1) {
            if (mIfCurrentIsFullscreen) {
                mClarity?.visibility = VISIBLE
            }
            // With several sources, playback starts at index 1; for three entries, the second
            // entry's new_url plays and its type becomes the label.
            mSourcePosition = 1
        } else {
            mClarity?.visibility = GONE
            mSourcePosition = 0
        }

        // Must run after mSourcePosition is chosen, since it reads that entry's type.
        reSetState()

        return setUp(
            url[mSourcePosition].new_url,
            cacheWithPlay,
            null,
            headerMap,
            title
        )
    }

    override fun getEnlargeImageRes(): Int {
        return R.mipmap.live_details_screen_change_normal
    }

    override fun getShrinkImageRes(): Int {
        return R.mipmap.live_details_screen_change_normal_play_back
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // Only the playing state shows the start icon; error and every other state show the
            // pause icon.
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setImageResource(R.mipmap.live_play_back_start)
                }
                CURRENT_STATE_ERROR -> {
                    imageView.setImageResource(R.mipmap.live_play_back_pause)
                }
                else -> {
                    imageView.setImageResource(R.mipmap.live_play_back_pause)
                }
            }
        }
    }

    /**
     * 全屏
     */
    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        // When the superclass returns no fullscreen player, null is passed straight back and no
        // state is copied.
        val player: GSYBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)
            ?: return null
        val sampleVideo = player as BaseVideoPlayer

        sampleVideo.mSourcePosition = mSourcePosition
        sampleVideo.mUrlList = mUrlList
        sampleVideo.mTypeText = mTypeText
        sampleVideo.mSpeedText = mSpeedText
        sampleVideo.downloadListener = downloadListener


        // The copied labels reach the new player's views only if it has already played; see
        // resolveTypeUI.
        sampleVideo.resolveTypeUI()
        if (sampleVideo.downloadListener != null) {
            sampleVideo.mDownload?.visibility = VISIBLE
            sampleVideo.mDownload?.setOnClickListener {
                sampleVideo.downloadListener?.onClick(it)
            }
        }
        return player
    }

    /**
     * 退出全屏
     */
    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {
        // The copy-back below runs only when the fullscreen player is passed in; it expects a
        // BaseVideoPlayer.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        if (gsyVideoPlayer != null) {
            val sampleVideo = gsyVideoPlayer as BaseVideoPlayer

            // Copies state back from the fullscreen player, so a clarity picked there carries over
            // to the normal player.
            mSourcePosition = sampleVideo.mSourcePosition
            val index = mSourcePosition

            mUrlList = sampleVideo.mUrlList
            val tempUrlList = mUrlList

            mTypeText = sampleVideo.mTypeText
            mSpeedText = sampleVideo.mSpeedText
            downloadListener = sampleVideo.downloadListener

            // The bounds check skips setUp when the list is empty or the index falls outside it.
            if (index in tempUrlList.indices) {
                setUp(
                    tempUrlList[index].new_url,
                    false,
                    mTitle
                )
            }
            resolveTypeUI()
            // The download button is shown only in fullscreen.
            mDownload?.visibility = GONE
        }
    }

    /**
     * 处理播放器显示信息
     */
    private fun resolveTypeUI() {
        // Before the first play, nothing is resized and the labels stay unchanged.
        if (!mHadPlay) {
            return
        }
        changeTextureViewShowType()
        mTextureView?.requestLayout()

        mClarity?.text = mTypeText
        mSpeedView?.text = mSpeedText
    }

    /**
     * 在更换了url的时候需要恢复一些状态
     */
    private fun reSetState() {
        // Needs a non-empty mUrlList; setting a new list always returns the speed to 1.0.
        mTypeText = mUrlList[mSourcePosition].type
        mSpeedText = "1.0X"
        setSpeed(1.0f)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        mFirstStart?.visibility = GONE
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()

        // On completion, every control is hidden and only the replay button stays visible.
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mTopContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mLockScreen, INVISIBLE)

        mSeeAgain?.run {
            visibility = VISIBLE
            setOnClickListener {

                // The same empty-URL guard as the first-start button.
                if (mUrl == null || mUrl == "") {
                    toast("加载中,请稍后再试")
                    return@setOnClickListener
                }

                // The listener is told before playback restarts.
                playListener?.onReStart(it)

                mSeeAgain!!.visibility = GONE
                startPlayLogic()
            }
        }

    }


    /**
     * 这里有时候需要拦截返回按钮的操作
     */
    fun isCanBack(): Boolean {
        // Dismisses at most one showing popup per call and returns false, so one back press closes
        // one popup; true means the host may handle back.
        if (videoSpeedPopup != null) {
            if (videoSpeedPopup!!.isShowing) {
                videoSpeedPopup!!.dismiss()
                return false
            }
        }

        if (clarityPopup != null) {
            if (clarityPopup!!.isShowing) {
                clarityPopup!!.dismiss()
                return false
            }
        }

        return true
    }

    fun getFirstStartView(): ImageView? {
        return mFirstStart
    }

    // Property forms for callers that read these as properties; the JVM names keep them clear
    // of the functions above.
    @get:JvmName("canBackValue")
    val isCanBack: Boolean get() = isCanBack()

    /**
     * Kept apart from getFirstStartView by its JVM name, as the comment above describes.
     */
    @get:JvmName("firstStartViewValue")
    val firstStartView: ImageView? get() = mFirstStart


    fun setOnVideoPlayListener(listener: OnVideoPlayListener) {
        this.playListener = listener
    }

    fun setOnDownloadListener(listener: OnClickListener) {
        this.downloadListener = listener
    }

    /**
     * Lets the host react when the replay button restarts playback.
     */
    interface OnVideoPlayListener {
        fun onReStart(view: View)
    }

}
