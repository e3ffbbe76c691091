/*
 * Resumes the postponed enter transition just before the video player's first draw.
 */
package com.raltanor.raltanor.community.details

import android.view.ViewTreeObserver

class VideoPreDrawListener(private val activity: CommunityDetailsActivity) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing itself first ensures the transition is started only once.
        activity.topViewBinding.videoPlayer.viewTreeObserver.removeOnPreDrawListener(this)
        activity.startPostponedEnterTransition()
        return true
    }
}
