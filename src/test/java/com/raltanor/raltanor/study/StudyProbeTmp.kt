package com.raltanor.raltanor.study

import android.content.Intent
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.R
import com.raltanor.raltanor.study.study.StudyActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StudyProbeTmp {
    @Test
    fun probe() {
        val app = AppDriver().start()
        app.signIn()
        val ctx = RuntimeEnvironment.getApplication()
        try {
            val main = app.launch(com.raltanor.raltanor.MainActivity::class.java)
            app.click(main, R.id.rb_study); app.settle(2500)
            val rv = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_study_major_course)
            println("== main study: " + app.texts(main))
            println("== rv children " + rv.childCount + " shown " + rv.isShown)
            for (i in 0 until rv.childCount) {
                rv.getChildAt(i).performClick(); app.settle(1500)
                val next = app.followStarted(); app.settle(1500)
                println("== card $i -> ${next?.javaClass?.simpleName} ${next?.intent?.extras?.keySet()?.map { it + "=" + next.intent.extras!!.get(it) }}: " + (next?.let { app.texts(it) }))
                if (next is com.raltanor.raltanor.study.study.StudyCenterActivity) {
                    app.click(next, R.id.rtv_comment_teacher).let { }
                    val t = app.followStarted(); println("== teacher -> ${t?.javaClass?.simpleName}: " + t?.let { app.texts(it) })
                }
            }
        } catch (t: Throwable) { println("== MAIN FAILED $t"); t.printStackTrace(System.out) }
        val study = app.launch(StudyActivity::class.java, Intent(ctx, StudyActivity::class.java)
            .putExtra("subject_id", 1L).putExtra("study_material_id", 1L).putExtra("major_id", 1L).putExtra("region", 1))
        app.settle(2000)
        println("== StudyActivity: " + app.texts(study))
        for (id in listOf(R.id.toolbar_subtitle_image, R.id.rrl_chapter_study, R.id.rl_wrong_exercises, R.id.rl_question_test_page,
                R.id.rl_weakness_notes, R.id.rl_review_question, R.id.rll_study_subject_summary, R.id.rll_chapter_study_exercise,
                R.id.rll_search, R.id.rl_note, R.id.rl_collect)) {
            try {
                app.click(study, id)
                val next = app.followStarted()
                app.settle(1500)
                println("== ${ctx.resources.getResourceEntryName(id)} -> ${next?.javaClass?.simpleName}: " + (next?.let { app.texts(it) }))
                next?.finish()
            } catch (t: Throwable) {
                println("== ${ctx.resources.getResourceEntryName(id)} FAILED: $t")
                t.printStackTrace(System.out)
            }
        }
        println("== requests: " + app.backend.requests())
        app.stop()
    }
}
