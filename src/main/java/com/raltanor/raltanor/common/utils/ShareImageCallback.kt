/*
 * Sends the Bitmap passed as the first value to WeChat as an image message in the given scene. If
 * the value is not a Bitmap, it shows an invalid-image toast instead.
 */
package com.raltanor.raltanor.common.utils

import android.graphics.Bitmap
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.toast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI

class ShareImageCallback(private val activity: BaseActivity<*, *>, private val scene: Int, private val api: IWXAPI) : Callback<Any?> {
    override fun call(vararg values: Any?) {
        // Loading is hidden before the type check, so it also closes when no valid image arrives.
        activity.hideLoading()
        val value = values[0]
        if (value is Bitmap) {
            // The whole bitmap goes into the message unresized and with no thumbnail set, unlike
            // the webpage share.
            val imageObject = WXImageObject(value)
            val msg = WXMediaMessage()
            msg.mediaObject = imageObject
            val req = SendMessageToWX.Req()
            req.transaction = "img"
            req.message = msg
            req.scene = scene
            api.sendReq(req)
        } else {
            toast(activity, "无效图片")
        }
    }
}
