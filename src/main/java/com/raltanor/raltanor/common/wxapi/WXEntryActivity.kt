/*
 * Activity that receives callbacks from the WeChat SDK and then closes itself. onCreate and
 * onNewIntent pass each incoming intent to the IWXAPI instance, which calls back onReq or onResp
 * on this activity. For a show-message request it first brings up the app's main screen. If the
 * stored login flags require it, it hands off to CommonAction.showLoginDialog. Otherwise it opens
 * the url from the message's extra JSON. Every other request and every response just finishes the
 * activity.
 */
package com.raltanor.raltanor.common.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.mmkv
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        val intent = intent
        // Handles the intent that started the activity; later intents delivered to the same
        // instance come through onNewIntent.
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        api?.handleIntent(intent, this)
    }

    /**
     * 微信发送的请求将回调到onReq方法
     */
    override fun onReq(req: BaseReq) {
        when (req.type) {
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX               -> {
                if (req is ShowMessageFromWX.Req) {
                    val wxMsg = req.message
                    val extInfo = wxMsg.messageExt
                    // When MainActivity reports it is not created, CommonAction.toMainActivity is
                    // used; otherwise the package's default launch intent is started.
                    if (!MainActivity.isCreate()) {
                        CommonAction.toMainActivity(this, true)
                    } else {
                        val launchIntent =
                            packageManager.getLaunchIntentForPackage(packageName)
                        startActivity(launchIntent)
                    }
                    val isLoginSuccess: Boolean = mmkv.decodeBool("is_login_success", false)
                    val isVisitor: Boolean = mmkv.decodeBool("is_visitor", false)
                    // Both flags default to false, so a device with nothing stored counts as not
                    // logged in. The link is then dropped, and the activity stays open until the
                    // dialog's callback calls finish.
                    if (!isLoginSuccess || isVisitor) {
                        CommonAction.showLoginDialog(this, object : Callback<Any> {
                            override fun call(vararg values: Any?) {
                                finish()
                            }
                        })
                        return
                    }
                    try {
                        // A null messageExt becomes an empty string, which JSONObject rejects with
                        // JSONException, so no page opens but the activity still finishes.
                        val ext = JSONObject(extInfo ?: "")
                        // optString gives an empty string for a missing key, so a message without
                        // url opens nothing.
                        val link = ext.optString("url")
                        val title = ext.optString("title")
                        if (!link.isNullOrEmpty()) {
                            // The page data carries id 0 with the link and title taken from the
                            // message's JSON.
                            CommonAction.pushToPage(
                                this, MsgSystemItemData(
                                    0L,
                                    link,
                                    title
                                ), "外部APP"
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    finish()

                } else {
                    finish()
                }
            }
            else -> finish()

        }
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     */
    override fun onResp(resp: BaseResp) {
        // Responses to requests this app sent to WeChat get no handling beyond closing the
        // activity.
        finish()

    }

}
