/*
 * Opens app screens by name through TUICore and turns a tapped offline push into an open chat.
 * handleOfflinePush first logs into IM via CommonAction.loginIM, and only after login succeeds
 * does it parse the push payload, clear notifications and route to startChat. The optional
 * callback gets true whenever the payload parses, and false when parsing or login fails.
 */
package com.raltanor.raltanor.common.im

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.im.HandleOfflinePushCallBack
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.toast
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuiofflinepush.OfflineMessageDispatcher

object TUIUtils {
    /**
     * 跳转页面
     */
    fun startActivity(activityName: String?, param: Bundle?) {
        TUICore.startActivity(activityName, param)
    }

    /**
     * 处理推送点击消息
     */
    fun handleOfflinePush(context: BaseActivity<*, *>, ext: String?, callBack: HandleOfflinePushCallBack?) {
        CommonAction.loginIM(context, object : TUICallback() {
            override fun onSuccess() {
                // Parsing waits until login succeeds, so a login failure never reaches the
                // payload.
                val offlineMessageBean = OfflineMessageDispatcher.getOfflineMessageBeanFromContainer(ext)
                if (offlineMessageBean != null) {
                    callBack?.onHandleOfflinePush(true)
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // This clears every notification of the app, not just the tapped one, and runs
                    // before the action check, so unknown actions still clear them.
                    notificationManager.cancelAll()
                    when(offlineMessageBean.action){
                        // 1: open the chat with the sender
                        1 -> {
                            // This return only leaves onSuccess after the callback already got
                            // true, so an empty sender reports handled while opening nothing.
                            if (TextUtils.isEmpty(offlineMessageBean.sender)) return
                            startChat(
                                offlineMessageBean.sender,
                                offlineMessageBean.nickname,
                                offlineMessageBean.chatType
                            )
                        }
                    }
                } else {
                    callBack?.onHandleOfflinePush(false)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                if (errorMessage != null) {
                    toast(context,errorMessage)
                }
                // The callback gets false even when errorMessage is null and no toast was shown.
                callBack?.onHandleOfflinePush(false)
            }
        })
    }

    /**
     * 启动聊天
     */
    fun startChat(chatId: String?, chatName: String?, chatType: Int) {
        // The bundle is built before the type check, so a chatType other than 1 or 2 opens nothing
        // and the bundle is dropped.
        val bundle = Bundle()
        bundle.putString("chatId", chatId)
        bundle.putString("chatName", chatName)
        bundle.putInt("chatType", chatType)
        // 1: one-to-one chat, 2: group chat
        when (chatType) {
            1 -> TUICore.startActivity("TUIC2CChatActivity", bundle)
            2 -> TUICore.startActivity("TUIGroupChatActivity", bundle)
        }
    }
}
