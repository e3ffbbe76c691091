package com.raltanor.libs_base.utils

import android.net.TrafficStats
import android.os.Process
import android.os.SystemClock

/**
 * This app's network speed in KB/s, from TrafficStats for its uid. Each call measures the
 * traffic since the previous call of the same direction.
 */
object GetUpAndDownloadSpeed {

    private var lastRxBytes = -1L
    private var lastRxTime = 0L
    private var lastTxBytes = -1L
    private var lastTxTime = 0L

    /** The download speed in KB/s since the previous call; 0 on the first call. */
    @JvmStatic
    @Synchronized
    fun getDownloadSpeedByUid(): Long {
        val bytes = TrafficStats.getUidRxBytes(Process.myUid())
        val now = SystemClock.elapsedRealtime()
        val speed = speed(lastRxBytes, lastRxTime, bytes, now)
        lastRxBytes = bytes
        lastRxTime = now
        return speed
    }

    /** The upload speed in KB/s since the previous call; 0 on the first call. */
    @JvmStatic
    @Synchronized
    fun getUpSpeedByUid(): Long {
        val bytes = TrafficStats.getUidTxBytes(Process.myUid())
        val now = SystemClock.elapsedRealtime()
        val speed = speed(lastTxBytes, lastTxTime, bytes, now)
        lastTxBytes = bytes
        lastTxTime = now
        return speed
    }

    private fun speed(lastBytes: Long, lastTime: Long, bytes: Long, now: Long): Long {
        // TrafficStats.UNSUPPORTED is -1; no earlier sample or no elapsed time gives 0.
        if (lastBytes < 0 || bytes < 0 || now <= lastTime) return 0
        return (bytes - lastBytes).coerceAtLeast(0) * 1000 / (now - lastTime) / 1024
    }
}
