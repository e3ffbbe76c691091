/*
 * Builds a WeChat webpage message from the stored url, title and content, attaches a thumbnail,
 * and sends it through the IWXAPI to the given scene. The thumbnail is derived from the first
 * value passed to call.
 */
package com.raltanor.raltanor.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.raltanor.raltanor.R
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.Callback
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

class ShareContentCallback(private val activity: BaseActivity<*, *>, private val url: String?, private val title: String?, private val content: String?, private val scene: Int, private val api: IWXAPI) : Callback<Any?> {
    override fun call(vararg values: Any?) {
        // Loading is hidden on entry, whichever thumbnail path follows.
        activity.hideLoading()
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = content
        // A Bitmap first value is resized through changeBitmapSize with arguments 64, 300 and 300.
        // Any other value, null included, falls back to the logo mipmap.
        val thumb = if (values[0] is Bitmap) {
            CommonAction.changeBitmapSize(activity, values[0] as Bitmap, 64, 300, 300)
        } else {
            BitmapFactory.decodeResource(activity.resources, R.mipmap.logo)
        }
        msg.setThumbImage(thumb)
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = scene
        api.sendReq(req)
    }
}
