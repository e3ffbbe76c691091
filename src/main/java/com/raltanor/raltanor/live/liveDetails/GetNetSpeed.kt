/*
 * Waits one second, then refreshes the upload and download speed labels once per second. The loop
 * never ends on its own, so it stops only when the calling coroutine is cancelled.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.libs_base.utils.GetUpAndDownloadSpeed
import kotlinx.coroutines.delay

internal suspend fun LiveDetailsActivity.getNetSpeed() {
    delay(1000)
    while (true) {
        binding.viewLiveBroadcast.tvLiveUpSpeed.text = "↑ ${GetUpAndDownloadSpeed.getUpSpeedByUid()}Kb/s"
        binding.viewLiveBroadcast.tvLiveDownloadSpeed.text =
            "↓ ${GetUpAndDownloadSpeed.getDownloadSpeedByUid()}Kb/s"
        delay(1000)
    }
}
