/*
 * Uses a different controller layout, with a note-taking button, only while the player is
 * fullscreen, and forwards taps on that button to a NoteVideoPlayerClick listener. The button's
 * visibility follows the player's UI states: it is hidden when widgets are hidden or the UI is
 * cleared, and shown while playing or paused. When entering fullscreen, the listener is copied
 * onto the fullscreen player that the parent returns. When leaving fullscreen, it is copied back
 * from that player.
 */
package com.raltanor.raltanor.postgraduate.common.note

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.raltanor.raltanor.R
import com.raltanor.libs_base.views.RoundTextView
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class GSNoteVideoPlayer : BaseVideoPlayer {

    private var clickListener: NoteVideoPlayerClick? = null

    private var shotNote: RoundTextView? = null

    /**
     * Chosen per instance from mIfCurrentIsFullscreen, so only the fullscreen player inflates the
     * layout that contains the note button.
     */
    override fun getLayoutId(): Int {
        return if (mIfCurrentIsFullscreen) {
            // 返回全屏播放控制器布局
            R.layout.view_note_video_player
        } else {
            super.getLayoutId()
        }
    }

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun init(context: Context?) {
        super.init(context)
        // Non-fullscreen instances never look the button up, so shotNote stays null there and the
        // visibility overrides below do nothing.
        if (mIfCurrentIsFullscreen) {
            // 全屏状态，获取记笔记按钮并添加点击事件监听
            shotNote = findViewById<RoundTextView>(R.id.rtv_shot_note)
            shotNote?.setOnClickListener {
                clickListener?.onClickNote()
            }
        }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()

        shotNote?.visibility = GONE
    }

    override fun changeUiToClear() {
        super.changeUiToClear()

        shotNote?.visibility = GONE
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()

        shotNote?.visibility = VISIBLE
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()

        shotNote?.visibility = VISIBLE

    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        // The fullscreen player is taken to be a GSNoteVideoPlayer; without this copy its note
        // button would have no listener.
        return (super.startWindowFullscreen(context, actionBar, statusBar) as GSNoteVideoPlayer?)?.apply {
            clickListener = this@GSNoteVideoPlayer.clickListener
        }
    }

    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)

        // gsyVideoPlayer is the fullscreen player being left; taking its listener keeps one that
        // was set while in fullscreen.
        if (gsyVideoPlayer != null) {
            clickListener = (gsyVideoPlayer as GSNoteVideoPlayer).clickListener
        }
    }

    fun setNoteVideoPlayerClick(listener: NoteVideoPlayerClick){
        clickListener = listener
    }

    interface NoteVideoPlayerClick{
        fun onClickNote()
    }
}
