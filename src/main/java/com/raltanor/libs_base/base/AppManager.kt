/*
 * Keeps the current BaseActivity behind a weak reference, so holding it doesn't stop the activity
 * being collected; the getter returns null once it is collected or cleared.
 */
package com.raltanor.libs_base.base

import java.lang.ref.WeakReference

class AppManager {

    companion object {
        @JvmStatic
        val instance: AppManager = AppManager()
    }

    private var currentActivityWeakRef: WeakReference<BaseActivity<*, *>>? =
        null

    var currentActivity: BaseActivity<*, *>?
        get() = currentActivityWeakRef?.get()
        set(activity) {
            this.currentActivityWeakRef = activity?.let { WeakReference(it) }
        }
}
