/*
 * Robolectric tests that walk through a subject's study screens using one shared AppDriver. The
 * driver signs in, launches screens, clicks views and reads back shown texts and dialogs, and the
 * tests also check toasts and the request paths the backend recorded. Helpers build each test's
 * chain of screens: openStudyCenter goes through the main tab, openSubject builds StudyActivity
 * directly, and openLessonPractice builds on openSubject. openSubject keeps its controller in
 * study, so later steps can pause and resume the subject screen to make it show fresh data.
 * Question pages inside ViewPager2s are found with shownPage and answered with answer.
 */
package com.raltanor.raltanor.study

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltanor.libs_base.net.AnswerData
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.SearchQuestionItemData
import com.raltanor.libs_base.net.SubjectListData
import com.raltanor.libs_base.net.TeacherHeadComment
import com.raltanor.libs_video.BaseVideoPlayer
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.mine.feedback.FeedbackErrorActivity
import com.raltanor.raltanor.mine.feedback.SubmitFeedbackActivity
import com.raltanor.raltanor.study.changeSubject.ChangeSubjectActivity
import com.raltanor.raltanor.study.chapterStudy.ChapterStudyActivity
import com.raltanor.raltanor.study.chapterExercise.ChapterExerciseActivity
import com.raltanor.raltanor.study.chapterExercise.ChapterPracticeActivity
import com.raltanor.raltanor.study.common.CommonExerciseFragment
import com.raltanor.raltanor.study.common.CustomaryQuestionActivity
import com.raltanor.raltanor.study.common.ObjectiveQuestionsActivity
import com.raltanor.raltanor.study.common.ParseDetailsActivity
import com.raltanor.raltanor.study.common.SearchQuestionsActivity
import com.raltanor.raltanor.study.common.note.NoteListActivity
import com.raltanor.raltanor.study.common.collectQuestion.CollectQuestionsActivity
import com.raltanor.raltanor.study.questionTest.QuestionTestActivity
import com.raltanor.raltanor.study.study.StudyActivity
import com.raltanor.raltanor.study.study.StudyCenterActivity
import com.raltanor.raltanor.study.study.TeacherScoreActivity
import com.raltanor.raltanor.study.subjectSummary.SubjectSummaryActivity
import com.raltanor.raltanor.study.weaknessNotes.WeaknessNotesActivity
import com.raltanor.raltanor.study.wrongExercises.WrongExercisesActivity
import com.raltanor.raltanor.study.wrongExercises.WrongExercisesCenterPageActivity
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 6: the Study tab's cards and the study screens of a subject (J19-J27). */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own started driver
     * and its own backend request log.
     */
    private val app = AppDriver().start()
    /**
     * Set only by openSubject. In tests that never call it, this stays null and stop skips it
     * through the safe calls.
     */
    private var study: ActivityController<StudyActivity>? = null

    @After
    fun stop() {
        // Wrapped in runCatching so that an exception while tearing down the subject screen cannot
        // keep app.stop from running.
        runCatching { study?.pause()?.stop()?.destroy() }
        app.stop()
    }

    /**
     * The index is a child of the RecyclerView's attached views, not an adapter position, so only
     * rows already laid out on screen can be clicked this way.
     */
    private fun clickItem(activity: Activity, listId: Int, index: Int) {
        // getChildAt returns null for an index past the laid-out rows, so the click would throw.
        activity.findViewById<RecyclerView>(listId).getChildAt(index).performClick()
        // Lets the work posted by the click run before the caller looks for a started screen.
        app.settle()
    }

    /** Main -> Study tab -> the education card (after the postgraduate one) -> the study centre. */
    private fun openStudyCenter(): StudyCenterActivity {
        app.signIn()
        val main = app.launch(MainActivity::class.java)
        app.click(main, R.id.rb_study)
        clickItem(main, R.id.rv_study_major_course, 1)
        // The cast throws ClassCastException if the click started some other screen, which fails
        // the test at the step that went wrong.
        return app.followStarted() as StudyCenterActivity
    }

    /** The subject screen as CommonAction.toStudy opens it, kept so that it can be resumed. */
    private fun openSubject(subjectId: Long = 1): StudyActivity {
        app.signIn()
        val ctx = RuntimeEnvironment.getApplication()
        // The same value goes into both subject_id and study_material_id, with major 1 and region
        // 0.
        val intent = Intent(ctx, StudyActivity::class.java).putExtra("subject_id", subjectId)
            .putExtra("study_material_id", subjectId).putExtra("major_id", 1L).putExtra("region", 0)
        // setup() takes the activity through create, start and resume. The controller is stored in
        // study so tests can pause and resume it later.
        study = Robolectric.buildActivity(StudyActivity::class.java, intent).setup()
        app.settle()
        // study was assigned just above, so the !! cannot throw here.
        return study!!.get()
    }

    @Test
    fun j19_studyCardLeadsToTheSubjectScreen() {
        val center = openStudyCenter()
        // The whole text list is passed as the failure message, so a failed check shows what the
        // screen really displayed.
        assertTrue(app.texts(center).toString(), app.texts(center).contains("汉语言文学"))
        clickItem(center, R.id.rv_study_center, 0)
        val subject = app.followStarted()!!
        assertTrue(subject is StudyActivity)
        // The first row of the study centre opens subject 1.
        assertEquals(1L, subject.intent.getLongExtra("subject_id", 0))
        assertTrue(app.texts(subject).toString(), app.texts(subject).contains("马克思主义基本原理"))
    }

    @Test
    fun j20_rateTheHeadTeacher_emptyTextRefused() {
        val center = openStudyCenter()
        // Opens the teacher rating screen from the study centre.
        app.click(center, R.id.rtv_comment_teacher)
        val teacher = app.followStarted() as TeacherScoreActivity
        app.click(teacher, R.id.rtv_comment)
        val dialog = app.latestDialog()!!
        // A rating is given but the text stays empty.
        dialog.findViewById<RatingBar>(R.id.rb_live_comments).rating = 4f
        app.click(teacher, R.id.tv_live_send_comments_confirm)
        // The confirm is refused with a toast, and no add request reaches the backend.
        assertEquals("请输入评分内容", ShadowToast.getTextOfLatestToast())
        assertFalse(app.backend.requests().contains("api/v1/studyCard/add"))

        dialog.findViewById<EditText>(R.id.et_live_send_comments).setText("班主任答疑很耐心")
        app.click(teacher, R.id.tv_live_send_comments_confirm)
        app.settle()
        // With text filled in, the same confirm now posts the comment.
        assertTrue(app.backend.requests().contains("api/v1/studyCard/add"))
        // Once this account has a comment, the button offers editing instead of a new comment.
        assertTrue(app.texts(teacher).contains("编辑评论"))
        val comments = teacher.findViewById<RecyclerView>(R.id.rv_chapter_comments_list).adapter as BaseQuickAdapter<*, *>
        assertTrue(comments.data.any { (it as TeacherHeadComment).content == "班主任答疑很耐心" })

        // edited to five stars: the rating is replaced, the scores follow the kept ratings (5, 4 and mine)
        app.click(teacher, R.id.rtv_comment)
        dialog.findViewById<RatingBar>(R.id.rb_live_comments).rating = 5f
        dialog.findViewById<EditText>(R.id.et_live_send_comments).setText("班主任答疑很耐心，五星")
        app.click(teacher, R.id.tv_live_send_comments_confirm)
        // Filtering on the prefix keeps only this account's comment. A list of exactly one entry
        // shows the edit replaced the old comment instead of adding a second one.
        val mine = comments.data.map { (it as TeacherHeadComment).content }.filter { it.startsWith("班主任") }
        assertEquals(listOf("班主任答疑很耐心，五星"), mine)
        // Worked example: the kept ratings are 5, 4 and this account's new 5, which average 14 / 3
        // = 4.67 and show as "4.7". The count stays 3 because the earlier 4-star rating was
        // replaced, not added.
        assertTrue(app.texts(teacher).toString(), app.texts(teacher).containsAll(listOf("4.7", "共3人参与评分")))
    }

    @Test
    fun j21_changeSubjectWithinTheMajor() {
        val subject = openSubject(1)
        // The toolbar's subtitle image opens subject selection for the current major.
        app.click(subject, R.id.toolbar_subtitle_image)
        val change = app.followStarted() as ChangeSubjectActivity
        val list = change.findViewById<RecyclerView>(R.id.rv_change_subject)
        // The adapter's data holds only the two subjects of this major, in the order shown.
        val offered = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as SubjectListData).subject_name }
        assertEquals(listOf("马克思主义基本原理", "中国近现代史纲要"), offered)
        // The second row may not be bound yet. findViewHolderForAdapterPosition returns null for
        // an unbound position, so the list is scrolled and settled first.
        list.scrollToPosition(1)
        app.settle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.settle()
        // Picking a subject closes the selection screen.
        assertTrue(change.isFinishing)
        // The second listed subject has id 3, and the pick is stored in the user info.
        assertEquals(3L, CommonAction.getUserInfo()!!.subject_id)
        // Pausing and resuming the kept subject screen makes it show the newly stored subject.
        study!!.pause().resume()
        app.settle()
        assertTrue(app.texts(subject).toString(), app.texts(subject).contains("中国近现代史纲要"))
        app.click(subject, R.id.rrl_chapter_study) // its chapter lessons, not the first subject's
        // The chapter lessons must belong to the new subject, not to subject 1.
        assertTrue(app.texts(app.followStarted()!!).contains("第一章 反对外国侵略的斗争"))
    }

    /** The shown text of [id] on [page]. */
    private fun text(page: View, id: Int) = page.findViewById<TextView>(id).text.toString()

    @Test
    fun j23_chapterExerciseIsGradedAndItsWrongQuestionRedone() {
        val subject = openSubject()
        app.click(subject, R.id.rll_chapter_study_exercise)
        val chapters = app.followStarted() as ChapterExerciseActivity
        // The chapter list shows the first chapter once it has loaded.
        assertTrue(app.texts(chapters).toString(), app.texts(chapters).contains("第一章 绪论"))
        clickItem(chapters, R.id.rv_chapter_exercise, 0)
        clickItem(chapters, R.id.rv_chapter_exercise, 1)
        // The second click is the one that starts a practice; the cast fails otherwise.
        val practice = app.followStarted() as ChapterPracticeActivity
        // Option index 0 is A, which is right for the first question, so the page shows the same
        // letter twice.
        answer(shownPage(practice, R.id.vp2_chapter_practice), 0)
        assertEquals("你的答案：A", text(shownPage(practice, R.id.vp2_chapter_practice), R.id.tv_choose_answer))
        assertEquals("正确答案：A", text(shownPage(practice, R.id.vp2_chapter_practice), R.id.tv_current_answer))
        // The explanation link must be visible once the answer has been submitted.
        val parse = shownPage(practice, R.id.vp2_chapter_practice).findViewById<View>(R.id.tv_parse_details)
        assertTrue(parse.isShown)
        parse.performClick()
        assertTrue(app.followStarted() is ParseDetailsActivity)
        // answer already pressed submit once, so this second press moves the pager on to the next
        // question.
        shownPage(practice, R.id.vp2_chapter_practice).findViewById<View>(R.id.tv_practice_submit).performClick()
        app.settle()
        answer(shownPage(practice, R.id.vp2_chapter_practice), 0)
        val second = shownPage(practice, R.id.vp2_chapter_practice)
        assertEquals("你的答案：A", text(second, R.id.tv_choose_answer))
        // On the second question A is chosen but B is right, so this answer counts as wrong.
        assertEquals("正确答案：B", text(second, R.id.tv_current_answer))
        second.findViewById<View>(R.id.tv_practice_submit).performClick()
        app.settle()
        // Submitting on the last question closes the practice.
        assertTrue(practice.isFinishing)
        // Hands the finished practice's result back to the chapter list, which then shows both
        // questions done.
        app.returnResult(chapters, practice)
        assertTrue(app.texts(chapters).toString(), app.texts(chapters).contains("2/2"))

        // the wrong one is in the wrong-question list; answered right there, it leaves it
        study!!.pause().resume()
        app.settle()
        app.click(subject, R.id.rl_wrong_exercises)
        val center = app.followStarted() as WrongExercisesCenterPageActivity
        // At least one wrong question is expected, because the second answer above was wrong.
        assertTrue(center.intent.getIntExtra("wrong_count", 0) >= 1)
        app.click(center, R.id.rtv_complete_one)
        val wrong = app.followStarted() as WrongExercisesActivity
        val redo = shownPage(wrong, R.id.vp_2_wrong_practice)
        assertTrue(app.texts(wrong).toString(), app.texts(wrong).contains("1、关于矛盾的说法正确的是"))
        // Option index 1 is B, the right answer found earlier.
        answer(redo, 1)
        assertEquals("你的答案：B", text(redo, R.id.tv_choose_answer))
        study!!.pause().resume()
        app.settle()
        // After the right redo the count drops to "0". It is read through the content root because
        // text takes a View.
        assertEquals("0", text(subject.findViewById(android.R.id.content), R.id.tv_wrong_exercises_num))
    }

    @Test
    fun j27_searchedQuestionIsFavouritedAndListed() {
        val subject = openSubject()
        app.click(subject, R.id.rll_search)
        val search = app.followStarted() as SearchQuestionsActivity
        val box = search.findViewById<EditText>(R.id.et_search_content)
        box.setText("矛盾")
        // Only an Enter key-up event is dispatched, and it starts the search with the typed term.
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        app.settle()
        val found = app.texts(search)
        assertTrue(found.toString(), found.contains("关于矛盾的说法正确的是"))
        // A question that does not contain the term must be left out, so the search filters and
        // does not just list everything.
        assertFalse(found.contains("下列选项中，属于马克思主义基本特征的是"))
        clickItem(search, R.id.rv_search_question_list, 0)
        val question = app.followStarted() as ObjectiveQuestionsActivity
        // The objective-question screen shows the correct answer B.
        assertTrue(app.texts(question).toString(), app.texts(question).contains("正确答案：B"))
        // the seed account has it among its favourites: taken out, then put back
        app.click(question, R.id.ll_question_collect)
        // The first toggle removes the question, because the seed account already has it as a
        // favourite.
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast())
        // Opening favourites again from the subject screen gives a list loaded after the toggle.
        app.click(subject, R.id.rl_collect)
        assertFalse(favourites(app.followStarted()!!).contains("关于矛盾的说法正确的是"))
        app.click(question, R.id.ll_question_collect)
        // The second toggle adds it back, confirmed by a different toast.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        app.click(subject, R.id.rl_collect)
        assertTrue(favourites(app.followStarted() as CollectQuestionsActivity).contains("关于矛盾的说法正确的是"))
    }

    /** The titles the objective-question tab of the favourites lists. */
    private fun favourites(collect: Activity) =
        (collect.findViewById<RecyclerView>(R.id.rv_collect_questions_list).adapter as BaseQuickAdapter<*, *>).data.map { (it as SearchQuestionItemData).title }

    @Test
    fun noteWrittenFromTheNoteListIsListed() {
        val subject = openSubject()
        app.click(subject, R.id.rl_note)
        val notes = app.followStarted() as NoteListActivity
        // On the note list, the toolbar's subtitle image opens the screen for writing a note.
        app.click(notes, R.id.toolbar_subtitle_image)
        val add = app.followStarted()!!
        add.findViewById<EditText>(R.id.etv_note_add).setText("矛盾的普遍性：事事有矛盾")
        app.click(add, R.id.rtv_confirm)
        assertEquals("添加笔记成功", ShadowToast.getTextOfLatestToast())
        // The note list must show the new note without being opened again.
        assertTrue(app.texts(notes).toString(), app.texts(notes).contains("矛盾的普遍性：事事有矛盾"))
    }

    @Test
    fun errorReportOnAQuestion_emptyRefused_filledKept() {
        app.signIn()
        // The question screen is opened directly with question id 1.
        val intent = Intent(RuntimeEnvironment.getApplication(), ObjectiveQuestionsActivity::class.java).putExtra("id", 1L)
        val question = app.launch(ObjectiveQuestionsActivity::class.java, intent)
        app.click(question, R.id.iv_see_more)
        // The "more" menu's first item opens the report form for this question.
        app.click(question, R.id.tv_one_item)
        val report = app.followStarted() as SubmitFeedbackActivity
        app.click(report, R.id.rtv_feedback_submit)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // An empty report shows a toast and sends no correction request.
        assertFalse(app.backend.requests().contains("api/v1/course/putCorrect"))
        report.findViewById<EditText>(R.id.et_feedback).setText("选项B的表述有误")
        app.click(report, R.id.rtv_feedback_submit)
        assertTrue(app.texts(report).contains("提交成功"))
        // Reports that were sent are listed on the feedback screen.
        val kept = app.launch(FeedbackErrorActivity::class.java)
        assertTrue(app.texts(kept).toString(), app.texts(kept).contains("选项B的表述有误"))
    }

    /** Chooses option [index] of the question in [page] (its list starts with the title) and presses submit. */
    private fun answer(page: View, index: Int) {
        // The options list starts with the question title, so option index sits at adapter
        // position index + 1.
        val rv = page.findViewById<RecyclerView>(R.id.rv_practice_answer_list)
        rv.scrollToPosition(index + 1) // the option may sit below the page's fold
        // A short settle lets the scroll bind the row. Without it findViewHolderForAdapterPosition
        // returns null and the !! throws.
        app.settle(100)
        rv.findViewHolderForAdapterPosition(index + 1)!!.itemView.performClick()
        app.settle()
        // One press of submit grades the chosen option. Callers that want the next question press
        // submit again afterwards.
        page.findViewById<View>(R.id.tv_practice_submit).performClick()
        app.settle()
    }

    /** The question page [pager] shows now. */
    private fun shownPage(activity: Activity, pager: Int): View {
        // The pager's layout must put its internal view first.
        val vp = activity.findViewById<ViewPager2>(pager)
        // ViewPager2's first child is its internal RecyclerView. The current item's holder view is
        // the page, and it is null if that page is not yet bound.
        return (vp.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(vp.currentItem)!!.itemView
    }

    @Test
    fun j22_chapterStudyLoadsTheCoursesAndTheirTestSites() {
        val subject = openSubject()
        app.click(subject, R.id.rrl_chapter_study)
        val chapter = app.followStarted() as ChapterStudyActivity
        app.settle()
        val asked = app.backend.requests()
        // Opening chapter study must request both the course list and its list of test sites.
        assertTrue(asked.toString(), asked.containsAll(listOf("api/v1/course/newSubjectCourse", "api/v1/course/curriculumTestList")))
        // "1/2" means the first of two lessons is shown.
        assertTrue(app.texts(chapter).contains("1/2"))
        val player = chapter.findViewById<BaseVideoPlayer>(R.id.video_player)
        // Starts playback through the player's first start view.
        player.firstStartView!!.performClick()
        app.settle()
        // not on wifi: the player asks first
        (app.latestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
        // After the positive button, the player has to be playing.
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.currentPlayer.currentState)
    }

    /** Subject -> chapter study -> its lesson practice. */
    private fun openLessonPractice(): Activity {
        // openSubject stores its controller in study, so callers can reach the subject screen
        // again through it.
        app.click(openSubject(), R.id.rrl_chapter_study)
        app.click(app.followStarted()!!, R.id.rtv_practice)
        return app.followStarted()!!
    }

    @Test
    fun j22_lessonPracticeIsGradedFromTheAnswers() {
        val practice = openLessonPractice()
        // Answers the first question, then the second press of submit moves on.
        answer(shownPage(practice, R.id.vp2_practice), 0)
        shownPage(practice, R.id.vp2_practice).findViewById<View>(R.id.tv_practice_submit).performClick()
        app.settle()
        val second = shownPage(practice, R.id.vp2_practice)
        answer(second, 0)
        // The second question's right answer is B, so choosing A is wrong.
        assertEquals("正确答案：B", text(second, R.id.tv_current_answer))
        second.findViewById<View>(R.id.tv_practice_submit).performClick()
        app.settle()
        val result = practice.findViewById<View>(android.R.id.content)
        // Worked example: 2 questions, 1 right and 1 wrong, give a score of 1 / 2 × 100 = 50.
        assertEquals(listOf("2", "1", "1", "50"), listOf(R.id.tv_total_test, R.id.tv_current_test, R.id.tv_error_test, R.id.tv_test_score).map { text(result, it) })
        app.click(practice, R.id.rtv_see_details) // the history shows my answers
        // The history opened from the result shows the answer given to the first question.
        assertEquals("你的答案：A", text(shownPage(app.followStarted()!!, R.id.vp2_practice), R.id.tv_choose_answer))
    }

    @Test
    fun j22_chapterCommentTakesARating() {
        app.click(openSubject(), R.id.rrl_chapter_study)
        app.click(app.followStarted()!!, R.id.tv_course_comment)
        val score = app.followStarted()!!
        app.click(score, R.id.rtv_comment)
        val dialog = app.latestDialog()!!
        // Setting the rating and settling makes the dialog offer the tags for that rating, and
        // they appear among the screen's texts.
        dialog.findViewById<RatingBar>(R.id.rb_live_comments).rating = 4f
        app.settle()
        assertTrue(app.texts(score).containsAll(listOf("讲解较清楚", "例题实用")))
        // Selects the second tag of the questionnaire.
        dialog.findViewById<RecyclerView>(R.id.rv_questionnaire).getChildAt(1).performClick()
        dialog.findViewById<EditText>(R.id.et_live_send_comments).setText("第一讲把研究对象讲透了")
        app.click(score, R.id.tv_live_send_comments_confirm)
        val comments = score.findViewById<RecyclerView>(R.id.rv_chapter_comments_list).adapter as BaseQuickAdapter<*, *>
        assertTrue(comments.data.any { (it as LiveCommentListData).content == "第一讲把研究对象讲透了" })
        // 编辑评论 edits my comment, here and on the screen opened again; it is never posted twice
        for ((screen, text) in listOf(score to "第一讲讲透了", app.launch(score.javaClass, score.intent) to "第一讲讲得透彻")) {
            app.click(screen, R.id.rtv_comment)
            app.latestDialog()!!.findViewById<EditText>(R.id.et_live_send_comments).setText(text)
            app.click(screen, R.id.tv_live_send_comments_confirm)
            val shown = (screen.findViewById<RecyclerView>(R.id.rv_chapter_comments_list).adapter as BaseQuickAdapter<*, *>)
                .data.map { (it as LiveCommentListData).content }
            // The edited text replaces the first comment, so the original text must be gone.
            assertTrue(shown.toString(), text in shown && "第一讲把研究对象讲透了" !in shown)
        }
        // Only the first comment sends an add request; neither edit does.
        assertEquals(1, app.backend.requests().count { it == "api/v1/chapterScore/add" })
    }

    @Test
    fun j22_pastAnswerWithoutATestSiteIsShown() {
        app.signIn()
        val host = app.launch(ParseDetailsActivity::class.java)
        // Both options belong to question 7.
        val answers = listOf(AnswerData("11", null, "甲", "7"), AnswerData("12", null, "乙", "7"))
        // The arguments are positional. The expected texts show the first option as the correct
        // one and the second as the one given, with no test site attached.
        val question = PracticeData(7, "0", 1, "题干", "", null, null, null, answers, 2, 0, null, "11", "12", null, null, null, 1, 0, 0, true)
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CommonExerciseFragment.newInstance(question, 1, 0, "practice", true)).commitNow()
        app.settle()
        assertTrue(app.texts(host).toString(), app.texts(host).containsAll(listOf("正确答案：A", "你的答案：B")))
    }

    @Test
    fun j19_subjectSummaryTabsKeepTheirTextsWhenRecreated() {
        app.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), SubjectSummaryActivity::class.java)
            .putExtra("subject_id", 1L).putExtra("study_material_id", 1L).putExtra("major_id", 1L)
        val summary = Robolectric.buildActivity(SubjectSummaryActivity::class.java, intent).setup()
        app.settle()
        // recreate destroys the activity and builds it again from its saved state.
        summary.recreate() // e.g. on rotation: the pager shows the pages it restored
        app.settle()
        // The texts are read before the controller is destroyed on the next line.
        val texts = app.texts(summary.get())
        summary.pause().stop().destroy()
        // Only a prefix is checked, so the full summary text may change without breaking the test.
        assertTrue(texts.toString(), texts.any { it.startsWith("本课程系统讲授") })
    }

    @Test
    fun j25_testPaperIsAnsweredSubmittedAndReviewed() {
        val subject = openSubject()
        app.click(subject, R.id.rl_question_test_page)
        val test = app.followStarted() as QuestionTestActivity
        app.click(test, R.id.rtv_start_test)
        // Starting the test fetches the paper.
        assertTrue(app.backend.requests().contains("api/v1/custom/getExamination"))
        answer(shownPage(test, R.id.vp2_question_test), 0)
        // On this screen, answering moves on by itself: after the first answer the toolbar reads
        // "2/2".
        assertEquals("2/2", test.findViewById<TextView>(R.id.tv_toolbar_pages).text.toString())
        answer(shownPage(test, R.id.vp2_question_test), 0)
        // Answering the last question submits the paper.
        assertTrue(app.backend.requests().contains("api/v1/custom/putExamination"))
        val result = test.findViewById<View>(android.R.id.content)
        // Same numbers as the lesson practice: 2 questions, 1 right, 1 wrong, score 50.
        assertEquals(listOf("2", "1", "1", "50"), listOf(R.id.tv_total_test, R.id.tv_current_test, R.id.tv_error_test, R.id.tv_test_score).map { text(result, it) })
        app.click(test, R.id.rtv_see_details)
        val details = app.followStarted()!!
        // The review is opened in details mode and fetches the past answers.
        assertTrue(details.intent.getBooleanExtra("is_details", false))
        assertTrue(app.backend.requests().contains("api/v1/custom/backtrack"))
        assertTrue(app.texts(details).contains("1、下列选项中，属于马克思主义基本特征的是"))

        // the paper is in the history, with its score
        app.click(subject, R.id.rl_question_test_page)
        val again = app.followStarted() as QuestionTestActivity
        // The test screen's "more" icon opens the history of papers, which shows the 50 score.
        app.click(again, R.id.iv_see_more)
        val history = app.followStarted()!!
        assertTrue(app.texts(history).toString(), app.texts(history).contains("50分"))
    }

    @Test
    fun j26_weaknessNoteLeadsToItsQuestionToAnswer() {
        // Option index 1 on the first question is wrong, and that wrong answer becomes a note.
        answer(shownPage(openLessonPractice(), R.id.vp2_practice), 1) // the first question answered wrong
        // openLessonPractice left the subject's controller in study.
        val subject = study!!.get()
        app.click(subject, R.id.rl_weakness_notes)
        val notes = app.followStarted() as WeaknessNotesActivity
        // Short-answer questions do not appear here.
        assertFalse(app.texts(notes).contains("简答题"))
        // A new note needs three more reviews.
        assertTrue(app.texts(notes).toString(), app.texts(notes).contains("还需复习3次"))
        clickItem(notes, R.id.rv_weakness_notes, 0)
        val info = app.followStarted()!!
        assertTrue(app.texts(info).containsAll(listOf("关联考点", "选择题")))
        app.click(info, R.id.tv_make_question)
        val details = app.followStarted()!!
        assertTrue(app.texts(details).contains("1、下列选项中，属于马克思主义基本特征的是"))
        // The details screen is not a pager, so the activity's content root serves as the page.
        answer(details.findViewById(android.R.id.content), 0)
        assertEquals(listOf("你的答案：A", "正确答案：A"), listOf(R.id.tv_choose_answer, R.id.tv_current_answer).map { text(details.findViewById(android.R.id.content), it) })
        app.click(subject, R.id.rl_weakness_notes) // answered right, one review fewer is due
        assertTrue(app.texts(app.followStarted()!!).contains("还需复习2次"))
    }

    @Test
    fun j27_bigQuestionOpensWithItsYearAndIsKeptReviewed() {
        val subject = openSubject()
        app.click(subject, R.id.rl_review_question)
        val list = app.followStarted()!!
        // The first row's title is read before opening it, so it can be matched on the question
        // screen.
        val row = list.findViewById<RecyclerView>(R.id.rv_review_question).getChildAt(0)
        val title = text(row, R.id.tv_question_content)
        row.performClick()
        app.settle()
        val big = app.followStarted() as CustomaryQuestionActivity
        // The question screen must show the same title plus a label containing the year of the
        // past paper.
        assertTrue(app.texts(big).toString(), app.texts(big).any { it.contains("真题2024/05") } && app.texts(big).contains(title))
        // reviewed for over a minute, then back: the list opened again shows the question reviewed
        repeat(65) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // Goes back through the dispatcher, as the system back key would.
        big.onBackPressedDispatcher.onBackPressed()
        app.settle()
        app.click(subject, R.id.rl_review_question)
        val again = app.followStarted()!!
        // The list opened again shows the first row as reviewed.
        assertEquals("已复习", text(again.findViewById<RecyclerView>(R.id.rv_review_question).getChildAt(0), R.id.tv_question_status))
    }
}
