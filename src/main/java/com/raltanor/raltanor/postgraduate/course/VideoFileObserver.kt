/*
 * Stores a fetched video file on the item being played and starts the matching player:
 * curVideoItem with initVideoPlayer when nowPlayingType is "video", otherwise curtLiveItem with
 * initHuantuoVideoPlayer. A null item skips the store, but the player still starts.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSVideoFileData

internal class VideoFileObserver(
    private val courseActivity: GSCourseActivity
) : IStateObserver<GSVideoFileData>(courseActivity) {

    override fun onSuccess(data: BaseModel<GSVideoFileData>?) {
        super.onSuccess(data)
        data?.data?.let {
            if (GSCourseActivity.nowPlayingType == "video") {
                courseActivity.curVideoItem?.videoData = it
                courseActivity.initVideoPlayer()
            } else {
                courseActivity.curtLiveItem?.videoData = it
                courseActivity.initHuantuoVideoPlayer()
            }
        }

    }
}
