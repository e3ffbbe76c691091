/*
 * Extends the base video player with a full-screen replay overlay: a notice button and a message
 * panel that pass taps to a LiveVideoPlayerClick listener. Only the full-screen copy uses its own
 * layout and looks up the overlay views in init. The normal instance leaves those views null, so
 * every visibility call on them does nothing there. The listener is handed to the full-screen copy
 * when it opens and read back when the normal view is restored. A lock flag and the video URL gate
 * the first-start button, and a helper animates the width of a side dialog view.
 */
package com.raltanor.raltanor.postgraduate.course

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.raltanor.raltanor.R
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.RoundTextView
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class GSLiveVideoPlayer : BaseVideoPlayer {
    /**
     * These overlay views are set only in full-screen mode and stay null on the inline player.
     */
    private var noticeView: LinearLayout? = null
    private var noticeBtn: ImageView? = null
    private var msgView: FrameLayout? = null
    private var msgTips: RoundTextView? = null

    private var clickListener: LiveVideoPlayerClick? = null
    /**
     * Set through setVideoLock; while true, the first-start button shows a purchase toast instead
     * of playing.
     */
    private var isLockVideo: Boolean = false
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    override fun getLayoutId(): Int {
        // mIfCurrentIsFullscreen picks the replay layout, which holds the notice and message views
        // that init looks up.
        if (mIfCurrentIsFullscreen) return R.layout.view_live_back_video_player
        return super.getLayoutId()
    }

    override fun init(context: Context?) {
        super.init(context)
        if (mIfCurrentIsFullscreen) {
            noticeView = findViewById(R.id.ll_live_play_back_notice)
            noticeBtn = findViewById(R.id.iv_live_play_back_question)
            msgView = findViewById(R.id.fl_live_play_back_msg_list)
            msgTips = findViewById(R.id.rtv_msg_tips)
            noticeView?.visibility = View.VISIBLE
            msgView?.visibility = View.VISIBLE
            msgTips?.visibility = View.GONE
            noticeBtn?.setOnClickListener {
                clickListener?.onClickNotice()
            }
            msgView?.setOnClickListener {
                clickListener?.onClickMsg()
            }
        }

        // The checks run in order: the lock first, then a null or empty URL. A locked lesson with
        // no URL therefore still shows the purchase message, not the editing message.
        getFirstStartView()?.setOnClickListener { v ->
            if (isLockVideo) {
                toast("购买课程后才能观看这节课哦")
                return@setOnClickListener
            }
            if (mUrl == null || mUrl == "") {
                toast("录播视频剪辑中")
                return@setOnClickListener
            }
            // The start view is hidden before startPlayLogic so it does not stay over the playing
            // video.
            getFirstStartView()?.visibility = View.GONE
            startPlayLogic()
        }
        msgView?.visibility = View.GONE
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        noticeView?.visibility = View.GONE
        msgView?.visibility = View.GONE
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        noticeView?.visibility = View.GONE
        msgView?.visibility = View.GONE
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        noticeView?.visibility = View.VISIBLE
        msgView?.visibility = View.GONE
    }

    /** 目的是需要全屏的时候，实例化自己 */
    override fun startWindowFullscreen(
            context: Context,
            actionBar: Boolean,
            statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        val gsVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)
        (gsVideoPlayer as GSLiveVideoPlayer).clickListener = clickListener
        return gsVideoPlayer
    }

    /**
     * 把自己实例化出来的全屏对象赋值给，正常的播放器
     */
    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        if (gsyVideoPlayer != null) {
            // Takes the listener back from the full-screen copy being closed, so any listener set
            // while in full screen carries over.
            clickListener = (gsyVideoPlayer as GSLiveVideoPlayer).clickListener
        }
    }

    fun setLiveVideoPlayerClick(listener: LiveVideoPlayerClick) {
        this.clickListener = listener
    }

    interface LiveVideoPlayerClick {
        fun onClickNotice()
        fun onClickMsg()
    }

    fun changeWidthWhenDialogShow(isShow: Boolean) {
        val mDialogView = currentPlayer.findViewById<View>(R.id.view_dialog)
        // The target width is a third of the screen minus the status bar height. For example, 1080
        // px wide with a 72 px bar gives 360 − 72 = 288 px, animated linearly over 300 ms from 0
        // or back to 0.
        val width = resources.displayMetrics.widthPixels.toFloat() / 3
        // The context must be a BaseActivity, or this cast throws.
        val toMargin = width - StatusBarUtils.getStatusBarHeight(context as BaseActivity<*, *>)
        if (isShow) {
            ValueAnimator.ofFloat(0f, toMargin).apply {
                duration = 300L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val value = it.animatedValue.toString().toFloat()
                    mDialogView?.apply {
                        layoutParams?.width = value.toInt()
                        requestLayout()
                    }
                }
                start()
            }
        } else {
            ValueAnimator.ofFloat(toMargin, 0f).apply {
                duration = 300L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val value = it.animatedValue.toString().toFloat()
                    mDialogView?.apply {
                        layoutParams?.width = value.toInt()
                        requestLayout()
                    }
                }
                start()
            }
        }
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        // Works on currentPlayer, so the notice is hidden on whichever instance is showing; the
        // cast requires that instance to be a GSLiveVideoPlayer.
        val gsLiveVideoPlayer: GSLiveVideoPlayer = currentPlayer as GSLiveVideoPlayer
        val  noticeView: LinearLayout? = gsLiveVideoPlayer.noticeView
        noticeView?.visibility = View.GONE
    }

    fun setVideoLock(isLock: Boolean) {
        this.isLockVideo = isLock
    }
}
