/*
 * Exercises the study-tab flows under Robolectric through an AppDriver: daily sign-in, the study
 * rank, study logs, the subject library with its filters, the video-course store and bought
 * courses with their player and comments. Each test signs in, registers or enters as a visitor. It
 * then reaches a screen by clicking from MainActivity or by launching it directly. It checks shown
 * texts, view state, toasts, dialogs and the request paths recorded by the driver's backend. Some
 * tests first seed data by calling RetrofitClient.newService inside runBlocking. Helpers walk view
 * trees to find calendar day cells and rows by text. row lays a list out in a fixed 1080 by 1920
 * frame, so rows further down get views.
 */
package com.raltanor.raltanor.study

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.login.LoginActivity
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltanor.libs_base.net.StudyHomeMyMajorData
import com.raltanor.raltanor.postgraduate.common.studyLog.GSStudyLogActivity
import com.raltanor.raltanor.study.rank.StudyRankListActivity
import com.raltanor.raltanor.study.signIn.SignInAndClockInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.Intent
import android.view.KeyEvent
import android.widget.EditText
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.raltanor.biguo.BiGuoCourseListActivity
import com.raltanor.raltanor.common.activity.SearchContentActivity
import com.raltanor.raltanor.mine.studyLog.StudyLogActivity
import com.raltanor.raltanor.study.courseGoods.CourseGoodsStudyActivity
import com.raltanor.raltanor.study.myPurchases.MyPurchasesActivity
import com.raltanor.raltanor.study.subjectLibrary.SiftSubjectByMajorFragment
import com.raltanor.raltanor.study.subjectLibrary.SiftSubjectByRegionFragment
import com.raltanor.raltanor.study.subjectLibrary.SubjectLibraryActivity
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.study.courseGoods.videoPlayer.CourseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs J28–J33: daily sign-in, rank, study log, subject library, video-course store, bought courses. */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {
    /**
     * Each test instance starts its own driver, and tearDown stops it after every test.
     */
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    /**
     * Launches the main screen and settles for 2000 ms; callers sign in first when the test needs
     * an account.
     */
    private fun home(): MainActivity {
        val main = app.launch(MainActivity::class.java)
        app.settle(2000)
        return main
    }

    private fun TextView.str() = text.toString()

    /** The calendar's day cell showing [day] of the shown month. */
    private fun dayCell(calendar: CalendarView, day: Int): TextView {
        val out = mutableListOf<TextView>()
        fun walk(v: View) {
            if (v is TextView && v.tag is com.haibin.calendarview.Calendar && v.str() == "$day") out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(calendar)
        // single throws when no cell, or more than one cell, shows that day.
        return out.single()
    }

    @Test
    fun j28_signInMarksTodayAndCountsIt() {
        app.signIn()
        val main = home()
        app.click(main, R.id.iv_sign_in)
        // The cast fails if the started activity is not the sign-in screen.
        val sign = app.followStarted() as SignInAndClockInActivity
        val button = sign.findViewById<TextView>(R.id.rtv_sign_in)
        assertEquals("立即签到", button.str())
        // The total is read before signing, so the later checks can expect exactly one more.
        val before = sign.findViewById<TextView>(R.id.tv_total_clock).str().toInt()
        // Kept so the test can send a second sign-in from it further on.
        val stale = app.launch(SignInAndClockInActivity::class.java) // opened before signing in

        app.click(sign, R.id.rtv_sign_in)
        assertEquals("已签到", button.str())
        assertFalse(button.isEnabled)
        // The count rises by exactly one.
        assertEquals(before + 1, sign.findViewById<TextView>(R.id.tv_total_clock).str().toInt())
        assertTrue("the share card opens", org.robolectric.shadows.ShadowDialog.getShownDialogs()
                .any { it is com.raltanor.libs_base.dialog.CommonShareDialog && it.isShowing })
        // today is marked: once another day is selected, today's cell keeps the scheme colour
        val calendar = sign.findViewById<CalendarView>(R.id.calendarView)
        val today = LocalDate.now().dayOfMonth
        // Clicks day 1, or day 2 when today is the 1st, so today is no longer the selected cell.
        dayCell(calendar, if (today == 1) 2 else 1).performClick()
        assertEquals(sign.getColor(R.color.colorPrimary), dayCell(calendar, today).currentTextColor)

        // a second sign-in the same day (from the screen opened before) gets the server's message
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // Dialogs were dismissed first, so the click reaches the stale screen's button.
        app.click(stale, R.id.rtv_sign_in)
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast())
        // coming back the same day: already signed, the button stays off and the total is counted once
        val again = app.launch(SignInAndClockInActivity::class.java)
        assertEquals("已签到", again.findViewById<TextView>(R.id.rtv_sign_in).str())
        // The total still shows a single increase after the duplicate attempt.
        assertEquals(before + 1, again.findViewById<TextView>(R.id.tv_total_clock).str().toInt())
    }

    @Test
    fun j28_visitorIsAskedToLogInForSignInAndRank() {
        val login = app.launch(LoginActivity::class.java)
        app.click(login, R.id.tv_login_visitor)
        // Visitor entry gets three seconds of settling before the main screen is followed.
        app.settle(3000)
        val main = app.followStarted() as MainActivity
        app.settle(2000)
        app.click(main, R.id.iv_sign_in)
        // The sign-in icon shows a login prompt, and its confirm button opens the login screen.
        assertTrue(app.texts(main).contains("登录后即可使用全部功能，是否前往登录？"))
        app.click(main, com.raltanor.libs_base.R.id.tv_dialog_sure)
        assertEquals(LoginActivity::class.java, app.followStarted()!!.javaClass)
    }

    @Test
    fun j29_rankCountsTheStudyRecordedAndShowsMyRow() {
        app.signIn()
        kotlinx.coroutines.runBlocking {
            // Seeds 600 seconds of study (type 12), starting now in epoch seconds. That is the 10
            // minutes the rank row must show at least.
            RetrofitClient.newService.recordStudyLog(mapOf("batch_number" to "r1", "start_time" to System.currentTimeMillis() / 1000,
                    "study_time" to 600, "type" to 12, "title" to "第1课时.mp4", "subtitle" to ""))
        }
        val main = home()
        app.click(main, R.id.fl_study_rank)
        val rank = app.followStarted() as StudyRankListActivity
        assertTrue(app.texts(rank).containsAll(listOf("日榜", "月榜", "林晓")))
        // my own row: ranked, with the minutes studied today (10 or more)
        assertEquals("林晓", rank.findViewById<TextView>(R.id.tv_study_rank_name).str())
        assertTrue(rank.findViewById<TextView>(R.id.tv_study_rank_serial).str().toInt() >= 1)
        // The 分钟 suffix is removed before parsing, and toInt throws if anything else is left.
        assertTrue(rank.findViewById<TextView>(R.id.tv_study_rank_time).str().removeSuffix("分钟").toInt() >= 10)
    }

    @Test
    fun j29_rankPagesKeepTheirRowsWhenRecreated() {
        // five visitors study today, so rows show below the podium of three
        repeat(5) {
            kotlinx.coroutines.runBlocking {
                // Each round logs in a new visitor and saves that session. The session then
                // records 60 seconds under batch v0 to v4, so five separate users have study
                // today.
                com.raltanor.raltanor.login.saveLoginData(RetrofitClient.newService.visitorLogin(emptyMap()).data!!, true)
                RetrofitClient.newService.recordStudyLog(mapOf("batch_number" to "v$it", "start_time" to System.currentTimeMillis() / 1000,
                        "study_time" to 60, "type" to 12, "title" to "第1课时.mp4", "subtitle" to ""))
            }
        }
        app.signIn()
        // Built with Robolectric's ActivityController rather than the driver, so the activity can
        // be recreated.
        val rank = org.robolectric.Robolectric.buildActivity(StudyRankListActivity::class.java).setup()
        app.settle()
        rank.recreate() // e.g. on rotation: the pager shows the pages it restored
        app.settle()
        val rows = rank.get().findViewById<RecyclerView>(R.id.rv_study_rank_list).adapter!!.itemCount
        // The controller is paused, stopped and destroyed before the assertion, so teardown also
        // runs when the count is zero.
        rank.pause().stop().destroy()
        assertTrue(rows > 0)
    }

    @Test
    fun j30_studyTabOpensTheEducationLogWhenBothKindsAreBought() {
        app.signIn()
        val main = home()
        // the seed account has postgraduate cards and education products: each visit opens the education log
        repeat(4) {
            app.click(main, R.id.rb_home)
            app.click(main, R.id.rb_study)
            app.click(main, R.id.rl_study_log)
            assertEquals(StudyLogActivity::class.java, app.followStarted()!!.javaClass)
        }
    }

    @Test
    fun j30_studyTabHoldsOnlyTheCallersCardsAndPurchases() {
        // a new account registered through 立即注册: no cards, no purchases, the empty card instead
        val phone = "13700009102"
        val login = app.launch(LoginActivity::class.java)
        app.click(login, R.id.tv_to_register)
        val register = app.followStarted()!!
        app.type(register, R.id.et_phone, phone)
        // Settles 500 ms after the phone is typed, before the image code for that phone is read
        // from the backend.
        app.settle(500)
        // The image and SMS codes come from the test backend's record for this phone. The !! fails
        // if none was issued.
        app.type(register, R.id.et_img_code, app.backend.lastImageCode(phone)!!)
        app.click(register, R.id.tv_get_phone_code)
        app.type(register, R.id.et_phone_code, app.backend.lastSmsCode(phone)!!)
        register.findViewById<CompoundButton>(R.id.ck_agree_check).isChecked = true
        app.click(register, R.id.rtv_next)
        val setPassword = app.followStarted()!!
        app.type(setPassword, R.id.et_id_password, "newpass88")
        app.click(setPassword, R.id.rtv_confirm)
        // Passes the set-password screen's result back to the register screen.
        app.returnResult(register, setPassword)
        val mine = app.followStarted() as MainActivity
        app.click(mine, R.id.rb_study)
        // single fails unless exactly one HomeStudyFragment is attached.
        val study = mine.supportFragmentManager.fragments.single { it is HomeStudyFragment }.requireView()
        assertTrue(study.findViewById<View>(R.id.rll_empty_study_major).isShown && !study.findViewById<View>(R.id.rv_study_major_course).isShown)
        val shown = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) shown += v.str()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(study)
        // No shown text may end in 班, the ending of the seeded course goods names. On failure the
        // message lists every shown text.
        assertTrue(shown.toString(), shown.contains("添加课程") && shown.none { it.endsWith("班") })

        // 10000002 holds postgraduate cards only: its 学习日志 is the postgraduate log
        app.signIn("10000002", "exam2024")
        val main = home()
        app.click(main, R.id.rb_study)
        val cards = (main.findViewById<RecyclerView>(R.id.rv_study_major_course).adapter as BaseQuickAdapter<*, *>).data
        // Both cards in the adapter must have type 2.
        assertEquals(listOf(2, 2), cards.map { (it as StudyHomeMyMajorData).type })
        // the list shows, though the empty card showed before
        assertTrue(main.findViewById<View>(R.id.rv_study_major_course).isShown)
        assertFalse(main.findViewById<View>(R.id.rll_empty_study_major).isShown)
        app.click(main, R.id.rl_study_log)
        assertEquals(GSStudyLogActivity::class.java, app.followStarted()!!.javaClass)
    }

    /** Clicks the row (the nearest clickable parent) that shows [text]. */
    private fun clickText(activity: Activity, text: String) = clickText(activity.window.decorView, text)

    /**
     * Collects every shown TextView with exactly this text and takes the first in tree order. It
     * then climbs to the nearest view with a click listener. first throws NoSuchElementException
     * on no match. A climb with no listener up to the root hits a non-View parent, and the cast
     * throws.
     */
    private fun clickText(root: View, text: String) {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.str() == text) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        var v: View = found.first()
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        app.settle()
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun j30_studyLogShowsTheDayPicked() {
        app.signIn()
        kotlinx.coroutines.runBlocking {
            // 180 seconds of seeded study show as 时长:3分钟.
            RetrofitClient.newService.recordStudyLog(mapOf("batch_number" to "b1", "start_time" to System.currentTimeMillis() / 1000,
                    "study_time" to 180, "type" to 12, "title" to "第1课时.mp4", "subtitle" to ""))
        }
        val log = app.launch(StudyLogActivity::class.java)
        assertTrue(app.texts(log).toString(), app.texts(log).containsAll(listOf("视频学习 第1课时", "时长:3分钟")))

        // pick May of last year in the date picker: the calendar goes there and a day of it is empty
        val year = LocalDate.now().year - 1
        // The toolbar title opens the date picker.
        app.click(log, com.raltanor.libs_base.R.id.toolbar_title)
        val picker = app.latestDialog() as com.raltanor.libs_base.picker.DatePickerDialog
        // Sets the picker to 1 May of last year; confirming moves the calendar to that month.
        picker.pickerView.setDefaultValue(DateEntity.target(year, 5, 1))
        app.click(log, com.raltanor.libs_base.R.id.tv_picker_confirm)
        // The title shows that year followed by 年5月.
        assertEquals("${year}年5月", log.findViewById<TextView>(com.raltanor.libs_base.R.id.toolbar_title).str())
        // Day 3 of that month has no record.
        dayCell(log.findViewById(R.id.calendarView), 3).performClick()
        app.settle()
        assertTrue(app.texts(log).contains("今日没有学习哦～"))
        assertTrue(app.backend.requests().contains("api/v1/custom/studyLog"))
    }

    @Test
    fun j31_subjectLibrarySearch() {
        app.signIn()
        val main = home()
        app.click(main, R.id.tv_main_major_course)
        val library = app.followStarted() as SubjectLibraryActivity
        assertTrue(app.texts(library).toString(), app.texts(library).contains("马克思主义基本原理精讲班"))

        fun search(words: String): List<String> {
            // Each call opens a new search screen from the library and types the words. It then
            // sends Enter down and up.
            app.click(library, R.id.rfl_search)
            val search = app.followStarted() as SearchContentActivity
            val input = search.findViewById<EditText>(R.id.et_search_content)
            input.setText(words)
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            // The search screen must finish itself; returnResult then hands its result to the
            // library before the library's texts are read.
            assertTrue(search.isFinishing)
            app.returnResult(library, search)
            return app.texts(library)
        }
        // Nothing matches, so the empty page shows.
        assertTrue(search("高等数学").contains("暂无商品"))
        // found after a search that found nothing: the goods alone, the empty page gone
        val texts = search(" 英语 ")
        assertTrue(texts.toString(), texts.contains("大学英语精讲班") && !texts.contains("马克思主义基本原理精讲班") && !texts.contains("暂无商品"))
        assertEquals("英语", library.findViewById<TextView>(R.id.tv_search_text).str())
    }

    @Test
    fun j32_videoCourseStoreListsCourses() {
        app.signIn()
        val main = home()
        app.click(main, R.id.tv_main_video_course)
        val store = app.followStarted() as BiGuoCourseListActivity
        val texts = app.texts(store)
        assertTrue(texts.toString(), texts.containsAll(listOf("课程列表", "马克思主义基本原理精讲班", "已购买")))
        assertTrue(app.backend.requests().contains("marketing/api/v1/beegoProduct/category"))
    }

    /** Row [i] of [rv], scrolled to on a phone-sized frame (as a person scrolls to it), and its shown texts. */
    private fun row(rv: RecyclerView, i: Int): Pair<View, List<String>>? {
        // scrollToPosition only records the target. Measuring at exactly 1080 wide and at most
        // 1920 tall, then laying out at the measured height, makes the list bind rows around i
        // without a window pass. Returns null if position i still has no view holder.
        rv.scrollToPosition(i)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        val v = rv.findViewHolderForAdapterPosition(i)?.itemView ?: return null
        val out = mutableListOf<String>()
        fun walk(x: View) {
            if (x is TextView && x.isShown) out += x.str()
            if (x is ViewGroup) for (k in 0 until x.childCount) walk(x.getChildAt(k))
        }
        walk(v)
        return v to out
    }

    /**
     * Visits every adapter position in turn, so rows beyond one frame are bound one after another.
     * A row that gets no view adds nothing.
     */
    private fun listTexts(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).flatMap { row(rv, it)?.second ?: emptyList() }

    private fun tapInList(rv: RecyclerView, text: String) {
        // first throws NoSuchElementException if no row shows the text.
        val i = (0 until rv.adapter!!.itemCount).first { row(rv, it)?.second?.contains(text) == true }
        // The row is laid out again because the scan has moved the list; clickText then searches
        // only inside that row's view.
        clickText(row(rv, i)!!.first, text)
    }

    @Test
    fun j31_regionAndMajorNarrowTheGoods() {
        app.signIn()
        val library = app.launch(SubjectLibraryActivity::class.java)
        // The subtitle image opens the filter pages.
        app.click(library, R.id.toolbar_subtitle_image)
        // single fails unless exactly one fragment of that class is attached.
        fun page(cls: Class<*>) = library.supportFragmentManager.fragments.single { cls.isInstance(it) }.requireView()
        val region = page(SiftSubjectByRegionFragment::class.java)
        // Picks 天河区 and level 1 inside their containers, then confirms the region page.
        clickText(region.findViewById<View>(R.id.fl_region), "天河区")
        clickText(region.findViewById<View>(R.id.fl_layer), "1")
        region.findViewById<View>(R.id.rtv_confirm).performClick()
        app.settle()
        // 天河区 at level 1 offers 汉语言文学 alone; picked, its goods alone are listed
        val majors = page(SiftSubjectByMajorFragment::class.java)
        val offered = listTexts(majors.findViewById(R.id.rv_sift_major))
        // The major list offers 汉语言文学 and leaves out 行政管理.
        assertTrue(offered.toString(), offered.contains("汉语言文学") && !offered.contains("行政管理"))
        tapInList(majors.findViewById(R.id.rv_sift_major), "汉语言文学")
        majors.findViewById<View>(R.id.rtv_confirm).performClick()
        app.settle()
        // The library list now holds only that major's goods.
        val goods = listTexts(library.findViewById(R.id.rv_subject_library))
        assertTrue(goods.toString(), goods.contains("马克思主义基本原理精讲班") && !goods.contains("大学英语精讲班"))
    }

    @Test
    fun j32_storeCategoryPickedNarrowsTheCourses() {
        app.signIn()
        val store = app.launch(BiGuoCourseListActivity::class.java)
        app.click(store, R.id.tv_sift_course)
        // The sift panel is a popup window, so its content view comes from the shadow
        // application's latest popup.
        val sift = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        tapInList(sift.findViewById(R.id.rv_right), "大学英语") // a third-level category under 公共课/外语
        sift.findViewById<View>(R.id.rtv_confirm).performClick()
        app.settle()
        val goods = listTexts(store.findViewById(R.id.rv_list))
        assertTrue(goods.toString(), goods.contains("大学英语精讲班") && !goods.contains("马克思主义基本原理精讲班"))
    }

    @Test
    fun j32_boughtStoreCourseOpensItsStudyPageWithMyToken() {
        app.signIn()
        val mine = app.launch(MyPurchasesActivity::class.java) // 网课 first
        clickText(mine, "马克思主义基本原理精讲班")
        // The tap starts an activity whose url extra must be under the backend's h5/ path and
        // carry a token query.
        val url = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("url")!!
        assertTrue(url, url.startsWith(app.backend.baseUrl() + "h5/") && url.contains("?token="))
    }

    @Test
    fun j33_openBoughtCourseFromMyCourses() {
        app.signIn()
        // Opens the purchases screen with a position extra of 3.
        val mine = app.launch(MyPurchasesActivity::class.java, Intent().putExtra("position", 3))
        clickText(mine, "马克思主义基本原理精讲班")
        val course = app.followStarted() as CourseGoodsStudyActivity
        app.settle(2000)
        // bought: the button offers a comment (not "去购买") and the comment tab counts the reviews
        val texts = app.texts(course)
        // The bought course screen shows the title, the tabs and a review count of 2.
        assertTrue(texts.toString(), texts.containsAll(listOf("马克思主义基本原理精讲班", "王明远", "课程安排", "评论", "评价(2)")))
        assertFalse(texts.contains("去购买"))
        // the other bought course opens as itself (its goods' name)
        assertEquals("大学英语精讲班", openCourse(2).findViewById<TextView>(R.id.tv_course_title).str())
    }

    /** A bought course's study screen, on a phone-sized screen (the lessons sit below the 200dp player). */
    private fun openCourse(id: Long): CourseGoodsStudyActivity {
        // Launches the study screen with the course id in the id extra, then settles 2000 ms.
        val course = app.launch(CourseGoodsStudyActivity::class.java, Intent().putExtra("id", id))
        app.settle(2000)
        return course
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun j33_playALessonAndTheStudyLogFollows() {
        app.signIn()
        val course = openCourse(1)
        val lessons = course.findViewById<RecyclerView>(R.id.rv_course_goods_arrangement)
        assertTrue(app.texts(course).containsAll(listOf("第1课时", "第2课时")))
        // Clicks the second child view of the lesson list; this is a child index, not an adapter
        // position.
        lessons.getChildAt(1).performClick()
        app.settle()
        val player = course.findViewById<CourseVideoPlayer>(R.id.video_player)
        // The player's first-start view starts playback, and the state must then be playing.
        player.firstStartView!!.performClick()
        app.settle()
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.currentState)
        // Seventy seconds of main-looper time pass while the lesson plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70))

        // leaving the screen keeps the lesson's position and sends the study time
        app.stop()
        // The cached play time under key "2" must reach at least 60_000 after 70 seconds of looper
        // time.
        assertTrue(CommonAction.getCachePlayTime("2") >= 60_000)
        assertTrue(app.backend.requests().contains("api/v1/custom/recordStudyLog"))
        val log = app.launch(StudyLogActivity::class.java)
        // The 70 seconds played show in the log as 时长:1分钟.
        assertTrue(app.texts(log).toString(), app.texts(log).containsAll(listOf("视频学习 马克思主义基本原理精讲班", "时长:1分钟")))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun j33_commentOnABoughtCourseIsListed() {
        app.signIn()
        val course = openCourse(2)
        app.click(course, R.id.rtv_course_goods_btn)
        val dialog = app.latestDialog()!!
        dialog.findViewById<EditText>(com.raltanor.libs_base.R.id.et_live_send_comments).setText("讲得清楚，例题实用")
        // Sets 4 stars before confirming the comment.
        dialog.findViewById<android.widget.RatingBar>(com.raltanor.libs_base.R.id.rb_live_comments).rating = 4f
        app.click(course, com.raltanor.libs_base.R.id.tv_live_send_comments_confirm)
        app.settle()
        assertTrue(app.latestDialog() == null)
        // The dialog has closed and the button now reads 编辑评论.
        assertEquals("编辑评论", course.findViewById<TextView>(R.id.rtv_course_goods_btn).str())

        // the comment tab: the score follows (5, 4 and now 4 stars) and the comment heads the list
        course.findViewById<TabLayout>(R.id.tab_layout_course_goods_study).getTabAt(2)!!.select()
        app.settle()
        assertTrue(app.texts(course).containsAll(listOf("4.3", "共3人参与评分")))
        // Scrolls to adapter position 1 and settles, so that row is bound before the texts are
        // read.
        course.findViewById<RecyclerView>(R.id.rv_comments_list).scrollToPosition(1)
        app.settle()
        assertTrue(app.texts(course).toString(), app.texts(course).containsAll(listOf("林晓", "讲得清楚，例题实用")))
        assertTrue(app.backend.requests().contains("marketing/api/v1/smallClassComment/add"))

        // opened again, 编辑评论 opens my comment for editing
        val again = openCourse(2)
        // On a freshly opened screen, the button opens the dialog with the saved text already
        // filled in.
        app.click(again, R.id.rtv_course_goods_btn)
        assertEquals("讲得清楚，例题实用", app.latestDialog()!!.findViewById<EditText>(com.raltanor.libs_base.R.id.et_live_send_comments).str())
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun j33_editedCommentReplacesMine() {
        app.signIn()
        val course = openCourse(2)
        // The first confirm saves a short comment.
        app.click(course, R.id.rtv_course_goods_btn)
        app.latestDialog()!!.findViewById<EditText>(com.raltanor.libs_base.R.id.et_live_send_comments).setText("讲得清楚")
        app.click(course, com.raltanor.libs_base.R.id.tv_live_send_comments_confirm)
        app.settle()
        // 编辑评论 changes my comment; it is not sent as a second one
        val again = openCourse(2)
        app.click(again, R.id.rtv_course_goods_btn)
        // Replaces the text on the reopened screen; confirming must send the edit request.
        app.latestDialog()!!.findViewById<EditText>(com.raltanor.libs_base.R.id.et_live_send_comments).setText("讲得清楚，例题实用")
        app.click(again, com.raltanor.libs_base.R.id.tv_live_send_comments_confirm)
        app.settle()
        assertTrue(app.backend.requests().contains("marketing/api/v1/smallClassComment/edit"))
        app.click(openCourse(2), R.id.rtv_course_goods_btn)
        // A third opening shows the edited text.
        assertEquals("讲得清楚，例题实用", app.latestDialog()!!.findViewById<EditText>(com.raltanor.libs_base.R.id.et_live_send_comments).str())
    }
}
