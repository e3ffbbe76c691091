/*
 * Ignores any passed values and asks the activity's mHtSdk object to reload.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.utils.Callback

internal class ConnectFailedCallback(private val activity: GSCourseActivity) : Callback<Any> {
    // 连接失败后重新加载
    override fun call(vararg values: Any) { activity.mHtSdk.reload() }
}
