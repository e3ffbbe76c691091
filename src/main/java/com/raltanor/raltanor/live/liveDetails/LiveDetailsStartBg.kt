/*
 * Must be called from a coroutine; the checkbox state is read only after the delay ends, so
 * changes made during the wait count.
 */
package com.raltanor.raltanor.live.liveDetails

import android.view.View
import kotlinx.coroutines.delay

/**
 * 延迟3秒后，若播放切换已选中则隐藏开播背景
 * */
suspend fun showStartBg(activity: LiveDetailsActivity) {
    delay(3 * 1000)
    if (activity.binding.viewLiveBroadcast.ckLivePlayChange.isChecked) {
        activity.binding.viewLiveBroadcast.flLiveStartPlayBg.visibility = View.GONE
    }
}
