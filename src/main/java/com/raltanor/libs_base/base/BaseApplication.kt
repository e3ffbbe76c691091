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
        fun getContext(): Context {
            return instance.applicationContext
        }

        @JvmStatic
        fun getPackageInfo(): PackageInfo {
            val manager = getContext().packageManager
            val packageInfo: PackageInfo
            // API 33 and later take PackageInfoFlags; older levels take the int flags overload.
            packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                manager.getPackageInfo(
                    getContext().packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                manager.getPackageInfo(getContext().packageName, 0)
            }
            return packageInfo
        }

        @JvmStatic
        fun getVersionCode(): Long {
            // longVersionCode exists from API 28; earlier levels only have the int versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getPackageInfo().longVersionCode
            } else {
                getPackageInfo().versionCode.toLong()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        // Must be assigned before any getContext call, because reading the lateinit earlier
        // throws.
        instance = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
        // MMKV must be initialized before any mmkv read or write.
        MMKV.initialize(this)
    }

}
