/*
 * Connects a web page in the WebView to the native app. The page calls the @JavascriptInterface
 * methods by name, and each method reads its arguments, usually a JSON string. It then opens a
 * native screen, changes the WebView's own layout, or answers the page. Every answer goes through
 * evaluateJavascript, which builds a "javascript:fn(arg);" string so that the page's global
 * function of the same name receives the value. Values the page does not supply come from the
 * hosting Intent's "web_view_data" bundle, from mmkv storage or from helper utilities. Picking a
 * delivery address takes two steps: toDeliveryAddress opens the picker through a launcher
 * registered when this object is built, and the picked result is pushed back through
 * chooseDeliveryAddress.
 */
package com.raltanor.raltanor.common.webView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.community.addCommunity.CommunityAddActivity
import com.raltanor.raltanor.databinding.ActivityWebViewBinding
import com.raltanor.raltanor.mine.location.MyLocationActivity
import com.raltanor.raltanor.mine.order.OrderPayActivity
import com.raltanor.raltanor.study.courseGoods.CourseGoodsStudyActivity
import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.databinding.ShareViewBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.CourseGoodsFilesData
import com.raltanor.libs_base.net.DownloadSaveFilesData
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.net.interceptor.HeaderInterceptor
import com.raltanor.libs_base.utils.CacheDataUtil
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DeviceInfoUtils
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.NotifyManagerUtils
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.google.gson.Gson
import com.qiniu.android.utils.Json
import com.umeng.analytics.MobclickAgent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Build this object while the activity can still register result launchers, which means before it
 * reaches STARTED, because chooseLocationLauncher registers during construction.
 */
@SuppressLint("JavascriptInterface")
class RaltaNorJavascriptInterface(private val activity: WebViewActivity, private val intent: Intent, private val binding: ActivityWebViewBinding){

    /**
     * Registered once per instance. A RESULT_OK reply that carries a LocationItemData under the
     * "date" extra is forwarded to the page. A cancelled reply, or one without that extra, is
     * dropped silently.
     */
    private val chooseLocationLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val locationData = result.data?.getParcelableExtra<LocationItemData>("date")
                locationData?.let { loc ->
                    chooseDeliveryAddress(loc)
                }
            }
        }

    /**
     * Bridge methods run on the WebView's JavaBridge thread, but the WebView must be used on the
     * UI thread, so the script is posted there. The result callback only logs what the script
     * returned. Exceptions are printed and swallowed, so a failed injection does not reach the
     * caller.
     */
    fun evaluateJavascript(format: String) {
        activity.runOnUiThread {
            try {
                binding.webView.evaluateJavascript(format) { value: String ->
                    //js注入结果
                    Log.d("js注入结果---------->", value)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun getHeaders() {
        // A missing token gives the "" default, and orEmpty below also covers the nullable return.
        val token = mmkv.decodeString("token", "")
        // Json.encodeMap serializes the five values into a JSON object literal, which becomes the
        // argument of the page's getHeaders. user_id is sent as text, so 42 becomes "42", and a
        // missing id gives the decodeLong default.
        val map = mapOf(
            "h_devices_type" to DeviceInfoUtils.manufacturer,
            "h_version" to BaseApplication.packageInfo.versionName,
            "h_token" to token.orEmpty(),
            "h_user_id" to mmkv.decodeLong("user_id").toString(),
            "h_platform" to HeaderInterceptor.platform
        )
        val js = String.format("javascript:getHeaders(%s);", Json.encodeMap(map))
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun getCourseGoodsId() {
        // The id is inserted through %s without quotes, so the page gets it as a JS literal. If
        // the bundle or the id is missing, String.format writes null.
        val bundle = intent.getBundleExtra("web_view_data")
        val id = bundle?.getString("id")
        val js = String.format("javascript:getCourseGoodsId(%s);", id)
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun getPointsGoodsId() {
        // Same pattern as getCourseGoodsId, reading the same "id" key from the same bundle.
        val bundle = intent.getBundleExtra("web_view_data")
        val id = bundle?.getString("id")
        val js = String.format("javascript:getPointsGoodsId(%s);", id)
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun createOrder(jsonData: String) {
        try {
            // optString turns a missing key into "", which picks a default: goods and major id 0,
            // order type "1", quantity 1 and pay type 1. A non-numeric value throws
            // NumberFormatException before startActivity. For example,
            // {"goodsId":"12","quantity":"x"} stops at quantity, and no screen opens.
            val dataObj = JSONObject(jsonData)
            val goodsId = dataObj.optString("goodsId")
            val majorId = dataObj.optString("major_id")
            val type = dataObj.optString("type")
            val quantity = dataObj.optString("quantity")
            val payType = dataObj.optString("pay_type")
            // This local intent shadows the constructor's intent property within this method only.
            val intent = Intent(activity, OrderPayActivity::class.java)
            intent.putExtra("goods_id", if (goodsId == "") 0L else goodsId.toLong())
            intent.putExtra("major_id", if (majorId == "") 0L else majorId.toLong())
            intent.putExtra("order_type", if (type == "") "1" else type)
            intent.putExtra("order_quantity", if (quantity == "") 1 else quantity.toInt())
            intent.putExtra("order_pay_type", if (payType == "") 1 else payType.toInt())
            activity.startActivity(intent)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新课程页面
     * @param fresh Boolean 是否需要刷新
    */
    @JavascriptInterface
    fun freshCourseGoodsDetails(fresh:Boolean) {
        // The Boolean is written as a bare true or false, so the page receives a JS boolean.
        val js = String.format("javascript:freshCourseGoodsDetails(%s);", fresh)
        evaluateJavascript(js)
    }

    /**
     * 跳转课程商品详情
     * @param id String 课程id
     */
    @JavascriptInterface
    fun toCourseGoodsDetails(id: String) {
        val intent = Intent(activity, CourseGoodsStudyActivity::class.java)
        // toLong throws on a non-numeric id before the activity starts, so no screen opens.
        intent.putExtra("id", id.toLong())
        activity.startActivity(intent)
    }


    /**
     * 跳转主页学习
     */
    @JavascriptInterface
    fun learnNow() {
        CommonAction.toMainActivity(activity)
    }

    /**
     * 把文件信息传给网页
     * id: 文件id
     * name: 文件名字
    */
    @JavascriptInterface
    fun getPreviewInfo() {
        val bundle = intent.getBundleExtra("web_view_data")
        val id = bundle?.getString("id")
        val name = bundle?.getString("name")
        // Either value may be null when the bundle lacks it. Both are encoded as one object with
        // the keys id and name.
        val map = mapOf(
            "id" to id,
            "name" to name
        )
        val js = String.format("javascript:getPreviewInfo(%s);", Json.encodeMap(map))
        evaluateJavascript(js)
    }

    /**
     * 文件预览
     * id:文件id
     * name:文件名称
    */
    @JavascriptInterface
    fun toFilePreview(id: String, name: String) {
        CommonAction.toFilePreview(activity, id, name)
    }

    /**
     *图片预览
     * path:图片地址
     * name:图片名称
     */
    @JavascriptInterface
    fun toImgPreview(path: String, name: String) {
        CommonAction.toPreViewActivity(activity, path)
    }

    /**
     * 点击直播间
     * id: 直播id
     */
    @JavascriptInterface
    fun toLiveDetails(id: String) {
        // The id must parse as a Long, otherwise toLong throws before navigation.
        CommonAction.toLiveDetails(activity, id.toLong())
    }


    /**
     * 跳转到订单详情
     * @param id String 订单id
     */
    @JavascriptInterface
    fun toOrderDetails(id: String) {
        CommonAction.toOrderDetails(activity, id)
    }

    /**
     * 跳转到学习小结
     * @param subjectId String
     * @param materialId String
    */

    @JavascriptInterface
    fun toSubjectSummary(subjectId: String, materialId: String) {
        try {
            // The page supplies only the subject and material ids. The other three arguments are
            // fixed at 0L, 0 and 1. If either id fails to parse, the error is caught and nothing
            // opens.
            CommonAction.toSubjectSummary(activity,
                subjectId.toLong(), materialId.toLong(), 0L, 0, 1)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * 返回按钮
    */
    @JavascriptInterface
    fun goBack() {
        try {
            // This closes the hosting activity, and with it the whole page. It does not step back
            // through the WebView's history.
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否显示标题栏
     * @param isShow Boolean 是否显示标题栏
    */
    @JavascriptInterface
    fun setStatusBar(isShow: Boolean) {
        // The layout is changed on the UI thread. The cast needs the WebView's layout params to be
        // LinearLayout.LayoutParams. Showing the toolbar sets the top margin to 0. Hiding it moves
        // the WebView down by the status bar height.
        activity.runOnUiThread {
            if(isShow){
                binding.toolbar.root.visibility = View.VISIBLE
                val params = binding.webView.layoutParams as LinearLayout.LayoutParams
                params.topMargin = 0
                // Assigning layoutParams again requests a new layout, so the changed margin takes
                // effect.
                binding.webView.layoutParams = params
            } else {
                binding.toolbar.root.visibility = View.GONE
                val params = binding.webView.layoutParams as LinearLayout.LayoutParams
                params.topMargin = StatusBarUtils.getStatusBarHeight(activity)
                binding.webView.layoutParams = params
            }
        }
    }

    /**
     * 是否显示标题栏
     * @param jsonData String
     * data.isShow : 显示或隐藏标题栏  false隐藏  true显示
     * data.height : 是否使用原生高度 0:不使用  1:使用
     *
     */
    @JavascriptInterface
    fun setStatusBarNew(jsonData: String) {
        try {
            val dataObj = JSONObject(jsonData)
            // isShow is read as text, so a JSON true and the string "true" both show the toolbar.
            // toBoolean ignores case, so "TRUE" works as well. A missing key or any other value
            // hides the toolbar.
            val isShow = dataObj.optString("isShow")
            val isHeight = dataObj.optString("height")
            activity.runOnUiThread {
                if (isShow != "" && isShow.toBoolean()) {
                    binding.toolbar.root.visibility = View.VISIBLE
                    val params = binding.webView.layoutParams as LinearLayout.LayoutParams
                    params.topMargin = 0
                    binding.webView.layoutParams = params
                } else {
                    binding.toolbar.root.visibility = View.GONE
                    var height = 0
                    // Only a height of 1 reserves the status bar height. A value of 0, a missing
                    // key or non-numeric text leaves the margin at 0, so the WebView starts at the
                    // top edge.
                    if(isHeight.toIntOrNull() == 1)
                        height = StatusBarUtils.getStatusBarHeight(activity)
                    val params = binding.webView.layoutParams as LinearLayout.LayoutParams
                    params.topMargin = height
                    binding.webView.layoutParams = params
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    fun getStatusBarHeight() {
        // getStatusBarHeight returns pixels. Halving uses integer division, so a height of 75
        // sends 37.
        val heightPx = StatusBarUtils.getStatusBarHeight(activity)
        // 传给网页的是状态栏高度的一半
        val js = String.format("javascript:getStatusBarHeight(%s);", heightPx/2)
        evaluateJavascript(js)
    }

    /**
     * 显示登录
    */
    @JavascriptInterface
    fun showLoginDialog() {
        // Bridge calls arrive on the WebView's JavaBridge thread; dialogs need the main thread.
        activity.runOnUiThread { CommonAction.showLoginDialog(activity) }
    }

    /**
     * 存储数据
     * @param jsonData String
     * data.title：key
     * data.content：value
     */
    @JavascriptInterface
    fun setWebCacheData(jsonData: String) {
        try {
            val jsonObj = JSONObject(jsonData)
            val key = jsonObj.optString("title")
            val value = jsonObj.optString("content")
            // An empty or missing title skips the write. An empty content is still stored and
            // replaces any earlier value for that key.
            if(key!=""){
                // Page keys live under their own prefix, apart from the app's settings (token, IM signature...)
                mmkv.encode("web_cache_$key", value)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 获取本地存储的数据
     * @param jsonData String
     * data.title：请求key
     */
    @JavascriptInterface
    fun getWebCacheData(jsonData: String) {
        try {
            val jsonObj = JSONObject(jsonData)
            val key = jsonObj.optString("title")
            if(key!=""){
                // A key that was never written gives "" through the default.
                val value = mmkv.decodeString("web_cache_$key","") ?: ""
                // Stored JSON (object, array, number...) goes back as JSON; any other text as a string.
                val tokener = JSONTokener(value)
                // nextValue throws on malformed or empty text. That text is then treated as a
                // plain string.
                val data = try { tokener.nextValue() } catch (e: JSONException) { null }
                // Raw JSON goes out only when the whole stored text is one value that is not a
                // string, with nothing left after it. For example, {"a":1} arrives as an object
                // and true as a boolean, while hello, or {"a":1} followed by more text, arrives
                // quoted as a JS string.
                val js = String.format("javascript:getWebCacheData(%s);", if (data != null && data !is String && !tokener.more()) data.toString() else JSONObject.quote(value))
                evaluateJavascript(js)
            }
        } catch (e: JSONException) {
            // Only a failure to parse the outer JSON reaches this catch. The page's callback is
            // then called with no argument.
            e.printStackTrace()
            val js = String.format("javascript:getWebCacheData(%s);", "")
            evaluateJavascript(js)
        }
    }

    /**
     * 跳转到维护页面
     */
    @JavascriptInterface
    fun serverMaintenance() {
        // Posted to the UI thread, as showLoginDialog is. The navigation methods that call
        // startActivity do so directly from the bridge thread.
        activity.runOnUiThread { CommonAction.serverMaintenance(activity) }
    }

    /**
     * 清除app缓存
     */
    @JavascriptInterface
    fun clearAppCache(){
        CacheDataUtil.clearAllCache()
    }

    /**
     * 跳转到WebView 网页
     * @param jsonData String
     * data.url：链接地址
     * data.title：网页标题
     */
    @JavascriptInterface
    fun toAppWeb(jsonData: String) {
        try {
            val jsonObj = JSONObject(jsonData)
            val url = jsonObj.optString("url")
            val title = jsonObj.optString("title")
            // Without a url nothing happens. The title is added to the bundle only when it is
            // non-empty.
            if(url.isNotEmpty()){
                val bundle = Bundle()
                if(title.isNotEmpty()){
                    bundle.putString("title",title)
                }
                CommonAction.toWebView(activity,url,bundle,false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转到系统浏览器
     * @param jsonData String
     * data.url：链接地址
     */
    @JavascriptInterface
    fun toSystemWeb(jsonData: String) {
        try {
            val jsonObj = JSONObject(jsonData)
            val url = jsonObj.optString("url")
            if(url.isNotEmpty()){
                CommonAction.toSystemWeb(activity,url)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 修改WebView 标题
     * @param jsonData String
     * data.title：标题
     */
    @JavascriptInterface
    fun setWebTitle(jsonData: String) {
        try {
            val jsonObj = JSONObject(jsonData)
            val title = jsonObj.optString("title")
            // An empty or missing title leaves the current toolbar text as it is. The text is set
            // on the UI thread because views belong to it.
            if(title.isNotEmpty()){
                activity.runOnUiThread { binding.toolbar.toolbarTitle.text = title }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转app页面  页面类型请查看MsgSystemItemData
     * @param jsonData String
     * data.url：类型(页面标识)
     * data.title：标题
     */
    @JavascriptInterface
    fun toAppPage(jsonData: String) {
        try {
            val jsonObj = JSONObject(jsonData)
            val url = jsonObj.optString("url")
            val title = jsonObj.optString("title")
            if(url.isNotEmpty()){
                // url holds a page identifier rather than a link. It is wrapped, with id 0L and
                // the title, into MsgSystemItemData for pushToPage.
                CommonAction.pushToPage(activity, MsgSystemItemData(0L, url, title), "前端网页")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 事件统计
     * @param jsonData String
     * data.title：埋点事件id
     * data.data：埋点数据
     */
    @JavascriptInterface
    fun onEventObject(jsonData: String) {
        try {
            val jsonObj = JSONObject(jsonData)
            val title = jsonObj.optString("title")
            val data = jsonObj.optString("data")
            // optString returns a nested object as its JSON text, so data may be sent either as an
            // object or as a JSON-encoded string. If data is missing or is not an object,
            // JSONException is thrown and no event is recorded.
            val mapJson = JSONObject(data)
            val map = HashMap<String, Any>()
            for (key in mapJson.keys()){
                // Values keep the types they were parsed with, such as Integer, String, Boolean or
                // a nested JSONObject, when they are passed to MobclickAgent.
                val value = mapJson.get(key)
                map[key] = value
            }
            MobclickAgent.onEventObject(activity, title, map)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取用户信息
    */
    @JavascriptInterface
    fun getUserInfo() {
        val userInfo = CommonAction.getUserInfo()
        // Gson serializes the user info, and the result becomes a JS object literal in the call.
        val js = String.format("javascript:getUserInfo(%s);", Gson().toJson(userInfo))
        evaluateJavascript(js)
    }

    /**
     * 微信分享
     * @param jsonData String
     * data.type String 分享内容类型
     * data.url String 分享目标地址
     * data.img String 分享图片
     * data.title String 分享标题
     * data.description String 分享简介
     * data.shareType String 分享类型
     * data.scene String 分享场景
     */
    @JavascriptInterface
    fun shareWx(jsonData: String) {
        try {
            val jsonObj = JSONObject(jsonData)
            val type = jsonObj.optString("type") //分享内容类型
            val shareUrl = jsonObj.optString("url") //分享目标地址
            val image = jsonObj.optString("img") //分享图片
            val title = jsonObj.optString("title") //分享标题
            val description = jsonObj.optString("description") //分享简介
            val shareType = jsonObj.optString("shareType") //分享类型
            val scene = jsonObj.optString("scene") //scene
            // shareType is required: a missing or non-numeric value throws NumberFormatException,
            // and nothing is shared. By contrast, a scene that does not parse falls back to 0.
            val shareFrom = shareType.toInt()
            activity.runOnUiThread {
                CommonAction.shareContent(activity, title, description, type, shareFrom, shareUrl, image, null, null, scene.toIntOrNull() ?: 0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * 保存图片到相册
     * @param jsonData String
     * data.img String 图片地址
     * data.title String 图片名称
     * data.description String 图片简介
     */
    @JavascriptInterface
    fun savePic(jsonData: String) {
        try {
            val jsonObj = JSONObject(jsonData)
            val img = jsonObj.optString("img") //图片地址
            val title = jsonObj.optString("title") //图片名称
            val description = jsonObj.optString("description") //图片简介
            // Glide's into() and the permission request must run on the main thread.
            if (img.isNotEmpty()) activity.runOnUiThread {
                GlideUtils.getBitmapFromUrl(activity, img, object : Callback<Any> {
                    override fun call(vararg values: Any) {
                        // The callback gets the loaded image as its first value. Anything that is
                        // not a Bitmap counts as a failure and shows a toast.
                        val bitmap = values[0]
                        if (bitmap is Bitmap) {
                            CommonAction.saveImageToGallery(activity, bitmap, title, description)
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
        // The Boolean reaches the page as a bare true or false literal.
        val isEnable = NotifyManagerUtils.isNotifyEnabled(activity)
        val js = String.format("javascript:isOpenNotifyCation(%s);", isEnable)
        evaluateJavascript(js)
    }

    @JavascriptInterface
    fun toOpenNotifyCation() {
        NotifyManagerUtils.openNotificationSettingsForApp(activity)
    }

    /**
     *  跳转发布广场
    */
    @JavascriptInterface
    fun addCommunity() {
        activity.startActivity(Intent(activity, CommunityAddActivity::class.java))
    }

    /**
     * 显示分享弹框
     * @param jsonData String
     * data.type String 分享内容类型，url时可复制链接
     * data.img String 分享图片
     * data.description String 分享简介
     * data.title String 分享标题
     * data.url String 分享地址
     * data.shareType String 分享类型
     * data.thumbImage String 缩略图
     */
    @JavascriptInterface
    fun showShareDialog(jsonData: String) {
        try {
            val jsonObj = JSONObject(jsonData)
            val type = jsonObj.optString("type") //分享内容类型
            val shareUrl = jsonObj.optString("url") //分享目标地址
            val image = jsonObj.optString("img") //分享图片
            val title = jsonObj.optString("title") //分享标题
            val description = jsonObj.optString("description") //分享简介
            val shareType = jsonObj.optString("shareType") //分享类型
            val thumbImage = jsonObj.optString("thumbImage") //缩略图
            // The dialog and its views are built on the UI thread.
            activity.runOnUiThread {
                val shareContent = ShareViewBinding.inflate(activity.layoutInflater)
                // The copy-link row appears only for type "url". INVISIBLE keeps the row's space
                // in the layout, unlike GONE.
                if (type == "url") {
                    shareContent.llToLink.visibility = View.VISIBLE
                } else {
                    shareContent.llToLink.visibility = View.INVISIBLE
                }
                val dialog = CommonBottomDialog(activity)

                shareContent.llToWechat.setOnClickListener {
                    dialog.dismiss()
                    // If shareType does not parse, the labelled return means the click only
                    // dismisses the dialog. The last argument is the scene: 0 for this row and 1
                    // for the friends row, the same position where shareWx passes its scene.
                    CommonAction.shareContent(activity, title, description, type, shareType.toIntOrNull() ?: return@setOnClickListener, shareUrl, image, null, thumbImage, 0)
                }
                shareContent.llToWechatFriends.setOnClickListener {
                    dialog.dismiss()
                    CommonAction.shareContent(activity, title, description, type, shareType.toIntOrNull() ?: return@setOnClickListener, shareUrl, image, null, thumbImage, 1)
                }
                shareContent.llToLink.setOnClickListener {
                    dialog.dismiss()
                    CommonAction.copyText(activity, shareUrl)
                }

                dialog.setContent(shareContent.root,true)
                dialog.show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 选择配送地址
     */
    @JavascriptInterface
    fun toDeliveryAddress() {
        // The is_choose_location flag is passed to the location screen. Its RESULT_OK reply comes
        // back through chooseLocationLauncher, which then calls chooseDeliveryAddress.
        val intent = Intent(activity, MyLocationActivity::class.java)
        intent.putExtra("is_choose_location", true)
        chooseLocationLauncher.launch(intent)
    }

    /**
     * 将选择的地址返回
     * @param data LocationItemData
     */
    @JavascriptInterface
    fun chooseDeliveryAddress(data: LocationItemData) {
        // Called from native code in the launcher callback. Gson serializes the picked address
        // into a JS object literal.
        val js = String.format("javascript:chooseDeliveryAddress(%s);", Gson().toJson(data))
        evaluateJavascript(js)
    }

    /**
     * 获取公益资讯id
     */
    @JavascriptInterface
    fun getPublicWelfareInformationId() {
        // Same pattern as getCourseGoodsId, reading the same "id" key.
        val bundle = intent.getBundleExtra("web_view_data")
        val id = bundle?.getString("id")
        val js = String.format("javascript:getPublicWelfareInformationId(%s);", id)
        evaluateJavascript(js)
    }

    /**
     * 开始下载文件并返回下载信息
     * @param data String 文件信息
     */
    @JavascriptInterface
    fun getDownFileId(data: String) {
        try {
            val dataObj = JSONObject(data)
            val ext = dataObj.optString("ext") //文件扩展名
            val name = dataObj.optString("name") //文件名
            val path = dataObj.optString("path") //下载地址
            val yzId = dataObj.optString("yz_id") //业务id
            // The local file name is yz_id + "_" + name, the same key that checkFileIsDown and
            // openLocalFile look up. For example, yz_id 7 and name a.pdf give 7_a.pdf.
            val goodsYzData = DownloadSaveFilesData(ext, name, path, yzId, "download_file", yzId+"_"+name)
            // The id returned by startDownload is stored on the record before it is serialized.
            // The page can then send it back as down_id to getDownFileProgressById.
            goodsYzData.down_id = DownloadFileUtils.startDownload(goodsYzData)
            val js = String.format("javascript:getDownFileId(%s);", Gson().toJson(goodsYzData))
            evaluateJavascript(js)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断文件是否已下载
     * yz_id: 业务id
     * down_status:0未下载 1已下载
     * @param data String
     */
    @JavascriptInterface
    fun checkFileIsDown(data: String) {
        try {
            // The input is a JSON array of file objects. The reply has one entry per input, in the
            // same order, with down_status "1" when the local file exists and "0" otherwise. Any
            // exception drops the whole reply.
            val list1 = ArrayList<CourseGoodsFilesData>()
            val gson = Gson()
            val jsonArray = JSONArray(data)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val ext = jsonObject.optString("ext") //文件扩展名
                val name = jsonObject.optString("name") //文件名
                val path = jsonObject.optString("path") //下载地址
                val yzId = jsonObject.optString("yz_id") //业务id
                val goodsYzData = CourseGoodsFilesData(ext, name, path, yzId)
                val localFile = DownloadFileUtils.getLocalFileByName(activity, yzId+"_"+name)
                if (localFile != null) {
                    goodsYzData.down_status = "1"
                } else {
                    goodsYzData.down_status = "0"
                }
                list1.add(goodsYzData)
            }
            val js = String.format("javascript:checkFileIsDown(%s);", gson.toJson(list1))
            evaluateJavascript(js)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开本地下载文件
     * @param data String
     * data.name:本地文件名
     * data.yz_id:业务id
     */
    @JavascriptInterface
    fun openLocalFile(data: String) {
        try {
            val dataObj = JSONObject(data)
            val name = dataObj.optString("name")
            val yzId = dataObj.optString("yz_id")
            // Uses the same yz_id_name key as the download. A missing file is reported by a toast
            // on the UI thread.
            val localFile = DownloadFileUtils.getLocalFileByName(activity, yzId+"_"+name)
            if (localFile != null) {
                DownloadFileUtils.openFile(localFile, activity)
            } else {
                activity.runOnUiThread { toast(activity, name + "文件不存在") }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 当前下载进度
     * @param file String
     * file.ext: 文件扩展名
     * file.name: 文件名称
     * file.path:下载地址
     * file.down_id:下载id
     * file.yz_id:业务id
     */
    @JavascriptInterface
    fun getDownFileProgressById(file: String) {
        try {
            val fileObject = JSONObject(file)
            val ext = fileObject.optString("ext") //文件扩展名
            val msg = fileObject.optString("name") //文件名
            val path = fileObject.optString("path") //下载地址
            val yzId = fileObject.optString("yz_id") //业务id
            val downId = fileObject.optString("down_id") //下载id
            val fileData = CourseGoodsFilesData(ext, msg, path, yzId)
            // down_id must parse as a Long, otherwise no progress is requested. In the callback,
            // -1 marks a failure, 100 marks completion, and any other value is copied onto the
            // record as the progress so far. Each time the callback runs, it sends the current
            // state of the same fileData to the page.
            DownloadFileUtils.getDownloadProgress(activity, downId.toLong(), object : Callback<Any?> {
                override fun call(vararg values: Any?) {
                    val progress = values[0] as Int
                    if (progress == -1) {
                        fileData.status = "fail"
                        toast(activity, "$msg"+"下载失败,请稍后重试")
                    } else if (progress != 100) {
                        fileData.status = "start"
                        fileData.progress = values[0] as Int
                    } else {
                        fileData.status = "complete"
                    }
                    val js = String.format("javascript:getDownFileProgressById(%s);", Gson().toJson(fileData))
                    evaluateJavascript(js)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转到比果商品详情
     */
    @JavascriptInterface
    fun toBeegoDetails() {
        try {
            // Passes the work to the hosting activity. Any exception it throws is printed and
            // swallowed.
            activity.getBiGuoToken()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
