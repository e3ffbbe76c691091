/*
 * Video player that adds a note button, which exists only in the fullscreen layout. getLayoutId
 * picks the note layout when the instance is fullscreen, and init then wires the button's clicks
 * to the listener set through setNoteVideoPlayerClick. The UI-state overrides hide or show the
 * button along with the other controls. The listener is copied to the fullscreen player on
 * entering fullscreen and copied back on returning to normal view, so one callback serves both
 * player instances.
 */
package com.raltanor.raltanor.study.videoPlayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.raltanor.raltanor.R
import com.raltanor.libs_base.views.RoundTextView
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class NoteVideoPlayer : BaseVideoPlayer {

    /**
     * Stays null in a non-fullscreen instance, so the visibility changes below do nothing there.
     */
    private var shotNote: RoundTextView? = null

    /**
     * 笔记点击事件
     */
    private var clickListener: NoteVideoPlayerClick? = null

    /**
     * 交互接口
     */
    interface NoteVideoPlayerClick {
        fun onClickNote()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    /**
     * 设置点击监听
     */
    fun setNoteVideoPlayerClick(listener: NoteVideoPlayerClick) {
        this.clickListener = listener
    }

    override fun getLayoutId(): Int {
        // The choice depends on mIfCurrentIsFullscreen at the moment the layout is requested.
        return if (mIfCurrentIsFullscreen) R.layout.view_note_video_player
        else super.getLayoutId()
    }

    override fun init(context: Context?) {
        super.init(context)
        if (mIfCurrentIsFullscreen) {
            // The lookup is done only when fullscreen, because only the note layout is looked up
            // for rtv_shot_note.
            shotNote = findViewById(R.id.rtv_shot_note) as RoundTextView?
            shotNote?.setOnClickListener {
                // The listener is read at click time, so one assigned later, such as the one
                // copied in startWindowFullscreen, is still used.
                clickListener?.onClickNote()
            }
        }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        shotNote?.visibility = View.GONE
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        shotNote?.visibility = View.GONE
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        shotNote?.visibility = View.VISIBLE
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        shotNote?.visibility = View.VISIBLE
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        var video = super.startWindowFullscreen(context, actionBar, statusBar)
        // The cast throws ClassCastException if the base returns any other player type.
        var tmpVideo: NoteVideoPlayer = video as NoteVideoPlayer
        tmpVideo.clickListener = clickListener
        return video
    }

    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        if (gsyVideoPlayer != null) {
            // On leaving fullscreen, the listener is taken back from the fullscreen instance,
            // which may have had it replaced while fullscreen.
            clickListener = (gsyVideoPlayer as NoteVideoPlayer).clickListener
        }
    }
}
