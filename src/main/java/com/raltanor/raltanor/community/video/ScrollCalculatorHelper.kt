package com.raltanor.raltanor.community.video

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * Starts the video of a feed row while scrolling: when the list comes to rest, the first visible
 * player (view id [playId]) that is shown in full and idle is started 400ms later, if its middle
 * then lies between [rangeTop] and [rangeBottom] (screen y, px) and the device is on Wi-Fi.
 */
class ScrollCalculatorHelper(
    private val playId: Int,
    private val rangeTop: Int,
    private val rangeBottom: Int
) {
    private var firstVisible = 0
    private var lastVisible = 0
    private var visibleCount = 0
    private val playHandler = Handler(Looper.getMainLooper())
    private var runnable: PlayRunnable? = null

    fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view)
        }
    }

    fun onScroll(view: RecyclerView, firstVisibleItem: Int, lastVisibleItem: Int, visibleItemCount: Int) {
        if (firstVisible == firstVisibleItem && lastVisible == lastVisibleItem && visibleCount == visibleItemCount) return
        firstVisible = firstVisibleItem
        lastVisible = lastVisibleItem
        visibleCount = visibleItemCount
    }

    private fun playVideo(view: RecyclerView) {
        val layoutManager = view.layoutManager ?: return
        var target: GSYBaseVideoPlayer? = null
        var needPlay = false
        // visibleCount is last - first, so the last visible row is child visibleCount.
        for (i in 0..visibleCount) {
            val player = layoutManager.getChildAt(i)?.findViewById<GSYBaseVideoPlayer>(playId) ?: continue
            val rect = Rect()
            player.getLocalVisibleRect(rect)
            if (rect.top == 0 && rect.bottom == player.height) {
                target = player
                val state = player.currentPlayer.currentState
                needPlay = state == GSYVideoView.CURRENT_STATE_NORMAL || state == GSYVideoView.CURRENT_STATE_ERROR
                break
            }
        }
        if (target == null || !needPlay) return
        runnable?.let {
            // Already waiting to start this one.
            if (it.player === target) return
            playHandler.removeCallbacks(it)
        }
        runnable = PlayRunnable(target).also { playHandler.postDelayed(it, 400) }
    }

    private inner class PlayRunnable(val player: GSYBaseVideoPlayer) : Runnable {
        override fun run() {
            runnable = null
            val location = IntArray(2)
            player.getLocationOnScreen(location)
            val middle = location[1] + player.height / 2
            if (middle in rangeTop..rangeBottom && CommonUtil.isWifiConnected(player.context)) {
                player.startPlayLogic()
            }
        }
    }
}
