/*
 * Observes a collect or uncollect question request: it shows a loading indicator on start, lets
 * the base observer handle the result first, then reports true on success or false on error to the
 * optional callback.
 */
package com.raltanor.raltanor.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.utils.Callback

class CollectOrCancelQuestionObserver(
    private val baseActivity: BaseActivity<*,*>,
    private val callback: Callback<Any>?
) : IStateObserver<Any>(baseActivity) {

    override fun onStart() {
        baseActivity.showLoading(false)
    }

    override fun onSuccess(data: BaseModel<Any>?) {
        super.onSuccess(data)
        callback?.call(true)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        callback?.call(false)
    }
}
