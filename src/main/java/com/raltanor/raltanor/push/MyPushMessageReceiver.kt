/*
 * Handles JPush callbacks: custom messages are only logged, while notification arrivals and taps
 * can lead to in-app navigation. Both paths pass the notification's extras JSON to toActivity.
 * When no user info is stored, toActivity opens LoginActivity. Otherwise it parses the extras as
 * MsgSystemItemData and hands the data to CommonAction.pushToPage. On arrival the badge is cleared
 * and navigation happens only when forceInApp is true. On a tap the main activity is started or
 * brought forward first, and then the target page is opened.
 */
package com.raltanor.raltanor.push

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.libs_base.net.MsgSystemItemData
import com.google.gson.Gson

class MyPushMessageReceiver : JPushMessageReceiver() {
    private val tag = "MyPushMessageReceiver----->"

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        Log.d(tag, "接收到自定义消息onMessage：$customMessage")
    }

    /**
     * 通知下发时回调的方法
     */
    override fun onNotifyMessageArrived(context: Context, msg: NotificationMessage) {
        Log.d(tag, "推送到达：$msg")
        super.onNotifyMessageArrived(context, msg)
        // Resets the launcher badge to zero each time a notification arrives.
        JPushInterface.setBadgeNumber(context, 0)
        forceToActivity(context, msg.notificationExtras)
    }

    //强制跳转到页面
    private fun forceToActivity(context: Context, notificationExtras: String) {
        if (Gson().fromJson(notificationExtras,MsgSystemItemData::class.java).forceInApp){
            toActivity(context,notificationExtras)
        }
    }

    /**
     * 点击通知时走的方法
     */
    override fun onNotifyMessageOpened(context: Context, msg: NotificationMessage) {
        Log.d(tag, "点击推送：$msg")
        super.onNotifyMessageOpened(context, msg)
        // If MainActivity is not created yet, CommonAction starts it; otherwise the package's
        // launch intent brings the app forward before the target page is opened.
        if (!MainActivity.isCreate()) {
            CommonAction.toMainActivity(context, true)
        } else context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
        toActivity(context, msg.notificationExtras)
    }

    private fun toActivity(context: Context,notificationExtras: String) {
        try {
            // With no stored user info, login is shown instead of the target page and the extras
            // are never parsed.
            if (CommonAction.getUserInfo() == null) {
                val intent = Intent(context, LoginActivity::class.java)
                context.startActivity(intent)
                return
            }
            val data = Gson().fromJson(
                notificationExtras,
                MsgSystemItemData::class.java
            )
            CommonAction.pushToPage(context, data, "推送", true)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(tag, "推送跳转报错--->$e")
        }
    }
}
