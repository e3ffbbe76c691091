/*
 * Applies a fetched live token to the current live item and chooses what to play from its status.
 * The token and status are copied into curtLiveItem, and the live fragment's row is refreshed
 * before any branching, so the list shows the new state whatever happens next.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSLiveTokenData
import com.raltanor.libs_base.utils.toast

internal class LiveTokenObserver(
    private val courseActivity: GSCourseActivity
) : IStateObserver<GSLiveTokenData>(courseActivity) {

    override fun onSuccess(data: BaseModel<GSLiveTokenData>?) {
        super.onSuccess(data)
        data?.data?.let {
            courseActivity.curtLiveItem?.token = it.token
            courseActivity.curtLiveItem?.status = it.status
            courseActivity.curtLiveItem?.let { node ->
                courseActivity.courseLiveFragment.updateItem(node)
            }
            // nowStatus is set for every status, including values that no branch below handles.
            courseActivity.nowStatus = it.status
            // Statuses 0 and 2 show a toast and the empty view, 1 starts the live stream, and 3
            // starts playback; any other value only updates the stored fields.
            when (it.status) {
                0 -> {
                    courseActivity.toast("直播未开播")
                    courseActivity.setEmptyStatus()
                }
                1 -> {
                    GSCourseActivity.nowPlayingType =
                        "live"
                    courseActivity.initLiveView(true)
                    courseActivity.initLive()
                }
                3 -> {
                    GSCourseActivity.nowPlayingType =
                        "playback"
                    // In playback-video mode a cached videoData plays at once; otherwise the video
                    // is requested by file_id, and VideoFileObserver sends that result to
                    // initHuantuoVideoPlayer because nowPlayingType is already "playback".
                    if (GSCourseActivity.isPlaybackVideo) {
                        if (courseActivity.curtLiveItem?.videoData != null) {
                            courseActivity.initHuantuoVideoPlayer()
                        } else {
                            courseActivity.viewModel.getVideoById(mapOf("file_id" to courseActivity.curtLiveItem?.file_id))
                        }
                    } else {
                        courseActivity.initLiveView(false)
                        courseActivity.initLivePlayback()
                    }
                }
                2 -> {
                    courseActivity.toast("录播视频剪辑中")
                    courseActivity.setEmptyStatus()
                }
            }
        }

    }
}
