/*
 * Runs one lesson's practice session, or a review of its past answers when the intent asks for
 * details. Questions are loaded from the view model, and each becomes a CommonExerciseFragment in
 * a ViewPager2. Those fragments send commands back through one shared callback: submit the current
 * answer, go to the next question, or submit everything. Each single-answer response is kept in
 * answerList, and the final submission joins those responses into delimited strings for
 * getTestResult, whose reply switches the screen to the result page. Alongside this, a one-second
 * coroutine counts study time while the page is active, and recordStudyLog either caches that log
 * in mmkv or sends it.
 */
package com.raltanor.raltanor.study.chapterStudy

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityPracticeBinding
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
import com.raltanor.libs_base.net.TestResultData
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PracticeActivity : BaseActivity<StudyViewModel, ActivityPracticeBinding>(),
    View.OnClickListener {
    /**
     * X position of the last touch-down or accepted move; dispatchTouchEvent compares each move
     * against it to detect a leftward swipe.
     */
    private var downX = 0f
    /**
     * Epoch seconds when this instance was created; sent with every answer, with the final
     * submission and in the study log.
     */
    private val startTime = System.currentTimeMillis() / 1000
    private var curriculumId: Long = 0L
    private val userInfo: UserInfo? by lazy { CommonAction.getUserInfo() }

    //sole_id，学习时学习记录
    private val soleId = MD5Encryption.encrypt((System.currentTimeMillis() / 1000).toString() + CommonAction.getUserInfo()?.id)

    //当前学习用时，单位s
    private var studyTime = 0

    //页面可见时才累计学习时长
    private var isResume = false

    //历史查看的题目id
    private val seeQuestions = hashSetOf<Long>()

    //题目页面的回调
    private val callback = object : Callback<Any> {
        override fun call(vararg values: Any) {
            if (values.isNotEmpty()) {
                when (values[0]) {
                    "submit_all_answer" -> {
                        putAllAnswerData()
                    }

                    "next_question" -> {
                        nextQuestion()
                    }

                    "submit_one_answer" -> {
                        putAnswers()
                    }
                }
            }
        }
    }

    //无操作的秒数
    private var noTouchTime = 0

    //计算最小提交时间的变量，少于该时间，练习记录不会保存
    private val minSubmitTime = mmkv.decodeInt("3min", 60)

    //每道题计入的最大学习时长
    private val maxSubmitTime = mmkv.decodeInt("3max", 300)
    /**
     * Idle seconds allowed before the pause dialog appears in practice mode; the dialog text also
     * shows this value divided by 60, so 300 reads as 5 minutes.
     */
    private val stopSubmitTime = mmkv.decodeInt("3stop", 300)
    private val minDetailsSubmitTime = mmkv.decodeInt("10min", 60)

    //每道题计入的最大学习时长
    private val maxDetailsSubmitTime = mmkv.decodeInt("10max", 300)
    /**
     * Review-mode counterpart of stopSubmitTime; isDetails decides which of each min/max/stop pair
     * is used.
     */
    private val stopDetailsSubmitTime = mmkv.decodeInt("10stop", 300)
    /**
     * Set by showResultPage so that the pause dialog is never shown over the result page.
     */
    private var isShowResult: Boolean = false

    private var delayDialog: CommonCenterDialog? = null
    private var exitCenterDialog: CommonCenterDialog? = null

    //本次练习是否是查看详情
    private var isDetails = false
    /**
     * After the result arrives, background events only clear the cached log, because
     * toSeeAnswerResult has already sent one.
     */
    private var isSubmitTest = false
    private var errorCorrectionDialog: CommonBottomDialog? = null

    override fun getViewBinding() = ActivityPracticeBinding.inflate(layoutInflater)

    override fun providerVMClass() = StudyViewModel::class.java

    /**
     * Reads the mode from the intent and requests either fresh questions or the answer history,
     * then registers the observers that drive the rest of the session.
     */
    override fun initData() {
        curriculumId = intent.getLongExtra("curriculum_id", 0)
        isDetails = intent.getBooleanExtra("is_details", false)
        if (isDetails) {
            getHistoryDetails()
        } else {
            viewModel.getPractice(mapOf("curriculum_id" to curriculumId))
        }
        // Going to the background (true) caches a log locally; coming back (false) removes that
        // cached log.
        LiveEventBus.get<Boolean>("is_in_background").observe(this) {
            if (!isSubmitTest) {
                if (it) {
                    recordStudyLog(false)
                } else {
                    clearCacheStudyLog()
                }
            } else {
                clearCacheStudyLog()
            }
        }
        // An empty list only shows a toast and leaves the pager unset; a failed request closes the
        // activity.
        viewModel.practiceLiveData.observe(this, object : IStateObserver<List<PracticeData>>(this) {
            override fun onSuccess(data: BaseModel<List<PracticeData>>?) {
                super.onSuccess(data)
                (data?.data as List<PracticeData>?)?.let {
                    if (it.isNotEmpty()) {
                        dataList = data.data as List<PracticeData>? ?: arrayListOf()
                        initViewPager()
                    } else {
                        toast("暂无数据")
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                finish()
            }
        })
        // The response is attached to the fragment that submitted it, falling back to the current
        // one, and is also appended to answerList for the final batch.
        viewModel.putPracticeLiveData.observe(this, object : IStateObserver<PutAnswerData>(this) {
            override fun onSuccess(data: BaseModel<PutAnswerData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    (submitFragmentCommon ?: nowFragmentCommon)!!.putAnswerData = it
                    answerList.add(it)//最后一次性提交的
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Clearing isSubmit on failure turns the left-swipe lock back on, so the learner
                // has to submit again before moving on.
                nowFragmentCommon!!.isSubmit = false
            }
        })
        // A successful final submission switches to the result page and sends the study log with
        // the score.
        viewModel.testResultLiveData.observe(this, object : IStateObserver<TestResultData>(this) {
            override fun onSuccess(data: BaseModel<TestResultData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    toSeeAnswerResult(it)
                }
            }
        })

        // Unlike the practice observer, an empty history list still reaches initViewPager, which
        // then returns before attaching an adapter.
        viewModel.practiceHistoryLiveData.observe(this, object : IStateObserver<List<PracticeData>>(this) {
            override fun onSuccess(data: BaseModel<List<PracticeData>>?) {
                super.onSuccess(data)
                if (data?.data as List<PracticeData>? != null) {
                    dataList = data.data as List<PracticeData>? ?: arrayListOf()
                    initViewPager()
                }
            }
        })
    }

    /**
     * Wires the toolbar and result buttons to onClick, sends system back to backPressed, and
     * starts the study timer.
     */
    override fun initView() {
        setViewPaddingTop()
        getBinding().toolbar.apply {
            ivSeeMore.visibility = View.VISIBLE
            toolbarLeftImageBack.setOnClickListener(this@PracticeActivity)
            ivSeeMore.setOnClickListener(this@PracticeActivity)
        }
        getBinding().testResult.rtvExitTest.setOnClickListener(this)
        getBinding().testResult.rtvSeeDetails.setOnClickListener(this)
        getBinding().testResult.llReloadTest.setOnClickListener(this)

        //处理点击系统返回键
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })

        // Runs until the activity is destroyed. Each tick is one second and counts only
        // while the page is resumed and the pause dialog is hidden. With stopTime 300, idle
        // seconds 1 to 300 still add to studyTime, and the 301st shows the pause dialog instead.
        lifecycleScope.launch {
            //每秒累计学习时长，暂停计时弹窗显示时不计入，长时间无操作则暂停计时
            while (true) {
                delay(1000)
                // A dialog that has not been created yet counts as hidden.
                val showing = if (delayDialog != null) delayDialog!!.isShowing else false
                val stopTime = if (isDetails) stopDetailsSubmitTime else stopSubmitTime
                if (isResume && !showing) {
                    noTouchTime++
                    if (noTouchTime > stopTime) {
                        showDelayDialog()
                    } else {
                        studyTime++
                    }
                }
            }
        }
    }

    /**
     * In multi-window mode the toolbar gets no top padding; otherwise it is pushed down by the
     * status bar height.
     */
    private fun setViewPaddingTop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (this@PracticeActivity.isInMultiWindowMode)) {
            getBinding().toolbar.apply {
                toolbar.setPadding(0, 0, 0, 0)
            }
        } else {
            getBinding().toolbar.apply {
                toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this@PracticeActivity), 0, 0)
            }
        }
    }

    //本次练习的题目列表
    private lateinit var dataList: List<PracticeData>

    //当前显示的Fragment
    internal var nowFragmentCommon: CommonExerciseFragment? = null

    //最近一次提交答案的Fragment
    private var submitFragmentCommon: CommonExerciseFragment? = null

    //当前题目下标
    private var nowPosition = 0

    //fragment集合
    internal lateinit var fragmentCommons: ArrayList<CommonExerciseFragment>

    //每题提交后返回的答题结果，最后一次性提交
    internal var answerList = arrayListOf<PutAnswerData>()

    //提交当前题目的答案
    fun putAnswers() {
        // Marking the fragment submitted before the request goes out lifts the swipe lock in
        // dispatchTouchEvent right away.
        nowFragmentCommon!!.isSubmit = true
        val currentPosition = getBinding().vp2Practice.currentItem
        if (this::dataList.isInitialized) {
            dataList.let {
                // Builds the correct-answer ids as a comma list with no trailing comma, for
                // example ids a, b, c give "a,b,c".
                val answerCorrectSize = it[currentPosition].answers.size
                var tempAnswer = ""
                var tempChecked = ""
                for (i in 0 until answerCorrectSize) {
                    //正确答案的标记
                    tempAnswer += if (i == (it[currentPosition].answers.size - 1)) {
                        it[currentPosition].answers[i].id
                    } else {
                        it[currentPosition].answers[i].id + ","
                    }
                }

                // Collects the ids of the options the learner ticked in the fragment's adapter,
                // each followed by a comma, in adapter order.
                val dataSize = nowFragmentCommon!!.adapterData.size
                for (i in 0 until dataSize) {
                    //记录你的答案
                    if (nowFragmentCommon!!.adapterData[i].isChecked == true) {
                        tempChecked += nowFragmentCommon!!.adapterData[i].id + ","
                    }
                }
                //最后统一去掉末尾逗号
                if (tempChecked.endsWith(",")) {
                    tempChecked = tempChecked.substring(0, tempChecked.length - 1)
                }
                //开始提交数据
                submitFragmentCommon = nowFragmentCommon
                viewModel.putPracticeAnswer(mapOf("material_id" to it[currentPosition].material_id,
                    "questions_id" to it[currentPosition].id,
                    "answers" to tempAnswer,
                    "answers_sel" to tempChecked,
                    "type" to 1,
                    "start_time" to startTime
                ))
            }
        }
    }

    //提交全部答案，获取练习结果
    fun putAllAnswerData() {
        // Flattens answerList, in the order the responses arrived, into parallel strings: ids,
        // types and times are comma-separated, while answers, selections and correctness are
        // separated by "|". Each piece is followed by its delimiter, and every whole string is
        // then passed through CommonAction.reloadStr with that delimiter. Each question's
        // selection is passed through reloadStr with "," before being joined with "|".
        var tempId = ""
        var tempAnswerType = ""
        var tempAnswer = ""
        var tempAnswerSel = ""
        var tempCorrectAnswer = ""
        var tempTimes = ""
        val size = answerList.size
        for (i in 0 until size) {
            tempId += "${answerList[i].questions_id},"
            tempAnswerType += "${answerList[i].answer_type},"
            tempAnswer += answerList[i].answers + "|"
            tempAnswerSel += CommonAction.reloadStr(answerList[i].answers_sel, ",") + "|"
            tempCorrectAnswer += "${answerList[i].correct_answer}|"
            tempTimes += "${answerList[i].time},"
        }
        tempId = CommonAction.reloadStr(tempId, ",")
        tempAnswerType = CommonAction.reloadStr(tempAnswerType, ",")
        tempAnswer = CommonAction.reloadStr(tempAnswer, "|")
        tempAnswerSel = CommonAction.reloadStr(tempAnswerSel, "|")
        tempCorrectAnswer = CommonAction.reloadStr(tempCorrectAnswer, "|")
        tempTimes = CommonAction.reloadStr(tempTimes, ",")
        viewModel.getTestResult(
            mapOf("batch_number" to soleId, //批次唯一标识
                "curriculum_id" to curriculumId, //课程id
                "subject_id" to CommonAction.getSubjectInfo()!!.id, //科目id
                "material_id" to CommonAction.getSubjectInfo()!!.material_id, //资料id
                "questions" to tempId, //题目ids，多个用英文逗号分隔
                "answers_type" to tempAnswerType, //答案类型，多个用英文逗号分隔
                "answers" to tempAnswer, //答案，多个答案用竖线分隔
                "answers_sel" to tempAnswerSel, //选择的答案，每题内用英文逗号分隔，多题用竖线分隔
                "corrects" to tempCorrectAnswer, //答案对错，多个用竖线分隔
                "times" to tempTimes, //答题耗时，多个用英文逗号分隔
                "start_time" to startTime
            ))
    }

    /**
     * Shows the result page, fills in the counts and score, and picks the success icon for a score
     * of 60 or more and the error icon otherwise. It sets result code 1 for the caller and sends
     * the log now; onDestroy then skips its own send because the result page is visible.
     */
    internal fun toSeeAnswerResult(data: TestResultData) {
        isSubmitTest = true
        showResultPage()
        getBinding().testResult.tvTotalTest.text = "${data.count}"
        getBinding().testResult.tvCurrentTest.text = "${data.correct}"
        getBinding().testResult.tvErrorTest.text = "${data.error}"
        getBinding().testResult.tvTestScore.text = "${data.score}"
        if (data.score >= 60) {
            getBinding().testResult.ivTestIcon.setImageResource(R.mipmap.test_result_success)
        } else {
            getBinding().testResult.ivTestIcon.setImageResource(R.mipmap.test_result_error_icon)
        }
        setResult(1)
        recordStudyLog(true, data.score)
    }

    //记录学习日志，isSubmit为false时只缓存到本地
    private fun recordStudyLog(isSubmit: Boolean, score: Int = 0) {
        val minTime = if (isDetails) minDetailsSubmitTime else minSubmitTime
        val maxTime = if (isDetails) maxDetailsSubmitTime else maxSubmitTime
        if (studyTime < minTime) {
            return
        }
        if (studyTime > seeQuestions.size * maxTime) {
            studyTime = seeQuestions.size * maxTime
        }
        var tempQuestionsId = ""
        seeQuestions.forEach {
            tempQuestionsId += "${it},"
        }
        val studyLog = StudyLogInfo(
            soleId,
            userInfo?.subject_id ?: 0L,
            userInfo?.study_material_id ?: 0L,
            curriculumId,
            startTime,
            System.currentTimeMillis() / 1000,
            studyTime,
            seeQuestions.size,
            CommonAction.reloadStr(tempQuestionsId, ","),
            //查看详情传10，练习传3
            if (isDetails) 10 else 3,
            score
        )
        if (isSubmit) {
            // The callback ignores whatever the recorder passes back.
            CommonAction.recordStudyLog(this@PracticeActivity, studyLog, object : Callback<Any> {
                override fun call(vararg values: Any) {
                }
            })
        } else {
            // Only one cached log exists; each background event overwrites it.
            mmkv.encode("study_log_cache", studyLog)
        }
    }

    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
    }

    /**
     * The dialog is built once and reused. While idle time stays above the limit, the timer calls
     * this every second, but only while the dialog is hidden.
     */
    internal fun showDelayDialog() {
        if (delayDialog == null) {
            delayDialog = CommonCenterDialog(this, "系统检测到您已超过${(if (isDetails) stopDetailsSubmitTime else stopSubmitTime) / 60}分钟没有操作，已暂停计时")
            delayDialog!!.setDialogTitle("提示")
            delayDialog!!.hideLeftBtn()
            delayDialog?.setCanceledOnTouchOutside(false)
            delayDialog?.setCancelable(false)
            delayDialog!!.setRightBtn("继续做题")
            delayDialog!!.setRightBtnClick {
                delayDialog!!.dismiss()
                // Resetting idle time here makes counting resume on the next tick.
                noTouchTime = 0
            }
        }
        if (!isShowResult) {
            delayDialog!!.show()
        }
    }

    /**
     * 加载题目的时候需要进行一次页数修改
     */
    internal fun updatePages() {
        // For example, position 2 of 10 questions shows a bold 20dp "3" followed by a smaller grey
        // "/10".
        val spToolbarTimes = SpannableString((nowPosition + 1).toString())
        spToolbarTimes.setSpan(StyleSpan(Typeface.BOLD), 0, spToolbarTimes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spToolbarTimes.setSpan(ForegroundColorSpan(getColor(R.color.textColorPrimary)), 0, spToolbarTimes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spToolbarTimes.setSpan(AbsoluteSizeSpan(20, true), 0, spToolbarTimes.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val spTotalTimes = SpannableString("/" + fragmentCommons.size)
        spTotalTimes.setSpan(StyleSpan(Typeface.NORMAL), 0, spTotalTimes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spTotalTimes.setSpan(ForegroundColorSpan(getColor(R.color.subTextColorPrimary)), 0, spTotalTimes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spTotalTimes.setSpan(AbsoluteSizeSpan(14, true), 0, spTotalTimes.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        getBinding().toolbar.tvToolbarPages.apply {
            visibility = View.VISIBLE
            text = spToolbarTimes
            append(spTotalTimes)
        }
    }

    //根据题目列表创建每题的Fragment并初始化viewpager
    internal fun initViewPager() {
        if (::fragmentCommons.isInitialized) {
            fragmentCommons.clear()
        } else {
            fragmentCommons = arrayListOf()
        }
        dataList.forEachIndexed { index, data ->
            CommonExerciseFragment.newInstance(data, dataList.size, index, "practice", isDetails).apply {
                setCallback(this@PracticeActivity.callback)
                fragmentCommons.add(this)
            }
        }
        if (fragmentCommons.size == 0) return
        val viewPagerPractice = getBinding().vp2Practice
        viewPagerPractice.adapter = PracticePagerAdapter()
        // Keeps one neighbouring page alive on each side of the current one.
        viewPagerPractice.offscreenPageLimit = 1
        viewPagerPractice.currentItem = 0
        nowFragmentCommon = fragmentCommons[0]
        viewPagerPractice.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Adds the question to the seen set that sizes the study-time cap, then updates
                // the current fragment, the page index and the toolbar counter.
                seeQuestions.add(dataList[position].id)
                nowFragmentCommon = fragmentCommons[position]
                nowPosition = position//当前展示页
                updatePages() //更新工具栏页码
                // The guard keeps the index inside the list when the last page is selected.
                if ((position + 1) < fragmentCommons.size) {
                    fragmentCommons[position + 1].onResume()
                }
            }
        })
    }

    //未提交答案时禁止向左滑动到下一题
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
            }

            MotionEvent.ACTION_MOVE -> {
                if (ev.x - downX < 0f && nowFragmentCommon != null && !nowFragmentCommon!!.isSubmit && !isDetails) {
                    return true
                }
                downX = ev.x
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The result page and review mode close at once; during a practice, a confirm dialog warns
     * that the score will not be kept.
     */
    internal fun backPressed() {
        //结果页或查看详情时直接退出
        if (getBinding().testResult.root.visibility == View.VISIBLE || isDetails) {
            this@PracticeActivity.finish()
        } else {
            if (exitCenterDialog == null) {
                exitCenterDialog = CommonCenterDialog(this, "退出后不记录成绩，是否确认退出")
                exitCenterDialog!!.setDialogTitle("还未完成练习")
                exitCenterDialog!!.setRightBtnClick {
                    exitCenterDialog!!.dismiss()
                    finish()
                }
            }
            exitCenterDialog!!.show()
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

    /**
     * Sends the study log when leaving without a result, which covers abandoned practices and
     * review sessions. The result path has already sent one.
     */
    override fun onDestroy() {
        if (getBinding().testResult.root.visibility != View.VISIBLE) {
            recordStudyLog(true)
        }
        super.onDestroy()
        if (exitCenterDialog != null && exitCenterDialog!!.isShowing) {
            exitCenterDialog!!.dismiss()
        }
    }

    /**
     * Hides the pager, the back arrow, the menu and the counters, and sets isShowResult so the
     * pause dialog stays away.
     */
    private fun showResultPage() {
        isShowResult = true
        getBinding().testResult.root.visibility = View.VISIBLE
        getBinding().vp2Practice.visibility = View.GONE
        getBinding().toolbar.apply {
            toolbarLeftImageBack.visibility = View.GONE
            tvTitle.text = "课时练习"
            ivSeeMore.visibility = View.GONE
            tvTimes.visibility = View.GONE
            tvToolbarPages.visibility = View.GONE
        }
    }

    //跳转到下一题
    internal fun nextQuestion() {
        getBinding().vp2Practice.let {
            if (it.currentItem < fragmentCommons.size - 1) {
                it.currentItem = (it.currentItem + 1)
            } else {
                it.toast("已经是最后一题了")
            }
        }
    }

    /**
     * Loads the answered questions for this lesson under the current subject and material, for
     * review mode.
     */
    private fun getHistoryDetails() {
        viewModel.getPracticeHistory(
            mapOf("subject_id" to CommonAction.getSubjectInfo()?.id, "material_id" to CommonAction.getSubjectInfo()?.material_id, "curriculum_id" to curriculumId))
    }

    /**
     * isInvalidClick drops clicks that it treats as invalid before any handling.
     */
    override fun onClick(v: View?) {
        if (v.isInvalidClick()) return
        when (v) {
            getBinding().toolbar.toolbarLeftImageBack -> {
                backPressed()
            }

            getBinding().testResult.rtvExitTest -> {
                finish()
            }

            // Opens a review-mode copy of this lesson on top of the result page, which stays in
            // place underneath.
            getBinding().testResult.rtvSeeDetails -> {
                val intent = Intent(this, PracticeActivity::class.java)
                intent.putExtra("curriculum_id", curriculumId)
                intent.putExtra("is_details", true)
                startActivity(intent)
            }

            // The closing activity's onDestroy sends no second log, because the result page is
            // visible at that point.
            getBinding().testResult.llReloadTest -> {
                //直接finish自己，再拉起一个新的PracticeActivity页面
                val intent = Intent(this, PracticeActivity::class.java)
                intent.putExtra("curriculum_id", curriculumId)
                startActivity(intent)
                finish()
            }

            // Builds a bottom sheet with one correction action, created once and reused. That
            // action does nothing until the questions have loaded; otherwise it opens the
            // correction page for the current question with type 3.
            getBinding().toolbar.ivSeeMore -> {
                if (errorCorrectionDialog == null) {
                    errorCorrectionDialog = CommonBottomDialog(this)
                    val dialogBinding = ChooseImgDialogBinding.inflate(layoutInflater)
                    dialogBinding.apply {
                        tvSecondItem.visibility = View.GONE
                        tvOneItem.text = "纠错"
                        tvOneItem.setOnClickListener {
                            errorCorrectionDialog!!.dismiss()
                            if (this@PracticeActivity::dataList.isInitialized) {
                                dataList.let {
                                    val currentPosition = getBinding().vp2Practice.currentItem
                                    CommonAction.toErrorCorrectionActivity(this@PracticeActivity, 3, it[currentPosition].id)
                                }
                            }
                        }
                        tvCancel.setOnClickListener {
                            errorCorrectionDialog!!.dismiss()
                        }
                    }
                    errorCorrectionDialog!!.setContent(dialogBinding.root)
                }
                errorCorrectionDialog!!.show()
            }
        }
    }

    //所有用户交互都把不操作时间置为0
    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0
    }

    /**
     * Serves the pre-built fragments from fragmentCommons, so the page count always matches that
     * list.
     */
    inner class PracticePagerAdapter() : FragmentStateAdapter(this@PracticeActivity) {
        override fun getItemCount(): Int {
            return fragmentCommons.size
        }

        override fun createFragment(position: Int): CommonExerciseFragment {
            return fragmentCommons[position]
        }
    }
}
