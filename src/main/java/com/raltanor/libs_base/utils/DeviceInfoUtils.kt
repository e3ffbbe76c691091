package com.raltanor.libs_base.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object DeviceInfoUtils {

    /** Build.MANUFACTURER; Kotlin callers read `manufacturer` or call getManufacturer(). */
    @JvmStatic
    @get:JvmName("manufacturerName")
    val manufacturer: String
        get() = Build.MANUFACTURER

    @JvmStatic
    fun getManufacturer(): String = manufacturer

    /**
     * ANDROID_ID, which stays the same for this app on this device. Where it is missing, a random
     * id made once and kept in MMKV under "device_unique_id".
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceUniqueId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty() && androidId != "9774d56d682e549c") return androidId
        return mmkv.decodeString("device_unique_id").takeUnless { it.isNullOrEmpty() }
            ?: UUID.randomUUID().toString().also { mmkv.encode("device_unique_id", it) }
    }

    /** The memory state of the device (totalMem, availMem, lowMemory). */
    @JvmStatic
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info
    }

    /**
     * The CPU's name from /proc/cpuinfo ("Hardware" or "model name"), else Build.HARDWARE.
     */
    @JvmStatic
    fun getCpuInfo(): String {
        try {
            val lines = File("/proc/cpuinfo").readLines()
            for (key in listOf("Hardware", "model name", "Processor")) {
                lines.firstOrNull { it.startsWith(key) }?.substringAfter(":")?.trim()
                    ?.takeIf { it.isNotEmpty() }?.let { return it }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Build.HARDWARE
    }

    /**
     * A coarse location without any permission: the country of the device locale and its time
     * zone, e.g. "CN Asia/Shanghai".
     */
    @JvmStatic
    fun getApproximateLocation(): String =
        "${Locale.getDefault().country} ${TimeZone.getDefault().id}".trim()

    /** Whether the screen is large or bigger, as on tablets. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
