/*
 * Runs a chapter practice session: it fetches questions one at a time through StudyViewModel,
 * shows each as a CommonExerciseFragment page in a ViewPager2, submits answers and tracks study
 * time. New questions are appended to dataList and already answered ones are put in front of it.
 * Every load rebuilds the whole fragment list and adapter. dispatchTouchEvent blocks forward
 * swipes until the current question is submitted, and it starts the next fetch when the user
 * swipes past either end of the list. A coroutine ticking once a second counts active time and
 * pauses after an idle limit; the log is cached when the app goes to the background and sent on
 * destroy.
 */
package com.raltanor.raltanor.study.chapterExercise

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityChapterPracticeBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.common.CommonExerciseFragment
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.PutAnswerData
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.HashSet
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChapterPracticeActivity: BaseActivity<StudyViewModel, ActivityChapterPracticeBinding>(),
    View.OnClickListener {

    override fun getViewBinding(): ActivityChapterPracticeBinding {
        return ActivityChapterPracticeBinding.inflate(layoutInflater)
    }
    private var chapterId: Long = 0
    private var nodeId: Long = 0
    private var questionId: Long = 0
    /**
     * One fragment per dataList entry, in the same order; initViewPager rebuilds it from scratch,
     * so an index into it is also an index into dataList.
     */
    private var fragmentCommons = ArrayList<CommonExerciseFragment>()
    /**
     * Fragment of the page on screen; set only after the first load, which is why
     * dispatchTouchEvent checks isInitialized before reading it.
     */
    lateinit var nowFragmentCommon: CommonExerciseFragment
    /**
     * Index of the selected page, updated by the page change callback; the submit handler writes
     * results into dataList at this index.
     */
    var nowPosition = 0
    /**
     * Last successful submit result; backPressed returns data to the caller only when this is
     * non-null.
     */
    var submitData: PutAnswerData?=null
    private var errorCorrectionDialog: CommonBottomDialog?=null
    /**
     * Session start in epoch seconds, taken once when the activity is constructed; sent with every
     * answer and used in the study log.
     */
    private var startTime = System.currentTimeMillis().div(1000)
    var dataList:ArrayList<PracticeData> = ArrayList()
    /**
     * Kind of the last fetch: 1 for a new question, 2 or 3 for an answered one. initViewPager uses
     * it to pick the page to show.
     */
    private var actType = 1

    //挂起作答时间
    private var delayDialog: CommonCenterDialog? = null
    /**
     * Mirrors onResume/onPause so the timer counts only while the activity is in the foreground.
     */
    private var isResume = false
    /**
     * Seconds since the last user interaction; onUserInteraction and the idle dialog button reset
     * it to 0.
     */
    private var noTouchTime = 0
    private var studyTime = 0
    //用户信息
    private val userInfoDelegate by lazy { CommonAction.getUserInfo() }
    private val userInfo get() = userInfoDelegate
    /**
     * MD5 of the current second plus the user id, computed once per activity instance; sent as
     * batch_number with each answer and as the log's id, so it ties them together.
     */
    private val soleId = MD5Encryption.encrypt(System.currentTimeMillis().div(1000).toString() + CommonAction.getUserInfo()?.id.toString())
    //查看过的题目
    private var seeQuestions: HashSet<Long> = HashSet()
    //作答最少提交时间
    private val minSubmitTime = mmkv.decodeInt("9min", 60)
    //作答最长提交时间
    private val maxSubmitTime = mmkv.decodeInt("9max", 5*60)
    //挂起学习时间
    private val stopSubmitTime = mmkv.decodeInt("9stop", 5*60)

    private var isFinish = false

    private var studyTimeJob: Job? = null

    /**
     * Lazy because ViewConfiguration needs an attached context.
     */
    private val touchSlop by lazy { ViewConfiguration.get(this).scaledTouchSlop }

    override fun initData() {
        chapterId = intent.getLongExtra("chapter_id", 0)
        nodeId = intent.getLongExtra("node_id", 0)
        questionId = intent.getLongExtra("test_question_id", 0)
        isFinish = intent.getBooleanExtra("chapter_test_is_finish", false)
        // A finished chapter opens on an answered question (type 3); otherwise the next new
        // question is fetched.
        if (isFinish){
            getTestDoneQuestion(3)
        }else{
            getTestQuestion()
        }
        viewModel.chapterTestQuestionLiveData.observe(this, object : IStateObserver<PracticeData>(this) {
            override fun onSuccess(data: BaseModel<PracticeData>?) {
                super.onSuccess(data)
                data?.data?.let { initViewPager(it, false) }
            }
        })
        viewModel.chapterTestDoneQuestionLiveData.observe(this, object : IStateObserver<PracticeData>(this) {
            override fun onSuccess(data: BaseModel<PracticeData>?) {
                super.onSuccess(data)
                data?.data?.let { initViewPager(it, true) }
            }
        })
        // On a successful submit, the current entry is marked as answered and filled with the
        // server's answer data, so forward swipes are allowed and the remaining count drops by
        // one.
        viewModel.putChapterQuestionLiveData.observe(this, object : IStateObserver<PutAnswerData>(this) {
            override fun onSuccess(data: BaseModel<PutAnswerData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    submitData = it
                    dataList[nowPosition].is_details = true
                    dataList[nowPosition].test_center = it.test_center
                    dataList[nowPosition].correct_answer = it.correct_answer
                    dataList[nowPosition].user_answer = it.answers_sel
                    dataList[nowPosition].subjective_id = it.subjective_id
                    dataList[nowPosition].question_ok_number += 1
                    updatePages(dataList[nowPosition])

                    nowFragmentCommon.setPutAnswerData(it)
                }
            }

            // Resetting isSubmit lets the user retry; otherwise a forward swipe would count as
            // submitted.
            override fun onError(e: Throwable?) {
                super.onError(e)
                nowFragmentCommon.isSubmit = false
            }
        })

        // True means the app went to the background, so the log is cached but not sent; coming
        // back drops the cache, because the running session will still send its own log on
        // destroy.
        LiveEventBus.get<Any>("is_in_background").observe(this) {
            if (it as Boolean) {
                recordStudyLog(false)
            } else {
                clearCacheStudyLog()
            }
        }


        //作答学习时间记录协程
        studyTimeJob = viewModel.viewModelScope.launch {
            while (true) {
                delay(1000)

                if (delayDialog != null && delayDialog!!.isShowing) {
                    continue
                }

                if (isResume && !(delayDialog?.isShowing ?: false)) {
                    noTouchTime++
                    if (noTouchTime > stopSubmitTime) {
                        showDelayDialog()
                    } else {
                        studyTime++
                    }
                }
            }
        }
    }

    override fun initView() {
        setViewPaddingTop()
        binding.toolbar.ivSeeMore.visibility = View.VISIBLE
        binding.toolbar.toolbarLeftImageBack.setOnClickListener(this)
        binding.toolbar.ivSeeMore.setOnClickListener(this)

        // Back gestures take the same path as the toolbar back button, so a result is set when one
        // exists.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
    }

    /**
     * The "question_id" parameter is the questionId field, which the swipe and next-question code
     * set to the current question before fetching.
     */
    private fun getTestQuestion() {
        actType = 1
        viewModel.getChapterTestQuestion(mapOf(
            Pair("material_id", CommonAction.getUserInfo()?.study_material_id),
            Pair("chapter_id", chapterId),
            Pair("node_id", nodeId),
            Pair("type", 1L),
            Pair("question_id", questionId)
        ))
    }

    /**
     * The type is stored in actType before the request, so initViewPager knows which kind of load
     * produced the data.
     */
    private fun getTestDoneQuestion(type: Int) {
        actType = type
        viewModel.getChapterTestDoneQuestion(mapOf(
            Pair("material_id", CommonAction.getUserInfo()?.study_material_id),
            Pair("chapter_id", chapterId),
            Pair("node_id", nodeId),
            Pair("type", type),
            Pair("question_id", questionId)
        ))
    }

    /**
     * In multi-window mode (API 24 and up) the toolbar gets no top padding; otherwise it is padded
     * by the status bar height.
     */
    private fun setViewPaddingTop() {
        if (android.os.Build.VERSION.SDK_INT >= 24
            && isInMultiWindowMode) {
            binding.toolbar.toolbar.setPadding(0, 0, 0, 0)
        } else {
            binding.toolbar.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }


    /**
     * Marks the fragment as submitting first, so a forward swipe is allowed while the request
     * runs; the error observer clears the flag.
     */
    private fun putAnswers() {
        nowFragmentCommon.isSubmit = true

        // The local nowPosition comes from the pager's current item, not from the field that the
        // submit observer uses.
        val nowPosition = binding.vp2ChapterPractice.currentItem
        val answers = StringBuilder()
        val answersSel = StringBuilder()

        // Joins all option ids with commas and no trailing comma, e.g. options 11, 12, 13 give
        // "11,12,13".
        repeat(dataList[nowPosition].answers.size) {
            answers.append(
                if (it == dataList[nowPosition].answers.size - 1) {
                    dataList[nowPosition].answers[it].id
                } else {
                    dataList[nowPosition].answers[it].id.toString() + ","
                }
            )
        }

        // Collects the ids of the checked options, each followed by a comma; the trailing comma is
        // trimmed below, e.g. 12 and 13 checked give "12,13". With nothing checked the result is
        // empty.
        repeat(nowFragmentCommon.adapterData.size) {
            if (nowFragmentCommon.adapterData[it].isChecked == true) {
                answersSel.append(nowFragmentCommon.adapterData[it].id).append(",")
            }
        }

        //去除末尾逗号
        var selectedAnswers = answersSel.toString()
        if (selectedAnswers.endsWith(",")) {
            selectedAnswers = selectedAnswers.substring(0, selectedAnswers.length - 1)
        }

        viewModel.putChapterQuestion(mapOf(
            Pair("batch_number", soleId),
            Pair("material_id", dataList[nowPosition].material_id),
            Pair("questions_id", dataList[nowPosition].id),
            Pair("node_id", nodeId),
            Pair("chapter_id", chapterId),
            Pair("answers", answers.toString()),
            Pair("answers_sel", selectedAnswers),
            Pair("answers_type", 0),
            Pair("start_time", startTime)
        ))
    }


    //记录学习轨迹日志
    private fun recordStudyLog(isSubmit: Boolean) {
        // Sessions shorter than minSubmitTime produce no log at all, sent or cached.
        if (studyTime < minSubmitTime) {
            return
        }

        // Caps time at maxSubmitTime per viewed question: 3 viewed questions with the 300 default
        // allow at most 900 seconds. With no viewed questions the cap is 0.
        if (studyTime > seeQuestions.size * maxSubmitTime) {
            studyTime = seeQuestions.size * maxSubmitTime
        }

        var seeQuestionIds = ""
        for (seeQuestionId in seeQuestions) {
            seeQuestionIds = "$seeQuestionIds$seeQuestionId,"
        }

        val studyLogInfo = StudyLogInfo(
            soleId,
            userInfo?.subject_id ?: 0,
            userInfo?.study_material_id ?: 0,
            0,
            startTime,
            System.currentTimeMillis().div(1000),
            studyTime,
            seeQuestions.size,
            CommonAction.reloadStr(seeQuestionIds, ","),
            9,
            0
        )

        // true sends the log through CommonAction with an empty callback; false only stores it
        // under "study_log_cache".
        if (isSubmit) {
            CommonAction.recordStudyLog(this, studyLogInfo, object : Callback<Any> {
                override fun call(vararg values: Any?) {
                }
            })
        } else {
            mmkv.encode("study_log_cache", studyLogInfo)
        }
    }

    private fun showDelayDialog() {
        // The dialog is built once and reused; it cannot be cancelled, and only its button
        // dismisses it and resets the idle counter, which restarts the timer.
        if (delayDialog == null) {
            delayDialog = CommonCenterDialog(this, "系统检测到您已超过${stopSubmitTime / 60}分钟没有操作，已暂停计时")
            delayDialog?.run {
                setDialogTitle("提示")
                hideLeftBtn()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setRightBtn("继续做题")
                setRightBtnClick {
                    dismiss()
                    noTouchTime = 0
                }
            }
        }
        delayDialog?.show()
    }

    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
    }

    /**
     * Shows total minus answered, e.g. 20 total with 5 answered shows 15.
     */
    fun updatePages(practiceData:PracticeData){
        binding.toolbar.tvToolbarPages.visibility = View.VISIBLE
        binding.toolbar.tvToolbarPages.text = "还需复习${practiceData.question_total-practiceData.question_ok_number}题"
    }



    /**
     * Answered questions (isDetails) go to the front and new ones to the end, then every fragment
     * is recreated and a new adapter is set. The page shown is the last one for a new question, or
     * one derived from nowPosition otherwise.
     */
    internal fun initViewPager(practiceData: PracticeData, isDetails: Boolean){
        practiceData.is_details = isDetails
        if (isDetails){
            dataList.add(0, practiceData)
        }else{
            dataList.add(practiceData)
        }

        fragmentCommons.clear()
        for (i in dataList.indices){
            val fragment = CommonExerciseFragment.newInstance(dataList[i], practiceData.question_total, dataList[i].questions_sort-1, "chapter_test", dataList[i].is_details)
            fragment.setCallback(callback)
            fragmentCommons.add(fragment)
        }

        binding.vp2ChapterPractice.adapter = PracticePagerAdapter()
        binding.vp2ChapterPractice.offscreenPageLimit = 1
        if (actType==1){
            binding.vp2ChapterPractice.setCurrentItem(fragmentCommons.size-1, false)
        }else{
            binding.vp2ChapterPractice.setCurrentItem(nowPosition-1, false)
        }


        // This is true only on the first load, so the page callback is registered once; it stays
        // on the same ViewPager2 across later adapter swaps.
        if (dataList.size <= 1){
            binding.vp2ChapterPractice.setCurrentItem(0)
            nowFragmentCommon = fragmentCommons[0]
            binding.vp2ChapterPractice.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Records the question as viewed for the study log, tracks the current page and
                // calls onResume on both neighbours, since they are kept alive by
                // offscreenPageLimit 1.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    seeQuestions.add(dataList[position].id)
                    nowFragmentCommon = fragmentCommons[position]
                    nowPosition = position
                    if (position+1 < fragmentCommons.size){
                        fragmentCommons[position+1].onResume()
                    }
                    if (position > 0){
                        fragmentCommons[position-1].onResume()
                    }

                }
            })
        }
        updatePages(practiceData)
    }

    private var downX: Float = 0f
    private var downY: Float = 0f

    /**
     * Only horizontal swipes count, judged from the ACTION_DOWN point. A blocked forward drag is
     * cancelled while it moves; the rest is judged on ACTION_UP. Returning true
     * swallows the gesture so the pager never moves. A negative dx is a left swipe (forward), a
     * positive dx a right swipe (back).
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (dataList.isNotEmpty() && abs(ev.x - downX) > touchSlop && abs(ev.y - downY) < abs(ev.x - downX)
                    && ::nowFragmentCommon.isInitialized && !nowFragmentCommon.isSubmit
                    && ev.x - downX < 0 && !dataList[nowPosition].is_details) {
                    val cancel = MotionEvent.obtain(ev)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(cancel)
                    cancel.recycle()
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dataList.isNotEmpty() && abs(ev.x - downX) > touchSlop && abs(ev.y - downY) < abs(ev.x - downX)) {
                    if (::nowFragmentCommon.isInitialized){
                        if (!nowFragmentCommon.isSubmit && ev.x - downX < 0 && !dataList[nowPosition].is_details){
                            return true
                        }
                    }

                    // The current id is sent as question_id, so the server returns a question
                    // relative to it.
                    questionId = dataList[nowPosition].id
                    // A right swipe on the first page loads the previous answered question, unless
                    // it is already question 1 (questions_sort 1).
                    if (ev.x - downX > 0 && nowPosition == 0){
                        if (dataList[nowPosition].questions_sort == 1){
                            return true
                        }
                        getTestDoneQuestion(2)
                    }
                    // A left swipe on the last page loads a new question only while answered is
                    // less than total.
                    if (ev.x - downX < 0 && nowPosition == dataList.size-1){
                        if (dataList[nowPosition].question_ok_number< dataList[nowPosition].question_total){
                            getTestQuestion()
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Fragments report actions through string keys: move to the next question, submit one answer,
     * or finish the session.
     */
    private val callback = object : Callback<Any> {
        override fun call(vararg values: Any?) {
            if (values.isNotEmpty()){
                if (values[0] == "next_question") {
                    nextQuestion()
                }else if (values[0]=="submit_one_answer"){
                    putAnswers()
                }else if (values[0]=="submit_all_answer"){
                    backPressed()
                }
            }
        }

    }

    private fun backPressed(){
        if (submitData != null){
            val intent = Intent()
            // Returns the highest answered count among loaded entries and the id of the last
            // submitted question; -1 is Activity.RESULT_OK.
            intent.putExtra("chapter_test_ok_questions_num", dataList.maxOf { it.question_ok_number })
            intent.putExtra("chapter_test_new_question_id", submitData!!.questions_id)
            setResult(-1, intent)
        }
        finish()
    }

    private fun nextQuestion(){
        // Moves to the next page if one is loaded; on the last page it fetches a new question when
        // any remain.
        if (binding.vp2ChapterPractice.currentItem < fragmentCommons.size-1){
            binding.vp2ChapterPractice.setCurrentItem(binding.vp2ChapterPractice.currentItem+1)
        }else{
            questionId = dataList[nowPosition].id
            if (dataList[nowPosition].question_ok_number< dataList[nowPosition].question_total){
                getTestQuestion()
            }
        }
    }



    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        // The timer is cancelled before the log is sent, so studyTime no longer changes while the
        // log is built.
        studyTimeJob?.cancel()
        recordStudyLog(true)
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0
    }

    /**
     * Hands out the prebuilt fragments instead of creating them, so the count and order always
     * follow fragmentCommons.
     */
    inner class PracticePagerAdapter: FragmentStateAdapter(this@ChapterPracticeActivity){
        override fun getItemCount(): Int {
            return fragmentCommons.size
        }

        override fun createFragment(position: Int): CommonExerciseFragment {
            return fragmentCommons[position]
        }

    }

    override fun onClick(v: View?) {
        // Returns early when isInvalidClick reports true for this view.
        if (v.isInvalidClick()) return
        if (v == binding.toolbar.toolbarLeftImageBack){
            backPressed()
        } else if (v == binding.toolbar.ivSeeMore){
            // The bottom dialog is built once and reused; its one visible item opens error
            // correction (type 3) for the question currently shown in the pager.
            if (errorCorrectionDialog==null){
                errorCorrectionDialog = CommonBottomDialog(this)
                val dialogBinding = ChooseImgDialogBinding.inflate(layoutInflater)
                dialogBinding.tvSecondItem.visibility = View.GONE
                dialogBinding.tvOneItem.text = "纠错"
                dialogBinding.tvOneItem.setOnClickListener {
                    errorCorrectionDialog!!.dismiss()
                    if (dataList.size>0){
                        CommonAction.toErrorCorrectionActivity(this, 3, dataList[binding.vp2ChapterPractice.currentItem].id)
                    }
                }
                dialogBinding.tvCancel.setOnClickListener {
                    errorCorrectionDialog!!.dismiss()
                }

                errorCorrectionDialog!!.setContent(dialogBinding.root)
            }
            errorCorrectionDialog?.show()
        }
    }

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

}
