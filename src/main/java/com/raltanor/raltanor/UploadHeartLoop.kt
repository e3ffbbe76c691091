package com.raltanor.raltanor

import cn.jpush.android.api.JPushInterface
import com.raltanor.libs_base.utils.DeviceInfoUtils
import com.raltanor.libs_base.utils.mmkv
import kotlinx.coroutines.delay

/**
 * Loops until the coroutine is cancelled. The first upload happens before any delay.
 */
private suspend fun MainActivity.uploadHeartLoop() {
    while (true) {
        viewModel.uploadHeart(mapOf("equipment_num" to DeviceInfoUtils.getDeviceUniqueId(this)))
        // The interval is re-read on every pass, so a new value applies next cycle. The default 30
        // gives 30000 ms.
        val homeHeartTime = mmkv.decodeInt("home_heart_time", 30)
        delay((homeHeartTime * 1000).toLong())
    }
}

/**
 * Start-up work of MainActivity that runs in its lifecycleScope: the push registration id and the
 * device info are sent once, then the heartbeat loops until the activity is destroyed.
 */
internal suspend fun initDataCoroutine(activity: MainActivity) {
    activity.viewModel.setPushRegistrationId(
        mapOf("registration_id" to JPushInterface.getRegistrationID(activity))
    )
    activity.submitDeviceInfo()
    activity.uploadHeartLoop()
}
