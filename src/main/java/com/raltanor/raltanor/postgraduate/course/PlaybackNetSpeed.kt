/*
 * Refreshes the playback view's upload and download speed labels once per second, first after one
 * second; the loop ends only when the calling coroutine is cancelled.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.databinding.ViewLivePlaybackBinding
import com.raltanor.libs_base.utils.GetUpAndDownloadSpeed

import kotlinx.coroutines.delay

internal suspend fun updatePlaybackNetSpeed(binding: ViewLivePlaybackBinding) {
    delay(1000)
    while (true) {
        binding.tvLiveUpSpeed.text =
            "↑ ${GetUpAndDownloadSpeed.getUpSpeedByUid()}Kb/s"
        binding.tvLiveDownloadSpeed.text =
            "↓ ${GetUpAndDownloadSpeed.getDownloadSpeedByUid()}Kb/s"
        delay(1000)
    }
}
