/*
 * A callback that, when called, hides the activity's loading indicator and sends a WeChat webpage
 * share, built from the url, title and content it was given, to the chosen scene through the
 * IWXAPI.
 */
package com.raltanor.raltanor.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.raltanor.raltanor.R
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.Callback
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

class ShareContentCallback(private val activity: BaseActivity<*, *>,
								private val url: String,
								private val title: String,
								private val content: String,
								private val scene: Int,
								private val api: IWXAPI
): Callback<Any> {
	override fun call(vararg values: Any?) {
		activity.hideLoading()
		val webPage = WXWebpageObject()
		webPage.webpageUrl = url
		val msg = WXMediaMessage(webPage)
		msg.title = title
		msg.description = content
		// A Bitmap in the first value is resized to 300 by 300 for the thumbnail; any other value
		// uses the app logo instead.
		val thumb = if (values[0] is Bitmap) {
			val oldBp = values[0] as Bitmap
			CommonAction.changeBitmapSize(activity, oldBp, 300, 300)
		} else {
			BitmapFactory.decodeResource(activity.resources, R.mipmap.logo)
		}
		msg.setThumbImage(thumb)
		val req = SendMessageToWX.Req()
		req.transaction = "webpage"
		req.message = msg
		// The scene passed to the constructor picks where WeChat posts the share.
		req.scene = scene
		api.sendReq(req)
	}
}
