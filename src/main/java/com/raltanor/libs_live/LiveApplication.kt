/*
 * Application subclass adding nothing beyond BaseApplication's own startup.
 */
package com.raltanor.libs_live

import com.raltanor.libs_base.base.BaseApplication

class LiveApplication : BaseApplication(){

    override fun onCreate() {
        super.onCreate()
    }
}
