/*
 * Handles callbacks from the WeChat OpenSDK. onCreate and onNewIntent hand the intent to the
 * IWXAPI, which calls back onReq or onResp. For a show-message request, the app is brought forward
 * first. If the stored flags say the user is logged in and not a visitor, the message's extension
 * JSON is parsed for a url and title and that page is opened; otherwise a login dialog is shown
 * and the activity finishes when it calls back. Every other request and every response just
 * finishes the activity.
 */
package com.raltanor.raltanor.wxapi

import android.app.Activity
import android.content.Context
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

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false argument turns off signature checking in createWXAPI.
        api = WXAPIFactory.createWXAPI(this, CommonAction.WECHAT_APP_ID, false)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // The is check makes the cast below succeed; any other request finishes straight away.
        if (req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req is ShowMessageFromWX.Req) {
            val messageExt = (req as ShowMessageFromWX.Req).message.messageExt
            if (!MainActivity.isCreate()) {
                CommonAction.toMainActivity(this, true)
            } else {
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                startActivity(intent)
            }
            val isLogin = mmkv.decodeBool("is_login_success")
            val isVisitor = mmkv.decodeBool("is_visitor")
            if (isLogin && !isVisitor) {

                try {
                    // A null messageExt becomes an empty string, which JSONObject rejects with
                    // JSONException, so the catch logs it and the activity still finishes.
                    val extMsg =
                        JSONObject(messageExt ?: "")
                    val url = extMsg.optString("url")
                    val title = extMsg.optString("title")
                    // optString returns an empty string for a missing key, so a message without a
                    // url opens nothing.
                    if (url.isNotEmpty()) {
                        CommonAction.pushToPage(
                            this,
                            MsgSystemItemData(0, url, title),
                            "外部APP"
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                finish()
            } else {
                CommonAction.showLoginDialog(this, object : Callback<Any> {
                    override fun call(vararg values: Any?) {
                        finish()
                    }
                })
            }
        } else {
            finish()
        }
    }

    override fun onResp(resp: BaseResp?) {
        // Responses are not inspected; the activity only closes.
        finish()
    }
}
