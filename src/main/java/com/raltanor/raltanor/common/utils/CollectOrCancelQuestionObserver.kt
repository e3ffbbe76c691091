/*
 * Reports a collect-or-cancel request's outcome to an optional callback: true on any success,
 * false on error. onStart shows the activity's loading view and skips the parent's onStart.
 */
package com.raltanor.raltanor.common.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.utils.Callback

class CollectOrCancelQuestionObserver(
    private val activity: BaseActivity<*, *>,
    private val callback: Callback<Any>?
) : IStateObserver<Any>(activity) {

    override fun onStart() {
        activity.showLoading(false)
    }

    override fun onSuccess(data: BaseModel<Any>?) {
        super.onSuccess(data)
        // The response body is ignored, so any successful response counts as true.
        callback?.call(true)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        callback?.call(false)
    }
}
