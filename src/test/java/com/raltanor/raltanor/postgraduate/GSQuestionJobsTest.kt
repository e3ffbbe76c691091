/*
 * Drives the postgraduate screens under Robolectric through an AppDriver. Each test signs in, then
 * launches or follows activities and taps views it finds by shown text or id. It then checks the
 * shown texts and the request paths recorded by the driver's backend. Small helpers walk the view
 * tree: find returns the first shown match, tap clicks and settles, and page, scroll, answer and
 * pageTexts all act on the one resumed question fragment. The Config qualifier gives every test a
 * 411dp by 2000dp window.
 */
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
import android.app.DownloadManager
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.widget.EditText
import com.raltanor.raltanor.postgraduate.common.note.GSAddNoteOrDetailsActivity
import com.raltanor.raltanor.postgraduate.common.note.GSNoteListActivity
import com.raltanor.raltanor.postgraduate.common.teacher.GSTeacherScoreActivity
import com.raltanor.raltanor.postgraduate.common.test.GSTestDetailsActivity
import com.raltanor.raltanor.postgraduate.course.GSCourseActivity
import com.raltanor.raltanor.postgraduate.myWork.GSMyWorkActivity
import com.raltanor.raltanor.postgraduate.myWork.GSMyWorkDetailsActivity
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job J46 (question bank and papers) and the wrong-question list that follows the answers given there;
 * job J48 (exams, homework, timetable, contracts, materials, teachers, note search).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class GSQuestionJobsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own started driver.
     */
    private val app = AppDriver().start()

    /**
     * Runs after every test, whether it passed or failed, so the driver is stopped before the next
     * instance starts.
     */
    @After
    fun tearDown() = app.stop()

    /** GSHome (as the Study tab's postgraduate card opens it) → question bank → the chapter "第一章 绪论" of bank 1. */
    private fun bankDetails(): Activity {
        // Signs in with the driver's default account before home is launched for course id 1.
        app.signIn()
        val home = app.launch(GSHomeActivity::class.java, Intent().putExtra("gs_course_id", 1L))
        app.click(home, R.id.rl_to_question_bank)
        val bank = app.followStarted()!!
        // The chapter row is matched on exact text and on being clickable, so a plain label with
        // the same text is skipped.
        tap(find(bank.window.decorView) { it is TextView && it.text == "第一章 绪论" && it.isClickable })
        // Fails unless the activity that followStarted yields is the bank details screen.
        return app.followStarted()!!.also { assertTrue(it is GSQuestionBankDetailsActivity) }
    }

    /**
     * Does a depth-first, pre-order search. A view that is not shown (hidden itself, under a
     * hidden ancestor, or detached) cuts off its whole subtree, so hidden copies never match. The
     * first match in child order wins, and no match throws IllegalStateException through error.
     */
    private fun find(root: View, test: (View) -> Boolean): View {
        fun walk(v: View): View? {
            if (!v.isShown) return null
            if (test(v)) return v
            // The first non-null result from a child returns from walk at once, which ends the
            // loop.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root) ?: error("not found")
    }

    private fun tap(v: View) {
        // performClick calls the listener directly; settle then lets the driver run the work that
        // was queued.
        v.performClick()
        app.settle()
    }

    /** The question page shown (ViewPager2 resumes only the current page). */
    private fun page(a: Activity) =
        (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<GSCommonExerciseFragment>().first { it.isResumed }

    /** Scrolls the current page's list (header, options, footer) to [position], as a person would. */
    private fun scroll(a: Activity, position: Int) {
        val f = page(a)
        // scrollToPosition only asks for the row. The 300 ms settle lets layout bind it, so its
        // views exist before the caller searches the tree.
        f.requireView().findViewById<RecyclerView>(R.id.rv_practice_answer_list).scrollToPosition(position)
        app.settle(300)
    }

    /** Picks the option showing [text] on the current page, then taps its submit/next button. */
    private fun answer(a: Activity, text: String) {
        val f = page(a)
        // The data index is shifted by the header count: with one header, the option at data index
        // 1 is at adapter position 2. If no option has that name, indexOfFirst gives -1, and the
        // target becomes headerLayoutCount - 1.
        scroll(a, f.mAdapter.headerLayoutCount + f.mAdapter.data.indexOfFirst { it.name == text })
        // The match is usually a TextView inside the row. Climbing until the parent is the
        // RecyclerView gives the item view, so the click lands on the row itself. If no
        // RecyclerView is above the match, the cast throws once the parent is not a View.
        var row = find(f.requireView()) { it is TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
        // The same button is tapped after each pick; the tests use it to submit, then as 下一题 and,
        // on the last question, as 完成.
        tap(f.requireView().findViewById(R.id.tv_practice_submit))
    }

    /** The texts of the current page, its answer footer scrolled into view. */
    private fun pageTexts(a: Activity): List<String> {
        // Scrolls to the last adapter position, the footer with the answer lines, because rows
        // that are not bound have no views to read.
        scroll(a, page(a).mAdapter.itemCount - 1)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Only shown, non-blank texts are kept, in tree order and with duplicates.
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
        // The chapter list must not hold another section's chapter.
        assertFalse(app.texts(chapters).contains("第二章 基本概念")) // section 2's chapter
        app.click(chapters, R.id.rtv_to_exercise_parent)
        val exercise = app.followStarted()!!
        assertTrue(exercise is GSChapterExerciseDetailsActivity)

        answer(exercise, "实践性") // right
        // The right pick shows A both as the correct answer and as the given one.
        assertTrue(pageTexts(exercise).containsAll(listOf("正确答案：A", "你的答案：A")))
        // Once the answer footer shows, the same button moves to the next question.
        tap(page(exercise).requireView().findViewById(R.id.tv_practice_submit)) // 下一题
        answer(exercise, "矛盾只存在于自然界") // wrong
        // The wrong pick shows correct answer A against the given B.
        assertTrue(pageTexts(exercise).containsAll(listOf("正确答案：A", "你的答案：B")))

        // The analysis link sits in the answered page's footer.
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
        // Opens the first paper whose button reads 开始做题.
        tap(find(tests.window.decorView) { it is TextView && it.text == "开始做题" })
        val paper = app.followStarted()!!
        answer(paper, "实践性") // right, then 下一题
        answer(paper, "矛盾可以被消灭") // wrong, then 完成 hands the paper in
        val result = app.followStarted()!!
        assertTrue(result is GSTestResultActivity)
        // Two questions, one right: 1 of 2 gives 50%.
        assertTrue(app.texts(result).containsAll(listOf("单选题(2)道", "正确(道): 1", "正确率: 50%")))
        // Handing in is also checked through the recorded request path.
        assertTrue(app.backend.requests().contains("micro/study/api/v1/course/question/test/answer/finish"))
    }

    @Test
    fun wrongAnswerInTheQuestionBankJoinsTheWrongQuestionList() {
        // A second account, whose wrong-question list starts without chapter 2.
        app.signIn("10000002", "exam2024")
        val before = app.launch(GSWrongExerciseActivity::class.java)
        assertFalse(app.texts(before).contains("第二章 基本概念"))
        // Opens the chapter exercise directly, with bank 1, chapter 2 and section 2.
        val exercise = app.launch(GSChapterExerciseDetailsActivity::class.java, Intent()
            .putExtra("gs_section_bank_id", 1L).putExtra("gs_chapter_id", 2L).putExtra("gs_section_id", 2L))
        answer(exercise, "实践性") // question 1 right, then on to question 2
        // Moves on to question 2 after the answer footer.
        tap(page(exercise).requireView().findViewById(R.id.tv_practice_submit))
        answer(exercise, "矛盾与发展无关")
        val after = app.launch(GSWrongExerciseActivity::class.java)
        // Scrolls the first RecyclerView in the tree to its last row and settles, so the last rows
        // are bound before the texts are read.
        val rows = find(after.window.decorView) { it is RecyclerView } as RecyclerView
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        app.settle(300)
        assertTrue(app.texts(after).contains("第二章 基本概念"))
    }

    /**
     * The default arguments give the driver's main test account; signs in, then opens home for
     * course 1.
     */
    private fun home(account: String = "10000001", password: String = "study2024"): Activity {
        app.signIn(account, password)
        return app.launch(GSHomeActivity::class.java, Intent().putExtra("gs_course_id", 1L))
    }

    /**
     * The !! throws NullPointerException if the click started no activity that followStarted can
     * return.
     */
    private fun open(from: Activity, id: Int): Activity {
        app.click(from, id)
        return app.followStarted()!!
    }

    /** Taps the list row (a RecyclerView child) showing [text], in the activity or its open dialog. */
    private fun tapRow(a: Activity, text: String) {
        // A dialog the driver still reports is searched instead of the activity. Texts are trimmed
        // before comparing, so padded labels still match.
        val root = app.latestDialog()?.window?.decorView ?: a.window.decorView
        var v = runCatching { find(root) { it is TextView && it.text.toString().trim() == text } }
            .getOrElse { error("no \"$text\" in ${app.texts(a)}") }
        // Climbs to the RecyclerView child, as answer does.
        while (v.parent !is RecyclerView) v = v.parent as View
        tap(v)
    }

    /** The request of the latest download the app gave the system's DownloadManager. */
    private fun lastDownload() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)).run {
        // Request ids 0 through requestCount + 1 are probed, for example 0..4 with 3 requests. Ids
        // with no request are dropped, and the highest remaining one is taken. With no request at
        // all, last throws NoSuchElementException.
        shadowOf((0L..requestCount + 1L).mapNotNull { getRequest(it) }.last())
    }

    @Test
    fun j48_examToTakeIsListedApartFromTheMarkedOneAndStarts() {
        val list = open(home(), R.id.rl_exam)
        // The two exams to take and a marked one, with its score and time, appear on the same
        // list.
        assertTrue(app.texts(list).containsAll(listOf("待考试(2)", "第一章 绪论", "截止时间: 长期有效", "已批阅", "考试得分: 86  |  用时: 20:00")))
        tapRow(list, "截止时间: 长期有效")
        val details = app.followStarted()!!
        assertTrue(app.texts(details).containsAll(listOf("考试详情", "第一章 绪论", "开始考试")))
        // Confirming on the exam details starts the test screen and sends the exam-start request.
        app.click(details, R.id.rtv_confirm)
        assertTrue(app.followStarted() is GSTestDetailsActivity)
        assertTrue(app.backend.requests().contains("micro/study/api/v1/course/question/exam/start"))
    }

    @Test
    fun j48_homeworkFileUploadedIsKeptAndListed() {
        val list = open(home(), R.id.rl_work)
        tapRow(list, "第一章课后作业")
        val details = app.followStarted()!!
        assertTrue(app.texts(details).contains("提交作业"))
        app.click(details, R.id.iv_file_upload)
        // The upload icon starts a document picker; the shadow application hands back that intent
        // as the next started activity.
        val pick = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        // Writes a file under filesDir and passes its file URI back as the picker's RESULT_OK
        // data.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "答案.pdf").apply { writeText("第一章作业答案") }
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        app.settle()
        details.findViewById<EditText>(R.id.et_answer).setText("见附件")
        app.click(details, R.id.rtv_confirm)
        // Submitting finishes the details screen.
        assertTrue(details.isFinishing)
        assertTrue(app.backend.requests().containsAll(listOf("qiniu/upload", "micro/study/api/v1/course_resource/homework/file/submit")))

        // Relaunching details with the same intent must show the stored answer text and the file
        // name.
        val again = app.launch(GSMyWorkDetailsActivity::class.java, details.intent)
        assertTrue(app.texts(again).containsAll(listOf("学员作业", "见附件", "答案.pdf")))
        val rows = app.texts(app.launch(GSMyWorkActivity::class.java))
        // Takes the five texts starting at the title, in the order the comment gives. If the title
        // is missing, indexOf gives -1 and drop(-1) throws IllegalArgumentException.
        val row = rows.drop(rows.indexOf("第一章课后作业")).take(5) // title, 查看, 课次名称, 发布时间, 提交时间
        // The submit time is compared with today's date formatted yyyy.MM.dd.
        assertTrue(row.toString(), row.contains("提交时间：" + java.text.SimpleDateFormat("yyyy.MM.dd").format(java.util.Date())))
    }

    @Test
    fun j48_homeworkPaperHandedInIsGradedAndMovesToHandedIn() {
        val list = open(home(), R.id.rl_work)
        tapRow(list, "唯物论课后测验")
        val details = app.followStarted()!!
        // 去答卷 opens the paper of three questions.
        app.click(details, R.id.rtv_confirm) // 去答卷
        val paper = app.followStarted()!!
        answer(paper, "矛盾是事物发展的动力") // right
        answer(paper, "可知性") // wrong
        answer(paper, "矛盾具有普遍性") // right, 完成 hands the paper in
        // Three questions with two right, shown on the result screen that 完成 opened.
        assertTrue(app.texts(app.followStarted()!!).containsAll(listOf("单选题(3)道", "正确(道): 2")))
        // One paper is handed in and none is marked yet.
        assertTrue(app.texts(app.launch(GSMyWorkActivity::class.java)).containsAll(listOf("已提交(1)", "已批阅(0)"))) // 大学英语's is not his
        // Details reopened after handing in offer the paper's details.
        assertTrue(app.texts(app.launch(GSMyWorkDetailsActivity::class.java, details.intent)).contains("查看试卷详情"))
    }

    @Test
    fun j48_timetableMarksTheLessonDaysAndOpensALive() {
        val table = open(home(), R.id.rl_to_live_table)
        assertTrue(app.texts(table).containsAll(listOf("今日直播", "第1讲 课程导学", "讲师：王明远")))
        assertTrue(app.backend.requests().contains("micro/study/api/v1/study_index/postgraduate_lesson_schedule"))
        tapRow(table, "第1讲 课程导学")
        val live = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GSCourseActivity::class.java.name, live.component!!.className)
        // The started course activity must carry course id, relation type and default id all equal
        // to 1. getLongExtra falls back to 0, so a missing extra fails the comparison.
        assertEquals(listOf(1L, 1L, 1L), listOf("gs_course_id", "gs_relation_type", "gs_default_id").map { live.getLongExtra(it, 0) })
    }

    @Test
    fun j48_contractAndMaterialFilesAreDownloaded() {
        val home = home()
        val contracts = open(home, R.id.rl_agreement)
        assertTrue(app.texts(contracts).containsAll(listOf("已报名：马克思主义基本原理", "已签署")))
        // The enrolment row is tapped first; after that, the agreement row's text can be found and
        // tapped.
        tapRow(contracts, "已报名：马克思主义基本原理")
        tapRow(contracts, "退费补充协议")
        val request = lastDownload()
        assertTrue(request.uri.toString().endsWith("files/gs/contract_1_2.pdf"))
        // the system downloads it: the file lands where the app asked
        val target = File(request.destination.path!!)
        target.parentFile!!.mkdirs()
        target.writeBytes(java.net.URL(request.uri.toString()).readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The backend serves the agreement's title as the file's content.
        assertEquals("退费补充协议", target.readText())

        // Opened from the same home activity as the contracts.
        val materials = open(home, R.id.rll_material)
        assertTrue(app.texts(materials).contains("课程讲义"))
        assertFalse(app.texts(materials).contains("思维导图")) // 大学英语's, a course 10000001 does not hold
        // Taps the first shown download button in the materials screen.
        tap(find(materials.window.decorView) { it.id == R.id.fl_gs_material_download })
        val material = lastDownload()
        assertTrue(material.uri.toString().endsWith("files/gs/gs1.pdf"))
        // The destination name joins the prefix, the material title and the file name with dashes.
        assertTrue(material.destination.path!!.endsWith("download_file/研究生-课程讲义-gs1.pdf"))
    }

    @Test
    fun j48_materialSearchFindsByName() {
        // The second account's material search screen.
        val search = open(open(home("10000002", "exam2024"), R.id.rll_material), R.id.rll_search)
        search.findViewById<EditText>(R.id.et_search_content).run {
            setText("思维")
            // A single Enter key-up is dispatched to run the search.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        app.settle()
        assertTrue(app.texts(search).contains("思维导图"))
        assertFalse(app.texts(search).contains("课程讲义"))
    }

    @Test
    fun j48_teacherRatingShowsTheComment() {
        val course = open(home(), R.id.rll_to_course)
        // Advances the main looper two seconds, so delayed posts on the course screen run before
        // the settle and the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()
        val score = open(course, R.id.tv_gs_course_comment)
        assertTrue(score is GSTeacherScoreActivity)
        app.click(score, R.id.rtv_comment)
        // tapRow searches the comment dialog first and picks a preset phrase row there.
        tapRow(score, "讲解清晰，重点突出")
        // Types the comment into the dialog's input before confirming.
        app.latestDialog()!!.findViewById<EditText>(R.id.et_live_send_comments).setText("例题讲得很透彻")
        app.click(score, R.id.tv_live_send_comments_confirm)
        assertTrue(app.texts(score).contains("例题讲得很透彻"))
        assertTrue(app.backend.requests().contains("micro/study/api/v1/course_comment/saveCourseComment"))
    }

    @Test
    fun j48_noteFoundBySearchIsDeleted() {
        app.signIn()
        val add = app.launch(GSAddNoteOrDetailsActivity::class.java, Intent().putExtra("gs_course_id", 1L)
            .putExtra("gs_course_type", 2L).putExtra("max_img", 0))
        add.findViewById<EditText>(R.id.etv_note_add).setText("待删除的辩证法笔记")
        app.click(add, R.id.rtv_confirm)
        val notes = app.launch(GSNoteListActivity::class.java)
        val search = open(notes, R.id.rll_search)
        // Sets the search text, sends Enter key-up and settles. It is used before and after the
        // delete.
        fun lookFor(word: String) = search.findViewById<EditText>(R.id.et_search_content).run {
            setText(word)
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            app.settle()
        }
        lookFor("辩证法")
        tapRow(search, "待删除的辩证法笔记")
        val details = app.followStarted()!!
        // The toolbar image opens the menu, whose second item is delete, followed by the confirm
        // dialog.
        app.click(details, R.id.toolbar_subtitle_image)
        app.click(details, R.id.tv_second_item) // 删除
        app.click(details, R.id.tv_dialog_sure) // confirm
        assertTrue(details.isFinishing)
        // The open search results drop the deleted note even before searching again.
        assertFalse(app.texts(search).contains("待删除的辩证法笔记"))
        lookFor("辩证法")
        assertFalse(app.texts(search).contains("待删除的辩证法笔记"))
        assertTrue(app.backend.requests().contains("micro/study/api/v1/note/note_del"))
    }
}
