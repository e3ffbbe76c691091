/*
 * Gives the community video player its own layout and hides the top and bottom control bars while
 * it is preparing, buffering, playing or paused. The start button is hidden only during playback
 * and otherwise shows the play icon. The pause cover is turned off by an empty override.
 */
package com.raltanor.raltanor.community.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.raltanor.raltanor.R
import com.raltanor.libs_video.BaseVideoPlayer

class CommunityVideoPlayer : BaseVideoPlayer {


    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_video_community
    }

    /**
     * Acts only when mStartButton is an ImageView. The error state and every other non-playing
     * state show the same play icon.
     */
    override fun updateStartImage() {
        val imageView = mStartButton
        if (imageView is ImageView) {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.visibility = GONE
                }

                CURRENT_STATE_ERROR -> {
                    imageView.visibility = VISIBLE
                    imageView.setImageResource(R.mipmap.live_details_play)
                }

                else -> {
                    imageView.visibility = VISIBLE
                    imageView.setImageResource(R.mipmap.live_details_play)
                }
            }
        }
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        hideView()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        hideView()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        hideView()
    }

    /**
     * Unlike hideView, this leaves mSeeAgain as it is and only hides the two control bars.
     */
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mTopContainer, INVISIBLE)
    }


    /**
     * The body is empty, so no cover image is drawn on pause.
     */
    override fun showPauseCover() {
    }

    /**
     * Runs after each super call in the change-UI methods, so its visibility settings override
     * whatever the base class just set. mSeeAgain may be null, so it is only hidden when present.
     */
    private fun hideView() {
        mSeeAgain?.visibility = GONE
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mTopContainer, INVISIBLE)
    }

}
