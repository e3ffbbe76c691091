/*
 * Clears the cached position of the current lesson on restart, so the next seek from the cache
 * starts at zero.
 */
package com.raltanor.raltanor.study.courseGoods

import android.view.View

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_video.BaseVideoPlayer

class VideoPlayListener(private val activity: CourseGoodsStudyActivity) : BaseVideoPlayer.OnVideoPlayListener {
    override fun onReStart(view: View) {
        CommonAction.cachePlayTime(activity.chooseVideoData?.id.toString(), 0)
    }
}
