/*
 * Checks the app's handling of JPush notification taps, WeChat sharing and WeChat entry, and the
 * Flutter method channel. A notification tap is simulated with the broadcast the app's receiver
 * listens for. started() drains Robolectric's queue of started activities and returns them oldest
 * first. This lets most tests assert on intents without bringing those screens up. The WeChat
 * entry test builds the same intent extras the SDK delivers, and then launches WXEntryActivity
 * from them. The Flutter test starts a Flutter page and calls the channel as Dart would, then
 * checks the answers and the native page the channel starts.
 */
package com.raltanor.raltanor.common

import android.content.Intent
import android.os.Bundle
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.webView.WebViewActivity
import com.raltanor.raltanor.flutter.FlutterContentActivity
import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.raltanor.wxapi.WXEntryActivity
import com.idlefish.flutterboost.FlutterBoost
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 15: push (J58), WeChat share and entry (J59), IM (J60), Flutter pages (J61). */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val app = AppDriver().start()
    /**
     * A getter, so every use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = app.stop()

    /** What JPush's service does when a notification is tapped: the SDK's broadcast to the app's receiver. */
    private fun tapNotification(extras: String) {
        // The intent is addressed to the app's own package and category, so only its receiver gets
        // it.
        context.sendBroadcast(Intent("cn.jpush.android.intent.RECEIVER_MESSAGE")
            .setPackage(context.packageName).addCategory(context.packageName)
            .putExtra("jpush_event", "cn.jpush.android.intent.NOTIFICATION_OPENED")
            .putExtra("notificationExtras", extras))
        app.settle(300)
    }

    /** The activities started so far, oldest first (Robolectric hands back the newest first). */
    private fun started(): List<Intent> = generateSequence { shadowOf(context).nextStartedActivity }.toList().asReversed()

    @Test
    fun j58_tappedPushOpensMainThenTheCourse() {
        app.signIn()
        getMmkv().encode("cha_mi_url_h5", app.backend.baseUrl() + "h5/") // as MainActivity stored it on an earlier start
        tapNotification("""{"id":7,"url":"course_goods:1","title":"课程上新"}""")
        // Destructuring reads only the first two starts; fewer than two throws.
        val (main, course) = started()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(WebViewActivity::class.java.name, course.component!!.className)
        // The id after the colon is passed on: "course_goods:1" gives "1" in the web_view_data
        // bundle.
        assertEquals("1", course.getBundleExtra("web_view_data")!!.getString("id"))
    }

    @Test
    fun j58_tappedPushWhenLoggedOutOpensLogin() {
        getMmkv().clearAll()
        app.start()
        tapNotification("""{"id":7,"url":"course_goods:1","title":"课程上新"}""")
        // With no login, the tap still opens MainActivity first, and LoginActivity follows it.
        assertEquals(listOf(MainActivity::class.java.name, LoginActivity::class.java.name), started().map { it.component!!.className })
    }

    @Test
    fun j59_shareWithoutWeChatInstalledSaysSo() {
        app.signIn()
        val main = app.launch(MainActivity::class.java)
        // The share stops at the not-installed toast because Robolectric has no WeChat client
        // installed.
        CommonAction.shareContent(main, "备考指南", "一起学习", "url", 1, app.backend.baseUrl() + "h5/activity/guide")
        app.settle(300)
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j59_messageFromWeChatOpensItsPage() {
        app.signIn()
        val url = app.backend.baseUrl() + "h5/activity/guide"
        val req = ShowMessageFromWX.Req()
        req.message = WXMediaMessage().apply { messageExt = """{"url":"$url","title":"备考指南"}""" }
        val bundle = Bundle().also { req.toBundle(it) }
        val content = "weixin://sendreq?appid=" + CommonAction.WECHAT_APP_ID
        val sdkVersion = 0x27000d00
        val intent = Intent(context, WXEntryActivity::class.java).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX)
        // The page URL travels in the message's messageExt JSON.
        val entry = app.launch(WXEntryActivity::class.java, intent)
        val started = started()
        // MainActivity starts first, and the web page is the last start.
        assertEquals(MainActivity::class.java.name, started.first().component!!.className)
        val web = started.last()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(url, web.getStringExtra("url"))
        // The entry activity finishes itself once it has handed the message on.
        assertTrue(entry.isFinishing)
    }

    @Test
    fun j61_flutterPageAnswersChannelAndOpensNativePage() {
        val user = app.signIn()
        val main = app.launch(MainActivity::class.java)
        CommonAction.pushToPage(main, com.raltanor.libs_base.net.MsgSystemItemData(0, "flutter:points/record", ""), "测试")
        // The "flutter:" prefix is dropped: "flutter:points/record" opens FlutterContentActivity
        // with url "points/record".
        val page = app.followStarted() as FlutterContentActivity
        assertEquals("points/record", page.intent.getStringExtra("url"))
        val answers = mutableListOf<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answers += result }
            override fun notImplemented() { answers += "notImplemented" }
        }
        val dart = FlutterBoost.instance().engine.dartExecutor
        // invokeFromDart delivers the call as though the Dart side had sent it on this channel.
        dart.invokeFromDart("raltanor.flutter/method_channel", MethodCall("getUserId", null), result)
        dart.invokeFromDart("raltanor.flutter/method_channel", MethodCall("openCamera", null), result)
        // getUserId answers with the signed-in user's id, and an unknown method answers
        // notImplemented.
        assertEquals(listOf<Any?>(user.id, "notImplemented"), answers)
        dart.invokeFromDart("raltanor.flutter/method_channel", MethodCall("toAppPage", mapOf("url" to "course_goods:2")), result)
        val course = shadowOf(context).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, course.component!!.className)
        // toAppPage follows the same routing as a push: "course_goods:2" opens WebViewActivity
        // with id "2".
        assertEquals("2", course.getBundleExtra("web_view_data")!!.getString("id"))
    }
}
