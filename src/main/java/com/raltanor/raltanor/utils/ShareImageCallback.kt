/*
 * Sends a bitmap handed to this callback as an image message through the given WeChat api, in the
 * scene fixed at construction, and shows a toast when the value is not a bitmap.
 */
package com.raltanor.raltanor.utils

import android.graphics.Bitmap
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.toast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI

class ShareImageCallback(private val activity: BaseActivity<*, *>,
								private val scene: Int,
								private val api: IWXAPI
): Callback<Any> {
	/**
	 * values[0] must be the image to share. A non-Bitmap, null included, only shows the
	 * invalid-image toast and sends nothing.
	 */
	override fun call(vararg values: Any?) {
		// The loading indicator is hidden before the type check, so it closes on both paths.
		activity.hideLoading()
		val result = values[0]
		if (result is Bitmap) {
			val objWX = WXImageObject(result)
			val msg = WXMediaMessage()
			msg.mediaObject = objWX
			val req = SendMessageToWX.Req()
			req.transaction = "img"
			req.message = msg
			// The scene comes from the constructor, so one instance always targets the same scene.
			req.scene = scene
			api.sendReq(req)
		} else {
			toast(activity, "无效图片")
		}
	}
}
