package com.raltanor.raltanor

import android.app.Activity
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.raltanor.common.utils.CommonAction

class MainApplication : BaseApplication() {

    companion object {
        /** Set by CommonAction.initSDK once the SDKs are started. */
        var isInitSDK = false

        /** Lessons and questions studied today that the server does not count yet. */
        var chapterNumber = 0
        var questionNumber = 0

        /** Seconds in the foreground before the current stretch, and when that stretch began (ms, 0 in background). */
        private var studySeconds = 0L
        private var foregroundSince = 0L

        /** Seconds the app was in use up to nowMs (a stretch still running counts up to nowMs). */
        fun getStudyTimes(nowMs: Long): Long {
            val running = if (foregroundSince > 0L && nowMs > foregroundSince) (nowMs - foregroundSince) / 1000 else 0L
            return studySeconds + running
        }
    }

    /** Started activities; 0 means the app is in the background. */
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        // The SDKs collect device data, so they start only after the privacy consent on the
        // splash screen (or later in MainActivity, right after consent).
        if (!mmkv.decodeBool("show_personal_info_guide", true)) {
            CommonAction.initSDK(this)
        }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
                if (startedActivities == 1) {
                    if (foregroundSince == 0L) foregroundSince = System.currentTimeMillis()
                    LiveEventBus.get<Boolean>("is_in_background").post(false)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (startedActivities > 0) startedActivities--
                // A configuration change stops and restarts the activity; it is not a background.
                if (startedActivities == 0 && !activity.isChangingConfigurations) {
                    studySeconds = getStudyTimes(System.currentTimeMillis())
                    foregroundSince = 0L
                    LiveEventBus.get<Boolean>("is_in_background").post(true)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
