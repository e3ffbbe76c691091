/*
 * Observes a GivePointData request without the loading indicator. It passes true to the optional
 * callback on success, or false after the base class's error toasts.
 */
package com.raltanor.raltanor.common.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GivePointData
import com.raltanor.libs_base.utils.Callback

class RecordStudyLogObserver(activity: BaseActivity<*, *>, private val callback: Callback<Any?>?) :
    IStateObserver<GivePointData>(activity, false) {
    override fun onSuccess(data: BaseModel<GivePointData>?) {
        super.onSuccess(data)
        callback?.call(true)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        callback?.call(false)
    }
}
