/*
 * Checks the home tab's entries and the commonweal tab by driving MainActivity and the screens it
 * opens under Robolectric, with AppDriver supplying the backend and sign-in. Most tests start from
 * signedInMain and click a view. They then read the next started intent from the application
 * shadow, or follow it into the started activity, and assert on its class, extras, texts or the
 * backend requests seen. Visitor tests write is_visitor to MMKV directly. The question tests count
 * requests before and after, to prove that refused input never reaches answeringQuestion/add.
 */
package com.raltanor.raltanor.home

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.webView.WebViewActivity
import com.raltanor.raltanor.commonweal.activities.PublicWelfareActivitiesActivity
import com.raltanor.raltanor.community.details.CommunityDetailsActivity
import com.raltanor.raltanor.home.hot.HomeHotCommunityActivity
import com.raltanor.raltanor.home.studentsAnswerQuestions.StudentAnswerQuestionAddActivity
import com.raltanor.raltanor.home.studentsAnswerQuestions.StudentAnswerQuestionsSearchActivity
import com.raltanor.raltanor.home.studentsAnswerQuestions.StudentsAnswerQuestionsActivity
import com.raltanor.raltanor.home.studentsAnswerQuestions.StudentsAnswerQuestionsDetailsActivity
import com.raltanor.raltanor.live.LiveGoodsActivity
import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.raltanor.study.courseGoods.CourseGoodsListActivity
import com.raltanor.raltanor.study.rank.StudyRankListActivity
import com.raltanor.raltanor.study.signIn.SignInAndClockInActivity
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Home tab (J14–J18) and Commonweal tab (J44), driven from MainActivity after a sign-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    /**
     * Writes is_visitor false after signing in, then lets the home page settle for 2500 ms before
     * the tests click.
     */
    private fun signedInMain(): MainActivity {
        app.signIn()
        getMmkv().encode("is_visitor", false)
        return app.launch(MainActivity::class.java).also { app.settle(2500) }
    }

    /**
     * Takes the next intent the application started, or null when there is none. Each call
     * consumes one intent.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The shown TextView holding [text], first match in view order. */
    private fun findText(root: View, text: String): TextView? {
        // Unlike the community helper, this one also matches EditTexts.
        if (!root.isShown) return null
        if (root is TextView && root.text.toString().contains(text)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks the list row (or else the nearest clickable parent) that shows [text]. */
    private fun clickText(activity: Activity, text: String) {
        var v: View = findText(activity.window.decorView, text) ?: error("no \"$text\" in ${app.texts(activity)}")
        // Climbs while the parent is a View but not a RecyclerView and the current view has no
        // click listener. It stops at the first clickable view or at the row root, whichever comes
        // first.
        while (v.parent is View && v.parent !is RecyclerView && !v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        app.settle()
    }

    @Test
    fun j14_bannerOpensItsPage() {
        val main = signedInMain()
        // the ads: the popup over the page with its picture, the floating one on the home page
        assertNotNull(app.latestDialog()!!.findViewById<android.widget.ImageView>(R.id.iv_ad_img).drawable)
        assertTrue(main.findViewById<View>(R.id.fl_float_ad).isShown)
        val banner = main.findViewById<Banner<*, *>>(R.id.home_banner)
        assertEquals(View.VISIBLE, banner.visibility)
        // The banner item on show is clicked through the ViewPager2's internal RecyclerView, its
        // first child.
        val pager = banner.viewPager2
        val rv = pager.getChildAt(0) as RecyclerView
        rv.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        app.settle()
        val web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.endsWith("h5/activity/guide"))
        assertEquals("自考备考指南", web.getBundleExtra("web_view_data")!!.getString("title"))
    }

    @Test
    fun j15_courseTagListsItsGoods() {
        val main = signedInMain()
        assertTrue(app.texts(main).contains("热门课程"))
        var row: View = findText(main.window.decorView, "热门课程")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        // The row holding 热门课程 is found by climbing to the RecyclerView's child, then its course
        // area is clicked. The list must open for tag id 1.
        row.findViewById<View>(R.id.fl_study_my_course).performClick()
        val list = app.followStarted() as CourseGoodsListActivity
        assertEquals(1L, list.intent.getLongExtra("id", 0))
        app.settle()
        assertTrue(app.backend.requests().contains("marketing/api/v1/productCate/listByProductCateId"))
        assertTrue(app.texts(list).contains("马克思主义基本原理精讲班"))
        // single() requires exactly one resumed fragment.
        val page = list.supportFragmentManager.fragments.single { it.isResumed }.requireView() // not the next tag's page beside it
        assertNull(findText(page, "高等数学精讲班")) // a goods of the other tag
        clickText(list, "马克思主义基本原理精讲班")
        val details = nextStarted()
        assertEquals(WebViewActivity::class.java.name, details.component!!.className)
        assertEquals("1", details.getBundleExtra("web_view_data")!!.getString("id"))
    }

    @Test
    fun j16_questionIsPostedThenListedAndOpened() {
        signedInMain()
        // The full nanoTime suffix makes the question unique for the later list lookup.
        val question = "第五章的例题怎么理解？${System.nanoTime()}"
        val add = app.launch(StudentAnswerQuestionAddActivity::class.java)
        add.findViewById<EditText>(R.id.et_answer_question).setText(question)
        app.click(add, R.id.rtv_answer_question_submit)
        app.settle()
        assertTrue(app.texts(add).contains("提交成功"))
        app.click(add, com.raltanor.libs_base.R.id.tv_dialog_sure)
        assertTrue(add.isFinishing)

        val list = app.launch(StudentsAnswerQuestionsActivity::class.java)
        app.settle()
        assertTrue(app.texts(list).any { it.contains(question) })
        clickText(list, question)
        val details = app.followStarted() as StudentsAnswerQuestionsDetailsActivity
        app.settle()
        assertTrue(app.texts(details).contains(question))
        // A new question starts with no replies.
        assertTrue(app.texts(details).contains("回复 0"))
    }

    @Test
    fun j16_askerMarksTheirAnsweredQuestionSolved() {
        signedInMain()
        val list = app.launch(StudentsAnswerQuestionsActivity::class.java)
        app.settle()
        clickText(list, "本章重点在于理解基本概念")
        val details = app.followStarted() as StudentsAnswerQuestionsDetailsActivity
        app.settle()
        val rv = details.findViewById<RecyclerView>(R.id.rv_comment_list)
        // Measures the comment list 1080 px wide with unbounded height, so more rows than the
        // screen holds can lay out and be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertTrue(app.texts(details).contains("回复 2"))
        assertTrue(details.findViewById<View>(R.id.rtv_ask).isShown)
        app.click(details, R.id.rtv_resolved)
        val again = app.launch(StudentsAnswerQuestionsActivity::class.java)
        app.settle()
        var row: View = findText(again.window.decorView, "本章重点在于理解基本概念")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        assertNotNull(findText(row, "已解决"))
    }

    @Test
    fun j16_emptyOrShortQuestionIsRefused() {
        app.signIn()
        val add = app.launch(StudentAnswerQuestionAddActivity::class.java)
        val before = app.backend.requests().count { it.endsWith("answeringQuestion/add") }
        app.click(add, R.id.rtv_answer_question_submit)
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast())
        // Two spaces on each side around two characters: the untrimmed length of 6 would pass a
        // 5-character minimum, so the refusal shows the text is trimmed to 2 before it is counted.
        add.findViewById<EditText>(R.id.et_answer_question).setText("  问题  ")
        app.click(add, R.id.rtv_answer_question_submit)
        assertEquals("内容最少5个字哦!", ShadowToast.getTextOfLatestToast())
        assertEquals(before, app.backend.requests().count { it.endsWith("answeringQuestion/add") })
        assertFalse(add.isFinishing)
    }

    @Test
    fun j16_questionWithAFailedImageIsPostedOnTheNextSubmit() {
        app.signIn()
        val add = app.launch(StudentAnswerQuestionAddActivity::class.java)
        add.findViewById<EditText>(R.id.et_answer_question).setText("第五章的图表怎么看？")
        val picture = app.picture(add, "question.png")
        // The upload base URL points at an unreachable local port, so the image upload fails.
        getMmkv().encode("cha_mi_url", "http://127.0.0.1:1/") // the network is down while it uploads
        add.findViewById<MaskProgressLayout>(R.id.mplImageList).addImagesPathStartUpload(listOf(picture.path))
        app.click(add, R.id.rtv_answer_question_submit)
        // Calls app.start() again before resubmitting. The second submit must end in 提交成功.
        app.start()
        app.click(add, R.id.rtv_answer_question_submit)
        app.settle()
        assertTrue(app.texts(add).toString(), app.texts(add).contains("提交成功"))
    }

    @Test
    fun j16_searchAfterAnEmptyOneShowsItsQuestions() {
        app.signIn()
        val search = app.launch(StudentAnswerQuestionsSearchActivity::class.java)
        val et = search.findViewById<EditText>(R.id.et_search_content)
        // An empty search comes first and a matching one second. Only the Enter key-up is sent
        // here.
        for (word in listOf("没有这样的问题", "基本概念")) {
            et.setText(word)
            et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            app.settle()
        }
        assertTrue(app.texts(search).any { it.contains("本章重点在于理解基本概念") })
    }

    @Test
    fun j17_hotActivitiesListOpensPost() {
        val main = signedInMain()
        app.click(main, R.id.fl_hot_activity)
        val hot = app.followStarted() as HomeHotCommunityActivity
        assertEquals(1, hot.intent.getIntExtra("type", 0))
        app.settle()
        clickText(hot, "五月学习打卡活动")
        val post = nextStarted()
        assertEquals(CommunityDetailsActivity::class.java.name, post.component!!.className)
        assertEquals("card1", post.getStringExtra("community_id"))
        // Launches the details screen from the captured intent to check that it loads the post.
        val details = app.launch(CommunityDetailsActivity::class.java, post)
        app.settle()
        assertTrue(app.texts(details).any { it.contains("今天完成了第三章的练习") })
    }

    @Test
    fun j18_shortcutsOpenTheirPages() {
        val main = signedInMain()
        // Each shortcut is clicked and its intent checked in turn. nextStarted consumes intents
        // one at a time, so each check sees its own.
        for ((id, cls) in listOf(R.id.iv_sign_in to SignInAndClockInActivity::class.java,
                R.id.fl_study_rank to StudyRankListActivity::class.java,
                R.id.tv_main_live_course to LiveGoodsActivity::class.java)) {
            app.click(main, id)
            assertEquals(cls.name, nextStarted()?.component?.className)
        }
    }

    @Test
    fun j18_visitorIsAskedToLogIn() {
        getMmkv().encode("is_visitor", true)
        val main = app.launch(MainActivity::class.java)
        app.settle(2500)
        app.click(main, R.id.iv_sign_in)
        assertTrue(app.texts(main).contains("登录后即可使用全部功能，是否前往登录？"))
        // The visitor prompt shows, and no activity was started.
        assertNull(nextStarted())
        // Writes the flag back at the end, so the stored visitor state doesn't stay set.
        getMmkv().encode("is_visitor", false)
    }

    @Test
    fun j18_visitorWhoLogsInFromThePromptGetsTheEntries() {
        val visitor = app.launch(LoginActivity::class.java)
        app.click(visitor, R.id.tv_login_visitor)
        val main = app.followStarted() as MainActivity
        app.settle(2500)
        app.click(main, R.id.tv_main_students_answer_questions)
        app.click(main, com.raltanor.libs_base.R.id.tv_dialog_sure)
        val login = app.followStarted() as LoginActivity
        // The agreement box is checked before the login is submitted.
        login.findViewById<CompoundButton>(R.id.ck_agree_check).isChecked = true
        app.type(login, R.id.et_id, "10000002")
        app.type(login, R.id.et_id_password, "exam2024")
        app.click(login, R.id.rtv_login)
        val toMain = nextStarted()
        // MainActivity is singleTask: unless the intent clears the task, the running one receives it
        val after = if (toMain.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) app.launch(MainActivity::class.java, toMain)
            else main.also { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, it, "onNewIntent", ClassParameter.from(Intent::class.java, toMain)) }
        app.settle(2500)
        // The same entry must now open StudentsAnswerQuestionsActivity instead of the prompt.
        app.click(after, R.id.tv_main_students_answer_questions)
        assertEquals(StudentsAnswerQuestionsActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun j44_commonwealNewsOpen() {
        val main = signedInMain()
        app.click(main, R.id.rb_commonweal)
        app.settle()
        assertTrue(app.backend.requests().contains("marketing/api/v1/publicWelfare/list"))
        // The commonweal fragment is looked up directly under the activity's fragment manager.
        val fragment = main.supportFragmentManager.fragments.first { it is com.raltanor.raltanor.commonweal.CommonwealFragment }
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv_public_welfare_information)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertNotNull(findText(row, "2024年自考报名时间汇总"))
        row.performClick()
        app.settle()
        val web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("1", web.getBundleExtra("web_view_data")!!.getString("id"))
        // The news item opens WebViewActivity with its id, at a URL under the backend's h5/ path.
        assertTrue(web.getStringExtra("url")!!.startsWith(app.backend.baseUrl() + "h5/"))
    }

    @Test
    fun j44_commonwealActivitiesOpenWithoutAPortrait() {
        // nobody signed in yet: no user info, so no portrait for the avatar rows
        val activities = app.launch(PublicWelfareActivitiesActivity::class.java)
        // The list must still load its section title and an activity row when there is no
        // portrait.
        assertTrue(app.texts(activities).contains("公益资讯"))
        assertTrue(app.texts(activities).any { it.contains("达州固军镇白羊学校公益募捐活动") })
    }
}
