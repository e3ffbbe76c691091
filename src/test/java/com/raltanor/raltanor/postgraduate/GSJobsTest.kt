/*
 * Robolectric tests that drive the postgraduate screens the way a user would, through the shared
 * AppDriver: sign in, launch GSHomeActivity for course 1, click views, follow each newly started
 * activity and hand results back to the caller. Checks read the texts on screen and the request
 * paths the test backend recorded. The helpers build on each other: home signs in and launches the
 * home, courseRoom and bankDetails start from home, and clickRow and tapRow find a list row by its
 * text. A driver is started when each test instance is built and stopped after that test.
 */
package com.raltanor.raltanor.postgraduate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.R
import com.raltanor.raltanor.postgraduate.common.collect.GSCourseCollectActivity
import com.raltanor.raltanor.postgraduate.common.note.GSAddNoteOrDetailsActivity
import com.raltanor.raltanor.postgraduate.common.note.GSNoteListActivity
import com.raltanor.raltanor.postgraduate.common.studyLog.GSStudyLogActivity
import com.raltanor.raltanor.postgraduate.course.GSCourseActivity
import com.raltanor.raltanor.postgraduate.wrongExercise.GSWrongExerciseActivity
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.raltanor.raltanor.postgraduate.common.errorCorrecting.GSErrorCorrectingActivity
import com.raltanor.raltanor.postgraduate.common.test.GSTestDetailsActivity
import com.raltanor.raltanor.postgraduate.course.fragment.GSCourseLiveFragment
import com.raltanor.raltanor.postgraduate.course.fragment.GSCourseVideoFragment
import com.google.android.material.tabs.TabLayout
import com.talkfun.sdk.HtSdk
import com.raltanor.raltanor.postgraduate.questionBank.GSQuestionBankDetailsActivity
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Jobs J45–J48: the postgraduate (GS) screens, from GSHomeActivity as the study card opens it. */
@RunWith(RobolectricTestRunner::class)
class GSJobsTest {
    /**
     * Started at construction, so every test method begins with its own running driver and
     * backend.
     */
    private val app = AppDriver().start()

    /**
     * Stops the driver after each test, so the next test starts from a fresh one.
     */
    @After
    fun tearDown() = app.stop()

    /** GSHomeActivity as the Study tab's postgraduate card (type 2) starts it. */
    private fun home(account: String = "10000001", password: String = "study2024"): GSHomeActivity {
        // Signing in comes before the launch, so the home screen loads the account's own data.
        app.signIn(account, password)
        return app.launch(GSHomeActivity::class.java, Intent().putExtra("gs_course_id", 1L))
    }

    /**
     * Clicks the view [id] in [from] and returns the activity that click started; the !! fails the
     * test at once if no activity was started.
     */
    private fun open(from: Activity, id: Int): Activity {
        app.click(from, id)
        return app.followStarted()!!
    }

    /** Clicks the list row (a RecyclerView's child) that shows [text]. */
    private fun clickRow(activity: Activity, text: String) {
        // Depth-first search in child order that returns the first match and skips any view that
        // is not shown, so rows hidden in folded groups or on other tabs are not found; the text
        // is trimmed before it is compared.
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString().trim() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The error message lists the screen's texts, so a failed lookup shows what was on screen
        // instead.
        var v: View = find(activity.window.decorView) ?: error("no \"$text\" in ${app.texts(activity)}")
        // Climbs from the TextView to the RecyclerView's direct child, the row that takes the
        // click; without a RecyclerView ancestor the cast fails and the test errors rather than
        // looping.
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        app.settle()
    }

    /** Opens the course room from the latest-study card (a recorded lesson, video_type 2). */
    private fun courseRoom(account: String = "10000001", password: String = "study2024"): GSCourseActivity {
        val course = open(home(account, password), R.id.rll_to_course) as GSCourseActivity
        // Advances the main looper's clock by two seconds and runs the delayed posts that fall
        // due, before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()
        return course
    }

    /** Taps the row showing [text] in [fragment]'s list, after a layout pass. */
    private fun tapRow(fragment: Fragment, text: String) {
        // Idles one simulated second first, so rows just expanded by a previous tap have been laid
        // out before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Unlike clickRow's search, this one does not check isShown, and it searches only the
        // fragment's own view tree.
        fun find(v: View): View? {
            if (v is TextView && v.text.toString().trim() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View = find(fragment.requireView()) ?: error("no \"$text\"")
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        app.settle()
    }

    /** The question bank details of "第一章 绪论", reached from the home as a person would. */
    private fun bankDetails(): Activity {
        val bank = open(home(), R.id.rl_to_question_bank)
        fun find(v: View): View? {
            // Requiring isClickable picks the chapter entry itself and not another TextView that
            // shows the same title.
            if (v is TextView && v.isShown && v.isClickable && v.text == "第一章 绪论") return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        find(bank.window.decorView)!!.performClick()
        app.settle()
        // Checks that the click opened the bank details screen, so callers can rely on what they
        // are handed.
        return app.followStarted()!!.also { assertTrue(it is GSQuestionBankDetailsActivity) }
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun j45_courseRoomShowsCourseAndPlaysAVideo() {
        val course = courseRoom()
        val texts = app.texts(course)
        // The type and validity line must match exactly, with its two spaces on each side of the
        // bar.
        assertTrue(texts.containsAll(listOf("课程介绍", "直播目录", "录播目录", "林晓", "类型：1  |  有效期：2025.12.31")))
        assertTrue(app.backend.requests().contains("micro/study/api/v1/course/user"))

        // the video list: open chapter two and choose its lesson, then start it (mobile data: 继续播放)
        val videos = (course as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<GSCourseVideoFragment>().first()
        // The first tap unfolds chapter two; the second picks its lesson, which loads that
        // lesson's URL into the player.
        tapRow(videos, "第二章 唯物论")
        tapRow(videos, "考前冲刺复习建议")
        val player = course.findViewById<GSYBaseVideoPlayer>(R.id.view_gs_live_player_video).currentPlayer
        assertTrue(player.url.endsWith("files/gs/video_2_2.m3u8"))
        player.findViewById<View>(R.id.first_start).performClick()
        (app.latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Twelve simulated seconds give the player time to move from preparing to playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.currentState)
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun j45_todaysLessonIsOnAirAndAPastOneReplays() {
        val course = courseRoom()
        // Tab 1 holds the live list; selecting it creates the live fragment that is looked up
        // next.
        course.findViewById<TabLayout>(R.id.tab_gs_course_details).getTabAt(1)!!.select()
        val lives = (course as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<GSCourseLiveFragment>().first()
        tapRow(lives, "今日直播(2)")
        tapRow(lives, "2024年自考报名时间汇总")
        // The lesson on air today was entered through the live SDK, so its singleton reports
        // living.
        assertTrue(HtSdk.getInstance().isLiving)
        course.findViewById<EditText>(R.id.et_live_chat_send_msg).setText("老师好")
        app.click(course, R.id.rtv_live_chat_send)
        // The sent message must appear on screen, and its sender line must show the signed-in
        // user's name.
        assertTrue(app.texts(course).contains("老师好"))
        assertEquals("林晓", course.findViewById<TextView>(R.id.tv_live_chat_user_name).text.toString())

        tapRow(lives, "今日直播(2)") // folded again
        tapRow(lives, "历史直播(2)")
        tapRow(lives, "2024年自考报名时间汇总")
        val replay = course.findViewById<GSYBaseVideoPlayer>(R.id.view_gs_live_playback_video).currentPlayer
        // The failure message is the URL itself, so a wrong replay source shows up in the report.
        assertTrue(replay.url, replay.url.contains("files/gs/video_1_"))
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun j45_courseChangedShowsTheOtherCourse() {
        val course = courseRoom("10000002", "exam2024") // holds GS courses 1 and 2 (10000001 holds course 1 only)
        val change = open(course, R.id.toolbar_subtitle_image)
        // Scrolls the second course into view and settles, because clickRow only finds rows that
        // are shown.
        change.findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(1)
        app.settle(300)
        clickRow(change, "大学英语")
        // Delivers the change screen's result back to the course room, which then shows the chosen
        // course's title.
        app.returnResult(course, change)
        assertEquals("大学英语", course.findViewById<TextView>(R.id.tv_gs_course_title).text.toString())
    }

    @Test
    fun j46_smartPaperBuiltIsListedInTheHistory() {
        val details = bankDetails()
        val smart = open(details, R.id.rtv_to_smart_assemble_volumes)
        clickRow(smart, "第一章 绪论") // the chapter chosen; its question types follow
        smart.findViewById<EditText>(R.id.et_num).setText("2")
        app.click(smart, R.id.rtv_to_start)
        val paper = app.followStarted() as GSTestDetailsActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Five simulated seconds into the paper, the timeout text must not have appeared.
        assertTrue(app.texts(paper).toString(), !app.texts(paper).contains("考试时间到"))
        // The history is reached again through a fresh smart-paper screen, whose toolbar icon
        // opens it.
        val history = open(open(details, R.id.rtv_to_smart_assemble_volumes), R.id.toolbar_subtitle_image)
        // Today's date in yyyy.MM.dd form is expected on the new history entry, next to its
        // question count of 2.
        val today = java.text.SimpleDateFormat("yyyy.MM.dd").format(java.util.Date())
        assertTrue(app.texts(history).containsAll(listOf("智能组卷", "共2道题", today)))
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun j46_errorCorrectionNeedsTextAndIsSent() {
        val exercise = open(open(bankDetails(), R.id.rtv_to_exercise), R.id.rtv_to_exercise_parent)
        app.click(exercise, R.id.iv_see_more)
        val report = open(exercise, R.id.tv_one_item) // 纠错
        assertTrue(report is GSErrorCorrectingActivity)
        val path = "micro/study/api/v1/course/question/correction_error_add"
        // Counts the correction requests made so far, so the checks below measure only this
        // screen's sends.
        val sent = app.backend.requests().count { it == path }
        app.click(report, R.id.rtv_feedback_submit)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // The count is unchanged, so the empty report was refused before anything was sent.
        assertEquals(sent, app.backend.requests().count { it == path })
        report.findViewById<EditText>(R.id.et_feedback).setText("选项B的表述有误")
        app.click(report, R.id.rtv_feedback_submit)
        assertEquals(sent + 1, app.backend.requests().count { it == path })
        assertTrue(app.texts(report).containsAll(listOf("提交成功", "我们将尽快处理，请耐心等待")))
    }

    // J46: an image that failed to upload while the submit waited on it ends the wait; once it is
    // removed, the report is sent with the image that did upload.
    @Test
    fun j46_errorCorrectionIsSentOnceTheFailedImageIsRemoved() {
        app.signIn()
        // Opened directly with a question version and relation id, without going through the
        // exercise screens.
        val report = app.launch(GSErrorCorrectingActivity::class.java, Intent().putExtra("gs_question_version", 1).putExtra("gs_relation_id", 1L))
        report.findViewById<EditText>(R.id.et_feedback).setText("题干的图片看不清")
        val picture = app.picture(report, "report.png")
        val images = report.findViewById<MaskProgressLayout>(R.id.mplImageList)
        // The first image is added and uploads; settling lets that upload finish before the URL is
        // changed.
        images.addImagesPathStartUpload(listOf(picture.path))
        app.settle()
        getMmkv().encode("cha_mi_url", "http://127.0.0.1:1/") // the network is down while the second uploads
        images.addImagesPathStartUpload(listOf(picture.path))
        app.click(report, R.id.rtv_feedback_submit)
        app.start()
        // images[1] is the second image added, the one whose upload failed; removing it leaves the
        // uploaded first image to go with the report.
        images.removeMultiMedia(images.images[1])
        app.click(report, R.id.rtv_feedback_submit)
        assertTrue(app.texts(report).toString(), app.texts(report).contains("提交成功"))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun j47_wrongQuestionsFavouritesAndLog() {
        val home = home()
        val wrong = open(home, R.id.rl_wrong_exercises)
        assertTrue(wrong is GSWrongExerciseActivity)
        // Redoing the wrong questions opens an exercise screen that must show the first wrong
        // question.
        clickRow(wrong, "再做一次")
        val redo = app.followStarted()!!
        assertTrue(app.texts(redo).contains("1、下列选项中，属于马克思主义基本特征的是"))
        val collect = open(home, R.id.rl_collect)
        assertTrue(collect is GSCourseCollectActivity)
        clickRow(collect, "查看")
        val fav = app.followStarted()!!
        // Either favourite question may come first, so the test accepts either one.
        assertTrue(app.texts(fav).contains("2、关于矛盾的说法正确的是") || app.texts(fav).contains("1、下列选项中，属于马克思主义基本特征的是"))
        // a record the app adds is kept for its day: today's log lists it
        val today = java.time.LocalDate.now()
        // The study record is written straight through the service, dated today by year, month and
        // day, so the log launched next must list it by its title.
        kotlinx.coroutines.runBlocking {
            com.raltanor.libs_base.net.RetrofitClient.newService.addGSStudyLog(mapOf("batch_number" to "w1", "relation_id" to 1, "type" to 7,
                    "start_time" to 0, "end_time" to 0, "year" to today.year, "month" to today.monthValue, "day" to today.dayOfMonth,
                    "study_time" to 120, "question_count" to 1, "score" to "0", "title" to "错题练习-做题", "subtitle" to ""))
        }
        val log = app.launch(GSStudyLogActivity::class.java)
        assertTrue(app.texts(log).toString(), app.texts(log).contains("错题练习-做题"))
    }

    @Test
    fun j48_noteAddedIsListed() {
        val course = courseRoom()
        // The note list is opened from the course room, so its intent carries that room's context.
        val notes = open(course, R.id.tv_gs_course_note)
        assertTrue(notes is GSNoteListActivity)
        val add = open(notes, R.id.toolbar_subtitle_image)
        assertTrue(add is GSAddNoteOrDetailsActivity)
        add.findViewById<EditText>(R.id.etv_note_add).setText("矛盾的普遍性笔记")
        app.click(add, R.id.rtv_confirm)
        assertTrue(app.backend.requests().contains("micro/study/api/v1/note/note_save"))
        // Relaunches the list with the same intent, so it loads the notes again and must include
        // the one just saved.
        val again = app.launch(GSNoteListActivity::class.java, notes.intent)
        assertTrue(app.texts(again).contains("矛盾的普遍性笔记"))
    }
}
