/*
 * Behaves the same as CollectOrCancelQuestionObserver: it shows the loading indicator at start and
 * runs the base handling first, then the optional callback gets true on success and false on
 * error.
 */
package com.raltanor.raltanor.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.utils.Callback

class CollectOrCancelQuestionObserver2(
    private val baseActivity: BaseActivity<*,*>,
    private val callback: Callback<Any>?
): IStateObserver<Any>(baseActivity) {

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
