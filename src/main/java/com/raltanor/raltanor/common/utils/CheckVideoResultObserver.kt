/*
 * Takes each video-check result response and copies its status into the shared ref. Any polling
 * loop waiting on status 1 then stops once the status changes. The result goes to the callback
 * with true when the status is 2 or 4.
 */
package com.raltanor.raltanor.common.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckVideoResultData
import com.raltanor.libs_base.utils.Callback

import kotlin.jvm.internal.Ref

class CheckVideoResultObserver(
    activity: BaseActivity<*, *>,
    private val status: Ref.IntRef,
    private val callback: Callback<Any>
) : IStateObserver<CheckVideoResultData>(activity, false) {

    override fun onSuccess(data: BaseModel<CheckVideoResultData>?) {
        super.onSuccess(data)
        data?.data?.let { result ->
            status.element = result.status
            // Any other status, including 1, calls nothing, so polling continues silently.
            when (status.element) {

                2 -> {
                    callback.call(true, result)
                }

                4 -> {
                    callback.call(true, result)
                }
            }
        }
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        // A failed result request ends CheckVideoObserver's polling as well.
        status.element = 0
        callback.call(false)
    }
}
