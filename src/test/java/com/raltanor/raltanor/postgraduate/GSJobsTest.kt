package com.raltanor.raltanor.postgraduate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.R
import com.raltanor.raltanor.postgraduate.common.collect.GSCourseCollectActivity
import com.raltanor.raltanor.postgraduate.common.note.GSAddNoteOrDetailsActivity
import com.raltanor.raltanor.postgraduate.common.note.GSNoteListActivity
import com.raltanor.raltanor.postgraduate.common.studyLog.GSStudyLogActivity
import com.raltanor.raltanor.postgraduate.course.GSCourseActivity
import com.raltanor.raltanor.postgraduate.wrongExercise.GSWrongExerciseActivity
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
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    /** GSHomeActivity as the Study tab's postgraduate card (type 2) starts it. */
    private fun home(): GSHomeActivity {
        app.signIn()
        return app.launch(GSHomeActivity::class.java, Intent().putExtra("gs_course_id", 1L))
    }

    private fun open(from: Activity, id: Int): Activity {
        app.click(from, id)
        return app.followStarted()!!
    }

    /** Clicks the list row (a RecyclerView's child) that shows [text]. */
    private fun clickRow(activity: Activity, text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString().trim() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View = find(activity.window.decorView) ?: error("no \"$text\" in ${app.texts(activity)}")
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        app.settle()
    }

    private fun show(a: Activity?) {
        println("== ${a?.javaClass?.simpleName} ==")
        if (a != null) app.texts(a).forEach { println("  $it") }
    }

    /** Opens the course room from the latest-study card (a recorded lesson, video_type 2). */
    private fun courseRoom(): GSCourseActivity {
        val course = open(home(), R.id.rll_to_course) as GSCourseActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()
        return course
    }

    @Test
    fun j45_courseRoomShowsCourseAndPlaysAVideo() {
        val course = courseRoom()
        val texts = app.texts(course)
        assertTrue(texts.containsAll(listOf("课程介绍", "直播目录", "录播目录", "林晓", "类型：1  |  有效期：2025.12.31")))
        assertTrue(app.backend.requests().contains("micro/study/api/v1/course/user"))
    }

    @Test
    fun j47_wrongQuestionsFavouritesAndLog() {
        val home = home()
        val wrong = open(home, R.id.rl_wrong_exercises)
        assertTrue(wrong is GSWrongExerciseActivity)
        clickRow(wrong, "再做一次")
        val redo = app.followStarted()!!
        assertTrue(app.texts(redo).contains("1、下列选项中，属于马克思主义基本特征的是"))
        val collect = open(home, R.id.rl_collect)
        assertTrue(collect is GSCourseCollectActivity)
        clickRow(collect, "查看")
        val fav = app.followStarted()!!
        assertTrue(app.texts(fav).contains("2、关于矛盾的说法正确的是") || app.texts(fav).contains("1、下列选项中，属于马克思主义基本特征的是"))
        val log = app.launch(GSStudyLogActivity::class.java)
        assertTrue(app.texts(log).contains("2024年自考报名时间汇总"))
    }

    @Test
    fun j48_noteAddedIsListed() {
        val course = courseRoom()
        val notes = open(course, R.id.tv_gs_course_note)
        assertTrue(notes is GSNoteListActivity)
        val add = open(notes, R.id.toolbar_subtitle_image)
        assertTrue(add is GSAddNoteOrDetailsActivity)
        add.findViewById<EditText>(R.id.etv_note_add).setText("矛盾的普遍性笔记")
        app.click(add, R.id.rtv_confirm)
        assertTrue(app.backend.requests().contains("micro/study/api/v1/note/note_save"))
        val again = app.launch(GSNoteListActivity::class.java, notes.intent)
        assertTrue(app.texts(again).contains("矛盾的普遍性笔记"))
    }
}
