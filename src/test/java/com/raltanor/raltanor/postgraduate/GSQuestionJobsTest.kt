package com.raltanor.raltanor.postgraduate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.R
import com.raltanor.raltanor.postgraduate.common.GSCommonExerciseFragment
import com.raltanor.raltanor.postgraduate.common.answerAnalysis.GSAnswerAnalysisActivity
import com.raltanor.raltanor.postgraduate.common.testResult.GSTestResultActivity
import com.raltanor.raltanor.postgraduate.questionBank.GSQuestionBankDetailsActivity
import com.raltanor.raltanor.postgraduate.questionBank.chapterExercise.exercise.GSChapterExerciseDetailsActivity
import com.raltanor.raltanor.postgraduate.wrongExercise.GSWrongExerciseActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job J46 (question bank and papers) and the wrong-question list that follows the answers given there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class GSQuestionJobsTest {
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    /** GSHome (as the Study tab's postgraduate card opens it) → question bank → the chapter "第一章 绪论" of bank 1. */
    private fun bankDetails(): Activity {
        app.signIn()
        val home = app.launch(GSHomeActivity::class.java, Intent().putExtra("gs_course_id", 1L))
        app.click(home, R.id.rl_to_question_bank)
        val bank = app.followStarted()!!
        tap(find(bank.window.decorView) { it is TextView && it.text == "第一章 绪论" && it.isClickable })
        return app.followStarted()!!.also { assertTrue(it is GSQuestionBankDetailsActivity) }
    }

    private fun find(root: View, test: (View) -> Boolean): View {
        fun walk(v: View): View? {
            if (!v.isShown) return null
            if (test(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root) ?: error("not found")
    }

    private fun tap(v: View) {
        v.performClick()
        app.settle()
    }

    /** The question page shown (ViewPager2 resumes only the current page). */
    private fun page(a: Activity) =
        (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<GSCommonExerciseFragment>().first { it.isResumed }

    /** Scrolls the current page's list (header, options, footer) to [position], as a person would. */
    private fun scroll(a: Activity, position: Int) {
        val f = page(a)
        f.requireView().findViewById<RecyclerView>(R.id.rv_practice_answer_list).scrollToPosition(position)
        app.settle(300)
    }

    /** Picks the option showing [text] on the current page, then taps its submit/next button. */
    private fun answer(a: Activity, text: String) {
        val f = page(a)
        scroll(a, f.mAdapter.headerLayoutCount + f.mAdapter.data.indexOfFirst { it.name == text })
        var row = find(f.requireView()) { it is TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
        tap(f.requireView().findViewById(R.id.tv_practice_submit))
    }

    /** The texts of the current page, its answer footer scrolled into view. */
    private fun pageTexts(a: Activity): List<String> {
        scroll(a, page(a).mAdapter.itemCount - 1)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page(a).requireView())
        return out
    }

    @Test
    fun j46_chapterExerciseIsCheckedAgainstTheRightAnswersAndShowsTheAnalysis() {
        val details = bankDetails()
        app.click(details, R.id.rtv_to_exercise)
        val chapters = app.followStarted()!!
        app.click(chapters, R.id.rtv_to_exercise_parent)
        val exercise = app.followStarted()!!
        assertTrue(exercise is GSChapterExerciseDetailsActivity)

        answer(exercise, "实践性") // right
        assertTrue(pageTexts(exercise).containsAll(listOf("正确答案：A", "你的答案：A")))
        tap(page(exercise).requireView().findViewById(R.id.tv_practice_submit)) // 下一题
        answer(exercise, "矛盾只存在于自然界") // wrong
        assertTrue(pageTexts(exercise).containsAll(listOf("正确答案：A", "你的答案：B")))

        tap(find(page(exercise).requireView()) { it.id == R.id.tv_parse_details })
        val analysis = app.followStarted()!!
        assertTrue(analysis is GSAnswerAnalysisActivity)
        assertTrue(app.texts(analysis).contains("矛盾存在于一切事物的发展过程中，即矛盾的普遍性，故选A。"))
    }

    @Test
    fun j46_mockTestResultCountsTheRightAnswers() {
        val details = bankDetails()
        app.click(details, R.id.rtv_to_mock_test)
        val tests = app.followStarted()!!
        tap(find(tests.window.decorView) { it is TextView && it.text == "开始做题" })
        val paper = app.followStarted()!!
        answer(paper, "实践性") // right, then 下一题
        answer(paper, "矛盾可以被消灭") // wrong, then 完成 hands the paper in
        val result = app.followStarted()!!
        assertTrue(result is GSTestResultActivity)
        assertTrue(app.texts(result).containsAll(listOf("单选题(2)道", "正确(道): 1", "正确率: 50%")))
        assertTrue(app.backend.requests().contains("micro/study/api/v1/course/question/test/answer/finish"))
    }

    @Test
    fun wrongAnswerInTheQuestionBankJoinsTheWrongQuestionList() {
        app.signIn("10000002", "exam2024")
        val before = app.launch(GSWrongExerciseActivity::class.java)
        assertFalse(app.texts(before).contains("第二章 基本概念"))
        val exercise = app.launch(GSChapterExerciseDetailsActivity::class.java, Intent()
            .putExtra("gs_section_bank_id", 1L).putExtra("gs_chapter_id", 2L).putExtra("gs_section_id", 2L))
        answer(exercise, "实践性") // question 1 right, then on to question 2
        tap(page(exercise).requireView().findViewById(R.id.tv_practice_submit))
        answer(exercise, "矛盾与发展无关")
        val after = app.launch(GSWrongExerciseActivity::class.java)
        val rows = find(after.window.decorView) { it is RecyclerView } as RecyclerView
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        app.settle(300)
        assertTrue(app.texts(after).contains("第二章 基本概念"))
    }
}
