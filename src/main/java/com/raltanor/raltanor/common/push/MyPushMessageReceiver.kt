/*
 * Reacts to JPush events: custom messages are only logged, while notifications may open an in-app
 * page. When a notification arrives, the badge is cleared, and the page opens at once only if the
 * extras parse to a MsgSystemItemData whose forceInApp is true. When a notification is tapped, the
 * app is brought up first and the page is opened after that. Both paths meet in toActivity, which
 * sends anyone without stored user info to login and everyone else to CommonAction.pushToPage,
 * starting each page through NewTaskContext.
 */
package com.raltanor.raltanor.common.push

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.libs_base.net.MsgSystemItemData
import com.google.gson.Gson

class MyPushMessageReceiver : JPushMessageReceiver() {
    private val tag: String = "MyPushMessageReceiver----->";
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        Log.d(tag, "接收到自定义消息onMessage：$customMessage")
    }

    //接收通知
    override fun onNotifyMessageArrived(context: Context, msg: NotificationMessage) {
        Log.d(tag, "推送到达：$msg")
        super.onNotifyMessageArrived(context, msg)
        // Sets the badge count back to 0 on each arrival.
        JPushInterface.setBadgeNumber(context, 0)
        forceToActivity(context, msg.notificationExtras)
    }

    private fun forceToActivity(context: Context, jsonObject: String) {
        // Notifications without extras carry no target.
        val msg: MsgSystemItemData? = runCatching { Gson().fromJson(jsonObject, MsgSystemItemData::class.java) }.getOrNull()
        // A null parse, a parse failure caught by runCatching, or a forceInApp of false or null
        // all leave the notification waiting for a tap.
        if (msg?.forceInApp == true) {
            toActivity(context, jsonObject)
        }
    }

    //点击通知
    override fun onNotifyMessageOpened(context: Context, msg: NotificationMessage) {
        Log.d(tag, "点击推送：$msg")
        super.onNotifyMessageOpened(context, msg)
        // If MainActivity has not been created, CommonAction opens it; otherwise the package's
        // launch intent brings the app forward. In both cases the target page is started after
        // this step.
        if (!MainActivity.isCreate()) {
            CommonAction.toMainActivity(context, true)
        } else {
            context.startActivity(
                context.packageManager.getLaunchIntentForPackage(context.packageName)
            )
        }
        toActivity(context, msg.notificationExtras)
    }

    private fun toActivity(receiverContext: Context, jsonObject: String) {
        val context = NewTaskContext(receiverContext)
        try {
            // Exceptions from this block, including Gson failing on malformed extras, are caught
            // below and only logged, so the receiver does not crash.
            if (CommonAction.getUserInfo() == null) {
                context.startActivity(Intent(context, LoginActivity::class.java))
            } else {
                CommonAction.pushToPage(
                    context, Gson().fromJson(jsonObject, MsgSystemItemData::class.java), "推送",true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(tag, "推送跳转报错--->$e")
        }
    }
}

/** A receiver's context has no task of its own, so every page it opens starts in a new task. */
private class NewTaskContext(base: Context) : ContextWrapper(base) {
    override fun startActivity(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        super.startActivity(intent)
    }
}
