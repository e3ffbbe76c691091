/*
 * Connects a WebView page to native code through @JavascriptInterface methods, turning page
 * requests into native actions and answering by evaluating a JavaScript callback with the same
 * name as the method. Methods that reply build a "javascript:name(arg);" string and pass it to
 * evaluateJavascript, which moves to the UI thread because bridge calls arrive on a WebView
 * background thread. Input comes from the launching Intent's "web_view_data" bundle, from mmkv
 * storage, or from JSON strings sent by the page. Most JSON-taking methods read fields with
 * optString, so a missing key reads as an empty string and is treated as absent. Navigation is
 * done by starting activities or delegating to CommonAction, and UI changes are posted with
 * runOnUiThread.
 */
package com.raltanor.raltanor.webView

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import com.raltanor.raltanor.community.addCommunity.CommunityAddActivity
import com.raltanor.raltanor.common.webView.WebViewActivity
import com.raltanor.raltanor.databinding.ActivityWebViewBinding
import com.raltanor.raltanor.order.CourseOrderPayActivity
import com.raltanor.raltanor.study.courseGoods.CourseGoodsStudyActivity
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.utils.CacheDataUtil
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DeviceInfoUtils
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.NotifyManagerUtils
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.google.gson.Gson
import com.qiniu.android.utils.Json
import com.umeng.analytics.MobclickAgent
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * html中js调用java方法
 */
class RaltaNorJavascriptInterface(
    private val activity: WebViewActivity,
    private val intent: Intent,
    private val binding: ActivityWebViewBinding
) {

    /**
     * Every reply to the page goes through here. WebView calls must run on the UI thread, so the
     * script is posted with runOnUiThread and its result is only logged. Exceptions inside the
     * posted block are printed, so a failed injection does not crash the activity.
     */
    private fun evaluateJavascript(js: String) {
        activity.runOnUiThread {
            try {
                binding.webView.evaluateJavascript(js) { value ->
                    Log.d("js注入结果---------->",value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun getHeaders() {
        // Values are read fresh on each call, so a token or user id changed after the page loaded
        // is still reflected. A missing token becomes an empty string, and the platform is always
        // "2".
        val map = mapOf(
            "h_devices_type" to DeviceInfoUtils.getManufacturer(),
            "h_version" to BaseApplication.packageInfo.versionName,
            "h_token" to (mmkv.decodeString("token", "") ?: ""),
            "h_user_id" to mmkv.decodeLong("user_id").toString(),
            "h_platform" to "2"
        )
        // Json.encodeMap turns the map into a JSON object literal, which becomes the single
        // argument of the page's getHeaders callback.
        val js = String.format("javascript:getHeaders(%s);", Json.encodeMap(map))
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun getCourseGoodsId() {
        // The id is inserted as written, without quotes, so id "42" gives getCourseGoodsId(42). A
        // missing bundle or id is formatted as the text null.
        val itemId = intent.getBundleExtra("web_view_data")?.getString("id")
        val js = String.format("javascript:getCourseGoodsId(%s);", itemId)
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun getPointsGoodsId() {
        // Same lookup as getCourseGoodsId, using the same "id" entry, but it answers the page's
        // getPointsGoodsId callback.
        val itemId = intent.getBundleExtra("web_view_data")?.getString("id")
        val js = String.format("javascript:getPointsGoodsId(%s);", itemId)
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun createOrder(jsonData: String) {
        try {
            // JSONObject throws JSONException on text that is not an object, and toLong or toInt
            // throw NumberFormatException on non-numeric fields. Both are caught, so a bad payload
            // opens nothing.
            val jsonObject = JSONObject(jsonData)
            val goodsId = jsonObject.optString("goodsId")
            val majorId = jsonObject.optString("major_id")
            val type = jsonObject.optString("type")
            val quantity = jsonObject.optString("quantity")

            val intent = Intent(activity, CourseOrderPayActivity::class.java)
            // Empty fields fall back to defaults: both ids 0, order type "1", quantity 1. For
            // example, {"goodsId":"7"} opens the pay screen with goods_id 7, major_id 0,
            // order_type "1" and order_quantity 1. optString also accepts an unquoted number such
            // as 7.
            intent.putExtra("goods_id", if (goodsId == "") 0L else goodsId.toLong())
            intent.putExtra("major_id", if (majorId == "") 0L else majorId.toLong())
            intent.putExtra("order_type", if (type == "") "1" else type)
            intent.putExtra("order_quantity", if (quantity == "") 1 else quantity.toInt())
            activity.startActivity(intent)

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun freshCourseGoodsDetails(fresh: Boolean) {
        // Sends the flag straight back to the page's freshCourseGoodsDetails callback as true or
        // false.
        val js = String.format("javascript:freshCourseGoodsDetails(%s);", fresh)
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun toCourseGoodsDetails(id: String) {
        val intent = Intent(activity, CourseGoodsStudyActivity::class.java)
        intent.putExtra("id", id.toLong())
        activity.startActivity(intent)
    }

    @JavascriptInterface
    fun learnNow() {
        CommonAction.toMainActivity(activity)
    }

    @JavascriptInterface
    fun getPreviewInfo() {
        val bundleExtra = intent.getBundleExtra("web_view_data")
        val fileId = bundleExtra?.getString("id")
        val fileName = bundleExtra?.getString("name")

        // Both values come from the same launch bundle that supplied the goods ids, and the page
        // receives them together as one object.
        val values = mapOf(
            "id" to fileId,
            "name" to fileName
        )
        val js = String.format("javascript:getPreviewInfo(%s);", Json.encodeMap(values))
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun toFilePreview(id: String, name: String) {
        CommonAction.toFilePreview(activity, id, name)
    }

    @JavascriptInterface
    fun toImgPreview(url: String, name: String) {
        CommonAction.toStudyPreviewActivity(activity, url, name)
    }

    @JavascriptInterface
    fun toLiveDetails(id: String) {
        CommonAction.toLiveDetails(activity, id.toLong())
    }

    @JavascriptInterface
    fun toOrderDetails(id: String) {
        CommonAction.toOrderDetails(activity, id)
    }

    @JavascriptInterface
    fun toSubjectSummary(subjectId: String, materialId: String) {
        try {
            // type is fixed at 1. If either id fails to parse as a Long, the navigation is skipped
            // without notice.
            CommonAction.toSubjectSummary(activity, subjectId.toLong(), materialId.toLong(), type = 1)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun goBack() {
        try {
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun setStatusBar(isShow: Boolean) {
        activity.runOnUiThread {
            // Showing the toolbar removes the WebView's top margin. Hiding it sets the margin to
            // the status bar height, so the page starts below the status bar. The cast requires
            // LinearLayout params, and reassigning layoutParams is what applies the new margin.
            if (isShow) {
                binding.toolbar.root.visibility = View.VISIBLE
                val params = binding.webView.layoutParams as LinearLayout.LayoutParams
                params.topMargin = 0
                binding.webView.layoutParams = params
            } else {
                binding.toolbar.root.visibility = View.GONE
                val params = binding.webView.layoutParams as LinearLayout.LayoutParams
                params.topMargin = StatusBarUtils.getStatusBarHeight(activity)
                binding.webView.layoutParams = params
            }
        }
    }

    @JavascriptInterface
    fun showLoginDialog() {
        CommonAction.showLoginDialog(activity)
    }

    @JavascriptInterface
    fun setWebCacheData(jsonData: String) {
        try {
            val jsonObject = JSONObject(jsonData)
            val title = jsonObject.optString("title")
            val cacheData = jsonObject.optString("content")
            // An empty or missing title stores nothing. Otherwise the content replaces any earlier
            // value under that title, and a missing content key stores an empty string.
            if (title != "") {
                // Page keys live under their own prefix, apart from the app's settings (token, IM signature...)
                mmkv.encode("web_cache_$title", cacheData)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun getWebCacheData(jsonData: String) {
        try {
            val jsonObject = JSONObject(jsonData)
            val title = jsonObject.optString("title")
            if (title != "") {
                // A title that was never stored reads back as an empty string.
                val cacheData = mmkv.decodeString("web_cache_$title", "") ?: ""
                // Stored JSON (object, array, number...) goes back as JSON; any other text as a string.
                val tokener = JSONTokener(cacheData)
                // JSONTokener reads one value from the stored text. That value is re-serialized
                // only when it is a non-string JSON value that uses up the whole text; anything
                // else is sent as a quoted string. So {"a":1} reaches the page as an object and 12
                // as a number, while abc, "12 x" and empty text arrive as JSON strings. Empty text
                // makes nextValue throw, which gives null and then "".
                val data = try { tokener.nextValue() } catch (e: JSONException) { null }
                val js = String.format(
                    "javascript:getWebCacheData(%s);", if (data != null && data !is String && !tokener.more()) data.toString() else JSONObject.quote(cacheData)
                )
                evaluateJavascript(js)
            }
        } catch (e: JSONException) {
            // A payload that is not a JSON object still answers the page, as getWebCacheData()
            // with no argument. An empty title in a valid object sends no reply at all.
            e.printStackTrace()
            val js = String.format(
                "javascript:getWebCacheData(%s);", ""
            )
            evaluateJavascript(js)
        }
    }

    @JavascriptInterface
    fun serverMaintenance() {
        CommonAction.serverMaintenance(activity)
    }

    @JavascriptInterface
    fun clearAppCache() {
        CacheDataUtil.clearAllCache()
    }

    @JavascriptInterface
    fun toAppWeb(jsonData: String) {
        try {
            val jsonObject = JSONObject(jsonData)
            val url = jsonObject.optString("url")
            val title = jsonObject.optString("title")
            // A missing url does nothing. The title goes into the bundle only when it is given.
            if (url != "") {
                val bundle = Bundle()
                if (title != "") {
                    bundle.putString("title", title)
                }
                CommonAction.toWebView(activity, url, bundle, false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun toSystemWeb(jsonData: String) {
        try {
            val jsonObject = JSONObject(jsonData)
            val url = jsonObject.optString("url")
            // Only a non-empty url is handed to CommonAction.toSystemWeb.
            if (url != "") {
                CommonAction.toSystemWeb(activity, url)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun setWebTitle(jsonData: String) {
        try {
            val jsonObject = JSONObject(jsonData)
            val title = jsonObject.optString("title")
            // An empty title leaves the current toolbar text unchanged. The text is set on the UI
            // thread because this method runs on the bridge thread.
            if (title != "") {
                activity.runOnUiThread {
                    binding.toolbar.toolbarTitle.text = title
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun toAppPage(jsonData: String) {
        try {
            val jsonObject = JSONObject(jsonData)
            val url = jsonObject.optString("url")
            val title = jsonObject.optString("title")
            if (url != "") {
                // The page's url and title are wrapped in a MsgSystemItemData with 0 as its first
                // value and routed through CommonAction.pushToPage with a fixed label.
                val messageData = MsgSystemItemData(0L, url, title)
                CommonAction.pushToPage(activity, messageData, "前端网页")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun onEventObject(jsonData: String) {
        try {
            val jsonObject = JSONObject(jsonData)
            // The event id comes from the "title" key. "data" may be a nested object or its string
            // form, because optString returns either as text that JSONObject parses again. A
            // missing data key gives an empty string, which JSONObject rejects, so no event is
            // sent.
            val eventId = jsonObject.optString("title")
            val dataJson = jsonObject.optString("data")
            val jData = JSONObject(dataJson)
            val map = HashMap<String, Any>()
            val iterator = jData.keys()
            // Each key is copied with its parsed type (number, string, boolean, nested JSON) into
            // the map passed to MobclickAgent.
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value: Any = jData.get(key)
                map[key] = value
            }
            MobclickAgent.onEventObject(activity, eventId, map)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun getUserInfo() {
        val userInfo = CommonAction.getUserInfo()
        // Gson serializes the result of CommonAction.getUserInfo into a JSON literal for the
        // page's getUserInfo callback.
        val js = String.format("javascript:getUserInfo(%s);", Gson().toJson(userInfo))
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun shareWx(jsonData: String) {
        try {
            val jsonObject = JSONObject(jsonData)
            val title = jsonObject.optString("title")
            val content = jsonObject.optString("description")
            val url = jsonObject.optString("url")
            val type = jsonObject.optString("type")
            val imgURL = jsonObject.optString("img")
            val shareType = jsonObject.optString("shareType")
            // shareType must be an integer string. An empty or non-numeric value throws
            // NumberFormatException, which is caught, so nothing is shared. The other fields pass
            // through as strings and are empty when missing.
            CommonAction.shareContent(activity, title, content, type, shareType.toInt(), url, imgURL)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun savePic(jsonData: String) {
        try {
            val jsonObject = JSONObject(jsonData)
            val url = jsonObject.optString("img")
            val imgName = jsonObject.optString("title")
            val description = jsonObject.optString("description")
            if (url != "") {
                // The image is fetched through GlideUtils with a callback. If the first value
                // returned is a Bitmap, it is saved to the gallery with the page's title and
                // description; anything else shows a failure toast. An empty url skips the fetch.
                GlideUtils.getBitmapFromUrl(activity, url, object : Callback<Any> {
                    override fun call(vararg value: Any?) {
                        val any = value[0]
                        if (any is Bitmap) {
                            CommonAction.saveImageToGallery(activity,any,imgName,description)
                        } else {
                            toast(activity, "保存失败！")
                        }
                    }
                })
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun isOpenNotifyCation() {
        val isNotifyEnabled = NotifyManagerUtils.isNotifyEnabled(activity)
        // Replies with an unquoted true or false to the page's isOpenNotifyCation callback.
        val js = String.format("javascript:isOpenNotifyCation(%s);", isNotifyEnabled)
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun toOpenNotifyCation() {
        // Only opens the app's notification settings. The page can call isOpenNotifyCation
        // afterwards to read the new state.
        NotifyManagerUtils.openNotificationSettingsForApp(activity)
    }

    @JavascriptInterface
    fun addCommunity() {
        activity.startActivity(Intent(activity, CommunityAddActivity::class.java))
    }
}
