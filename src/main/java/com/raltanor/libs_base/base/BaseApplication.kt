/*
 * Application base that stores itself in a companion so static helpers can reach the application
 * context, then installs MultiDex, sets a StrictMode VM policy and initializes MMKV. The package
 * info, version code and version name getters query PackageManager on every read, so they only
 * work after onCreate has set instance.
 */
package com.raltanor.libs_base.base

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.StrictMode
import androidx.multidex.MultiDex
import com.tencent.mmkv.MMKV

open class BaseApplication : Application() {

    companion object {
        lateinit var instance: Application

        @JvmStatic
        val context: Context
            get() = instance.applicationContext

        @JvmStatic
        val packageInfo: PackageInfo
            get() {
                val manager = context.packageManager
                val packageInfo: PackageInfo
                // API 33 and up take the PackageInfoFlags overload; older levels use the int flags
                // form, where 0 asks for no extra data.
                packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    manager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    manager.getPackageInfo(context.packageName, 0)
                }
                return packageInfo
            }

        @JvmStatic
        val versionCode: Long
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }

        /** versionName; Kotlin callers read `version` or call getVersion(). */
        @JvmStatic
        @get:JvmName("versionName")
        val version: String
            get() = packageInfo.versionName.orEmpty()

        @JvmStatic
        fun getVersion(): String = version
    }

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        // Must be assigned before context is first read, because reading the lateinit earlier
        // throws.
        instance = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            // A policy built with no detect or penalty options leaves no VM checks active.
            StrictMode.setVmPolicy(builder.build())
        }
        MMKV.initialize(this)
    }

}
