/*
 * Reports whether a study log request succeeded: after the base observer handles the result, the
 * optional callback gets true on success and false on error.
 */
package com.raltanor.raltanor.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.utils.Callback

class RecordStudyLogObserver(
    activity: BaseActivity<*,*>,
    private val callback: Callback<Any>?
): IStateObserver<Any>(activity,false) {

    override fun onSuccess(data: BaseModel<Any>?) {
        super.onSuccess(data)
        callback?.call(true)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        callback?.call(false)
    }
}
