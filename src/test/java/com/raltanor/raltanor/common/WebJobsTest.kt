/*
 * Drives the app under Robolectric through AppDriver to check first-use guide overlays, the
 * profile points popup, the H5 web view and its JavaScript bridge, and the picture, study-file,
 * video and HTML preview screens. Each test signs in where it needs to, launches activities, and
 * then asserts on views, MMKV values, the intents the app started, or the scripts the web view
 * evaluated. Two helpers walk the view tree depth first to find a view by type and predicate.
 * openBridge reaches the web view through the home banner, so the bridge tests run on the same
 * page a user would open.
 */
package com.raltanor.raltanor.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.activity.PreviewActivity
import com.raltanor.raltanor.common.activity.ShowHtmlContentActivity
import com.raltanor.raltanor.common.activity.VideoPlayActivity
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.webView.RaltaNorJavascriptInterface
import com.raltanor.raltanor.common.webView.WebViewActivity
import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.raltanor.mine.editInfo.EditMyInfoActivity
import com.raltanor.raltanor.study.common.StudyPreviewActivity
import com.raltanor.raltanor.study.courseGoods.CourseGoodsStudyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 14: first-use guides (J5), points popups (J6), H5 pages and their bridge (J56), previews (J57). */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started driver, and
     * tearDown stops it.
     */
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    /**
     * Searches depth first in pre-order. It returns root itself if root is of the type and passes
     * test, otherwise the first match among the children in child order, or null when nothing
     * matches. The default test accepts any view of the type.
     */
    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /** The text of the guide overlay laid over the screen (the decor view's last child), if one shows. */
    private fun guideText(activity: Activity): String? {
        val decor = activity.window.decorView as ViewGroup
        // Only the decor view's last child is checked, and only when its class is in the guideview
        // package. Any other top view means no guide, so the helper returns null rather than
        // reading text from the activity's own layout.
        val top = decor.getChildAt(decor.childCount - 1).takeIf { it.javaClass.name.startsWith("com.binioter.guideview") } ?: return null
        // Content views that are not shown are skipped, so a guide page that is laid out but
        // hidden doesn't count.
        return find(top, TextView::class.java) { it.id == R.id.tv_content && it.isShown }?.text?.toString()
    }

    /**
     * Launches main and settles it for 2000 ms so the banner has loaded, then clicks the banner's
     * first shown ImageView. It takes the bridge registered under the name raltanor from the
     * WebView shadow of the started WebViewActivity. The cast fails if another object was
     * registered under that name.
     */
    private fun openBridge(): Pair<WebViewActivity, RaltaNorJavascriptInterface> {
        val main = app.launch(MainActivity::class.java)
        app.settle(2000)
        // The home banner's first item names an H5 page: a tap opens it in the app's web view.
        val banner = main.findViewById<View>(R.id.home_banner)
        find(banner, ImageView::class.java) { it.isShown }!!.performClick()
        app.settle()
        val web = app.followStarted() as WebViewActivity
        val js = shadowOf(web.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("raltanor")
        return web to js as RaltaNorJavascriptInterface
    }

    /**
     * The bridge replies by evaluating javascript: calls, so the assertions read each reply from
     * the last script the web view evaluated.
     */
    private fun lastJs(web: Activity) = shadowOf(web.findViewById<WebView>(R.id.web_view)).lastEvaluatedJavascript

    @Test
    fun j5_studyGuideShowsOnceAndTapsThroughToRead() {
        app.signIn()
        val main = app.launch(MainActivity::class.java)
        // The home tab's guide comes first; skipping it marks it read.
        assertEquals("每天点这里签到，可以领取积分", guideText(main))
        app.click(main, R.id.tv_skip)
        assertNull(guideText(main))
        app.click(main, R.id.rb_study)
        // The study tab is given 2000 ms to settle before its guide text is read.
        app.settle(2000)
        assertEquals("这里记录你今天的学习时长和排名", guideText(main))
        app.click(main, R.id.rtv_next)
        assertEquals("你的专业学习卡片在这里，点卡片开始学习", guideText(main))
        app.click(main, R.id.rtv_next)
        assertNull(guideText(main))
        // Once both guides are dismissed, the cached guide data must hold no C1 or C7 entries.
        val cached = getMmkv().decodeParcelable("guide_list_data", ComponentListData::class.java)
        assertTrue(cached!!.C1.isNullOrEmpty() && cached.C7.isNullOrEmpty())
        // Stopping and relaunching checks that the read state lasts into a new main activity, both
        // on the home tab and after switching to study.
        app.stop()
        val again = app.launch(MainActivity::class.java)
        assertNull(guideText(again))
        app.click(again, R.id.rb_study)
        app.settle(2000)
        assertNull(guideText(again))
    }

    @Test
    fun j6_firstCompleteProfileShowsPointsPopup() {
        app.signIn()
        val main = app.launch(MainActivity::class.java)
        // Main stays launched underneath, so its texts can be searched for the +10 popup after the
        // edit screen finishes.
        val edit = app.launch(EditMyInfoActivity::class.java)
        edit.findViewById<TextView>(R.id.et_info_birthday).text = "2000-01-01"
        edit.findViewById<TextView>(R.id.et_info_education).text = "本科"
        // The subtitle tap is followed by the dialog's confirm button before the screen finishes.
        app.click(edit, R.id.toolbar_subtitle)
        app.click(edit, com.raltanor.libs_base.R.id.tv_dialog_sure)
        app.settle(2000)
        assertTrue(edit.isFinishing)
        // The first argument prints every text on main if the assertion fails.
        assertTrue(app.texts(main).toString(), app.texts(main).contains("+10"))
    }

    @Test
    fun j56_bannerOpensH5PageAndBridgeAnswers() {
        val user = app.signIn()
        val (web, js) = openBridge()
        // The banner item loads the backend's h5/activity/guide path straight into the web view.
        assertEquals(app.backend.baseUrl() + "h5/activity/guide", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        js.getUserInfo()
        // The looper runs for 300 ms before the evaluated reply is read.
        app.settle(300)
        assertTrue(lastJs(web).startsWith("javascript:getUserInfo(") && lastJs(web).contains(user.nickname!!))
        js.getHeaders()
        app.settle(300)
        // The headers reply is JSON whose h_user_id equals the signed-in user's id.
        assertTrue(lastJs(web).contains("\"h_user_id\":\"${user.id}\""))
        // The string "1" must arrive at CourseGoodsStudyActivity as a Long extra of 1.
        js.toCourseGoodsDetails("1")
        val course = app.followStarted()
        assertTrue(course is CourseGoodsStudyActivity)
        assertEquals(1L, course!!.intent.getLongExtra("id", 0))
    }

    @Test
    fun j56_pageCacheAndOutsideLinksStayApartFromTheApp() {
        app.signIn()
        // The app's own login token is read first, so the test can show later that the page's
        // write didn't replace it.
        val token = getMmkv().decodeString("token")
        val (web, js) = openBridge()
        // A page that caches its own "token" gets it back and leaves the app's login token alone.
        js.setWebCacheData("""{"title":"token","content":"page-token"}""")
        js.getWebCacheData("""{"title":"token"}""")
        app.settle(300)
        // The cached value comes back quoted as a JSON string inside the javascript: call.
        assertEquals("javascript:getWebCacheData(\"page-token\");", lastJs(web))
        assertEquals(token, getMmkv().decodeString("token"))
        // A link to the page's own site stays in the web view; one to another site opens in the browser.
        val view = web.findViewById<WebView>(R.id.web_view)
        // Calls the installed WebViewClient with a hand-built main-frame GET request made with a
        // gesture. A true result means the client handled the URL itself instead of loading it in
        // the view.
        fun follow(url: String) = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertFalse(follow(app.backend.baseUrl() + "h5/activity/rules"))
        assertTrue(follow("https://www.example.org/"))
        // The outside link must have started an ACTION_VIEW intent for the same URL, taken from
        // the application shadow's queue of started activities.
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.example.org/", browser.action to browser.dataString)
    }

    @Test
    fun j56_visitorOnH5PageIsAskedToLogIn() {
        // Clearing MMKV and restarting the driver leaves no signed-in user, so the bridge call
        // must prompt instead of acting.
        getMmkv().clearAll()
        app.start()
        val (web, js) = openBridge()
        js.showLoginDialog()
        app.settle(300)
        assertTrue(app.texts(web).contains("登录后即可使用全部功能，是否前往登录？"))
        app.click(web, com.raltanor.libs_base.R.id.tv_dialog_sure)
        assertTrue(app.followStarted() is LoginActivity)
    }

    @Test
    fun j57_previewSwipesBetweenPictures() {
        app.signIn()
        val main = app.launch(MainActivity::class.java)
        // With two image URLs the title starts at 1/2. Moving the pager to index 1 must change it
        // to 2/2.
        CommonAction.toPreViewActivity(main, imgList = listOf(app.backend.baseUrl() + "files/a.png", app.backend.baseUrl() + "files/b.png"))
        val preview = app.followStarted() as PreviewActivity
        val title = preview.findViewById<TextView>(R.id.toolbar_title)
        assertEquals("1/2", title.text.toString())
        preview.findViewById<ViewPager2>(R.id.vp2_preview).currentItem = 1
        app.settle(300)
        assertEquals("2/2", title.text.toString())
        assertFalse(preview.isFinishing)
    }

    @Test
    fun j57_studyFileVideoAndHtmlPreviewsOpen() {
        app.signIn()
        val main = app.launch(MainActivity::class.java)
        // A single file shows 1/1 and the screen stays open.
        CommonAction.toStudyPreviewActivity(main, app.backend.baseUrl() + "files/a.png", "讲义", "马克思主义基本原理")
        val study = app.followStarted() as StudyPreviewActivity
        assertEquals("1/1", study.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertFalse(study.isFinishing)
        // The video is passed with one resolution entry, and its title must show on the player
        // screen.
        CommonAction.toVideoPlay(main, "第一章 导学", listOf(VideoResize("标清", "mp4", app.backend.baseUrl() + "files/v.mp4")))
        val video = app.followStarted() as VideoPlayActivity
        assertTrue(app.texts(video).contains("第一章 导学"))
        CommonAction.toShowHtmlContent(main, "<p>考试说明正文</p>", "考试说明")
        val html = app.followStarted() as ShowHtmlContentActivity
        // The first argument prints every text on the HTML screen if the assertion fails.
        assertTrue(app.texts(html).toString(), app.texts(html).containsAll(listOf("考试说明", "考试说明正文")))
    }

    @Test
    fun j57_emptyHtmlContentClosesWithMessage() {
        val main = app.launch(MainActivity::class.java)
        // An empty body makes ShowHtmlContentActivity finish at once and show the error toast.
        // This path runs without a sign-in.
        CommonAction.toShowHtmlContent(main, "", "考试说明")
        assertTrue(app.followStarted()!!.isFinishing)
        assertEquals("数据异常,请稍后再试", ShadowToast.getTextOfLatestToast())
    }
}
