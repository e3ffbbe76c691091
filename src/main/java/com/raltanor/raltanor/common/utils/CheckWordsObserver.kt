/*
 * Passes a words-check response to the callback. On success the payload, if present, goes out with
 * true. A request error gives the callback false alone.
 */
package com.raltanor.raltanor.common.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckWordsData
import com.raltanor.libs_base.utils.Callback

class CheckWordsObserver(
    activity: BaseActivity<*, *>,
    private val callback: Callback<Any>
) : IStateObserver<CheckWordsData>(activity, false) {

    override fun onSuccess(data: BaseModel<CheckWordsData>?) {
        super.onSuccess(data)
        // A null model or null payload calls nothing, leaving the caller without an answer.
        data?.data?.let {
            callback.call(true, it)
        }
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        callback.call(false)
    }
}
