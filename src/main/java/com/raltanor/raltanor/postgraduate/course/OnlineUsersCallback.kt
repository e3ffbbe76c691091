/*
 * Stores a member list result in the activity's onlineUsers, even when that result is null.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.utils.toast
import com.talkfun.sdk.event.Callback
import com.talkfun.sdk.module.User

internal class OnlineUsersCallback(private val activity: GSCourseActivity) : Callback<List<User>> {
    // 在线用户回调
    override fun success(result: List<User>?) { activity.onlineUsers = result }
    /**
     * The SDK's failure text is dropped and a fixed toast is shown instead.
     */
    override fun failed(failed: String) { toast(activity, "在线用户获取失败") }
}
