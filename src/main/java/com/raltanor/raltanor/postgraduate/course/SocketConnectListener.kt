/*
 * Handles socket events from the SDK. A failed connect shows a reload dialog unless the activity
 * is finishing. A successful connect fetches the member list into onlineUsers, and all other
 * events are ignored.
 */
package com.raltanor.raltanor.postgraduate.course

import com.talkfun.sdk.event.OnSocketConnectListener

internal class SocketConnectListener(private val activity: GSCourseActivity) : OnSocketConnectListener {
    override fun onConnect() {}
    override fun onConnectFailed() {
        if (activity.isFinishing) return
        activity.showReloadDialog(ConnectFailedCallback(activity))
    }
    override fun onConnectSuccess() { activity.mHtSdk.getMemberList(OnlineUsersCallback(activity)) }
    override fun onReconnectFailed() {}
    override fun onReconnecting() {}
}
