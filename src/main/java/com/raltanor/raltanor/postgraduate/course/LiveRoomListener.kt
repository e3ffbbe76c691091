/*
 * Handles live-room SDK events. On launch it warns with a toast if the live has ended or has not
 * started yet, then stores the room info and applies the all-muted flag to the chat. A forced
 * logout or a kick shows a toast and closes the activity.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.utils.toast
import com.talkfun.sdk.event.LiveInListener

class LiveRoomListener(private val activity: GSCourseActivity) : LiveInListener {
    override fun onLaunch() {
        when (activity.mHtSdk.initLiveStatus) {
            "stop" -> toast(activity, "直播已结束!")
            "wait" -> toast(activity, "直播还未开始")
            "start" -> {  }
        }

        // Loading is hidden and room info is stored for every status, including stop and wait.
        activity.hideLoading()
        //成功，获取直播间信息
        activity.roomInfo = activity.mHtSdk.roomInfo
        activity.liveChatFragment.setTaboo(activity.roomInfo?.disableall == 1) //设置全体禁言状态
    }

    override fun onInitFail(msg: String) {
        activity.hideLoading()
        activity.setEmptyStatus()
        toast(activity, "直播初始化失败,请稍后再试")
    }

    override fun onLiveStart() {
    }

    override fun memberForceout() {
        //提示用户，在其他地方登录
        toast(activity, "您的帐号在其他地方登陆,您已下线")
        activity.finish()
    }

    override fun memberKick() {
        toast(activity, "你已经被管理员请出该房间了")
        activity.finish()
    }

    override fun onLiveStop() {
    }
}
