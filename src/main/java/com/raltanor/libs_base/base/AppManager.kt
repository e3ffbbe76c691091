package com.raltanor.libs_base.base

import java.lang.ref.WeakReference

class AppManager {

    companion object {
        private val instance: AppManager = AppManager()

        @JvmStatic
        fun getInstance(): AppManager {
            return instance
        }
    }

    /**
     * A weak reference lets a finished activity be collected. Readers then get null, as they do
     * before any activity is set.
     */
    private var currentActivityWeakRef: WeakReference<BaseActivity<*, *>>? =
        null

    fun getCurrentActivity(): BaseActivity<*, *>? {
        return currentActivityWeakRef?.get()
    }

    fun setCurrentActivity(activity: BaseActivity<*, *>) {
        this.currentActivityWeakRef = WeakReference(activity)
    }
}
