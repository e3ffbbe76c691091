/*
 * Behaves like OnlineUsersCallback: any success result, null included, replaces onlineUsers, and a
 * failure shows a fixed toast.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.utils.toast
import com.talkfun.sdk.event.Callback
import com.talkfun.sdk.module.User

internal class OnlineUsersLoadCallback(private val activity: GSCourseActivity) : Callback<List<User>> {
    override fun success(result: List<User>?) { activity.onlineUsers = result }
    override fun failed(failed: String) { toast(activity, "在线用户获取失败") }
}
