/*
 * Replay video player built on a GSY-based player. The fullscreen instance loads its own layout
 * holding a notice bar, a question button and a message area, and forwards clicks on them to a
 * LiveVideoPlayerClick. Fullscreen runs on a separate player object, so the listener and question
 * tips are copied to it on entry and the listener is copied back on exit. The UI-state overrides
 * show or hide the extra widgets, the start button refuses to play when the lesson is locked or
 * has no URL, and changeWidthWhenDialogShow animates the width of a side dialog view.
 */
package com.raltanor.raltanor.live.liveDetails.videoPlayer

import android.content.Context
import android.animation.ValueAnimator
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.raltanor.raltanor.R
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.LiveQuestionListData
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.RoundTextView
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class LiveVideoPlayer  : BaseVideoPlayer {

    private var noticeView: LinearLayout? = null
    private var noticeBtn: ImageView? = null
    private var msgView: FrameLayout? = null
    private var msgTips: RoundTextView? = null
    private var clickListener: LiveVideoPlayerClick? = null
    /**
     * Set through setVideoLock and read only by the start button's click handler.
     */
    private var isLockVideo = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    override fun getLayoutId(): Int {
        // Only the fullscreen instance uses the replay layout, so the notice, button and message
        // views exist only there and are nullable fields.
        return if (mIfCurrentIsFullscreen) R.layout.view_live_back_video_player else super.getLayoutId()
    }

    override fun init(context: Context?) {
        super.init(context)
        // In the normal window these lookups are skipped and the fields stay null, so every later
        // ?. call on them does nothing.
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

        // The lock is checked before the URL. For example, a locked lesson with an empty URL shows
        // the "buy the course to watch" toast, never the "video still being edited" one.
        firstStartView?.setOnClickListener{
            if(isLockVideo){
                toast("购买课程后才能观看这节课哦")
                return@setOnClickListener
            }
            if (mUrl == null || mUrl == ""){
                toast("录播视频剪辑中")
                return@setOnClickListener
            }
            firstStartView?.visibility = View.GONE
            startPlayLogic()
        }

        // This runs in both modes and overrides the VISIBLE set above, so the message area starts
        // hidden. In the normal window msgView is null and the line has no effect.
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

    /**
     * While playing, the notice bar comes back but the message area stays hidden.
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        noticeView?.visibility = View.VISIBLE
        msgView?.visibility = View.GONE
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        // Fullscreen runs on a separate player instance. The listener and the question tips are
        // copied so that clicks there reach the same receiver.
        val gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)
        (gsyBaseVideoPlayer as? LiveVideoPlayer)?.let {
            it.clickListener = clickListener
            it.liveQuestionTips = liveQuestionTips
        }
        return gsyBaseVideoPlayer
    }

    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        gsyVideoPlayer?.apply {
            // Inside apply, the name clickListener resolves to this player's own field, so this
            // player takes the listener held by gsyVideoPlayer. The cast throws ClassCastException
            // if gsyVideoPlayer is not a LiveVideoPlayer.
            clickListener = (gsyVideoPlayer as LiveVideoPlayer).clickListener
        }
    }

    fun setLiveVideoPlayerClick(listener: LiveVideoPlayerClick){
        clickListener = listener
    }

    /**
     * The questions of this replay that are shown to the viewer (is_show 1).
     */
    private var liveQuestionTips: ArrayList<LiveQuestionListData> = ArrayList()

    /**
     * Keeps the caller's list reference without copying it, and startWindowFullscreen passes it on
     * to the fullscreen player.
     */
    fun setLiveQuestionTips(list: ArrayList<LiveQuestionListData>) {
        liveQuestionTips = list
    }
    /**
     * 弹窗显示时，宽度改变
     */
    fun changeWidthWhenDialogShow(isShow: Boolean) {
        // The view is looked up on getCurrentPlayer(), which is the fullscreen player while
        // fullscreen is active. If it is missing, the animation still runs but changes nothing.
        val dialogView = getCurrentPlayer().findViewById<View>(R.id.view_dialog)
        // A third of the screen width minus the status bar height. For example, 2400px wide with a
        // 100px status bar gives 800 - 100 = 700px. The cast throws if the context is not a
        // BaseActivity.
        val maxWidth =
            resources.displayMetrics.widthPixels.toFloat() / 3 - StatusBarUtils.getStatusBarHeight(
                context as BaseActivity<*, *>
            )
        // Showing animates the width from 0 to maxWidth, and hiding animates back to 0, each
        // linearly over 300 ms. Every frame truncates the value to Int, sets it as the layout
        // width and requests a new layout.
        if (isShow) {
            val va = ValueAnimator.ofFloat(0f, maxWidth)
            va.duration = 300 // 动画时长
            va.interpolator = LinearInterpolator()

            va.addUpdateListener {
                // animatedValue is a Float boxed as Any, read back here through its string form.
                val currentWidth = it.animatedValue.toString().toFloat() //当前宽度
                val layoutParams: ViewGroup.LayoutParams? = dialogView?.layoutParams
                layoutParams?.width = currentWidth.toInt()
                dialogView?.requestLayout()
            }

            va.start()
        } else {
            val va = ValueAnimator.ofFloat(maxWidth, 0f)
            va.duration = 300 // 动画时长
            va.interpolator = LinearInterpolator()
            va.addUpdateListener {
                val currentWidth = it.animatedValue.toString().toFloat() //当前宽度
                val layoutParams: ViewGroup.LayoutParams? = dialogView?.layoutParams
                layoutParams?.width = currentWidth.toInt()
                dialogView?.requestLayout()
            }
            va.start()
        }
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        (getCurrentPlayer() as LiveVideoPlayer).noticeView?.visibility = View.GONE
    }

    /**
     * Only the start button's click handler reads this flag.
     */
    fun setVideoLock(isLock :Boolean){
        isLockVideo = isLock
    }

    /**
     * The two click callbacks have empty defaults, so implementers only override the ones they
     * need. The two question-list requests have no default and must be implemented.
     */
    interface LiveVideoPlayerClick {
        fun onClickNotice() {}
        fun onClickMsg() {}

        /** Asks for the questions set on replay record id. */
        fun getQuestionAnswersList(id: Long)

        /** Asks for the questions left after the one at pause_id was skipped. */
        fun getHasSkipQuestionAnswerList(id: Long, pause_id: Int)
    }
}
