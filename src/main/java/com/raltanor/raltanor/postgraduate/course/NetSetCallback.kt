/*
 * Reports the outcome of an SDK line switch as a toast, appending the SDK's error text on failure.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.utils.toast
import com.talkfun.sdk.event.OnSetNetworkCallback

internal class NetSetCallback(
    private val courseActivity: GSCourseActivity
) : OnSetNetworkCallback {
    override fun onSwitchSuccess() {
        courseActivity.toast("线路切换成功")
    }

    override fun onSwitchError(error: String?) {
        courseActivity.toast("线路切换失败$error")
    }
}
