/*
 * Polls once a minute, after an initial minute, until the total viewing time passes
 * showCommentTimes. It then enables commenting, loads the comment info and shows the comment
 * button unless the screen is in landscape.
 */
package com.raltanor.raltanor.live.liveDetails

import android.content.pm.ActivityInfo
import android.view.View
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay

internal suspend fun LiveDetailsActivity.showCommentAfterDelay() {
    if (isShowComment) return
    delay(60 * 1000)
    while (true) {
        // Seconds since startDate plus nowViewLiveTimes must exceed showCommentTimes. For example,
        // 100 plus 150 beats 240.
        if (System.currentTimeMillis() / 1000 - startDate + nowViewLiveTimes > showCommentTimes.toLong()) {
            // The toast appears only if the threshold had not already been reached before this
            // session.
            if (nowViewLiveTimes < showCommentTimes.toLong()) {
                toast("可以对课程进行评论了")
            }
            isShowComment = true
            getLiveCommentInfo()
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                binding.rtvLiveDetailsComment.visibility = View.VISIBLE
            }
        }
        if (isShowComment) return
        delay(60 * 1000)
    }
}
