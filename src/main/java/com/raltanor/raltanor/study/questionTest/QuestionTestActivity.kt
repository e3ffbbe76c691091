/*
 * Runs a timed, paged question test, or replays a past test record in details mode. initData
 * either loads a record or shows a start panel, and tapping start fetches questions. setTestData
 * turns dataList into one CommonExerciseFragment per index in fragmentCommons, shows them in the
 * ViewPager2 and, outside details mode, starts a one-hour countdown. A once-a-second coroutine
 * counts active study time and idle time, and pauses counting behind a dialog when idle too long.
 * putAnswer packs the fragments' selections into comma and pipe joined strings and posts them; the
 * result observer records a study log and then either finishes or shows the result panel.
 */
package com.raltanor.raltanor.study.questionTest

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityQuestionTestBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.common.CommonExerciseFragment
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.QuestionNumberData
import com.raltanor.libs_base.net.QuestionTestHistory
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.net.TestResultData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * dataList and fragmentCommons are index-aligned: entry i of each describes the same question, and
 * every loop below relies on that.
 */
class QuestionTestActivity : BaseActivity<StudyViewModel, ActivityQuestionTestBinding>() {

    /**
     * Opens QuestionTestNumberActivity. A result code of 1 with a non-negative "question_number"
     * extra jumps the pager to that page.
     */
    private lateinit var chooseTestNumber: ActivityResultLauncher<Intent>

    /**
     * Rebuilt on each setTestData call. putAnswer and toChooseNumber read each fragment's
     * chooseAnswerData, where an empty string means unanswered.
     */
    internal lateinit var fragmentCommons: ArrayList<CommonExerciseFragment>
    /**
     * Filled by either the questions observer or the history details observer, always just before
     * setTestData. It is lateinit, so the error-correction click checks isInitialized before
     * indexing it.
     */
    lateinit var dataList: List<PracticeData>
    /**
     * Page index last reported by onPageSelected; the error-correction entry uses it to pick the
     * current question's id.
     */
    internal var nowPosition = 0
    /**
     * True when this instance replays a past record. It hides the toolbar until data arrives,
     * skips the countdown, and switches to the "11" thresholds and log type 11.
     */
    internal var isDetails = false

    /**
     * initData finishes the activity when this is null, which is what the non-null assertions in
     * putAnswer depend on.
     */
    private val subjectInfo by lazy { CommonAction.getSubjectInfo() }

    /**
     * Epoch seconds, set each time setTestData runs, and sent as start_time on submit and in the
     * study log.
     */
    private var startTime = 0L
    private var questionIds = ""
    private var codeTimer: CountDownTimer? = null
    private var pollJob: Job? = null
    /**
     * One hour in milliseconds: 1000 * 60 * 60 = 3,600,000.
     */
    private val allTime = 1000L * 60 * 60
    private val intervalTime = 1000L

    /**
     * Maps an option's position to a letter for comparing answers in toChooseNumber. Options are
     * looked up by index, so only the first 12 positions have a letter.
     */
    private val questionTagList = arrayListOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L")

    private val userInfo by lazy { CommonAction.getUserInfo() }

    /**
     * Computed once per activity instance from the current epoch second and the user id. Every
     * submission and study log from this instance therefore shares the same batch_number and log
     * id.
     */
    private val soleId: String =
        MD5Encryption.encrypt("${System.currentTimeMillis() / 1000}${CommonAction.getUserInfo()?.id}")

    /**
     * Ids of every question whose page was selected. Its size caps studyTime and is reported as
     * the seen count in the log; duplicates collapse because it is a set.
     */
    internal var seeQuestions = hashSetOf<Long>()

    /**
     * Normal-mode thresholds in seconds, read from mmkv with defaults. Below the min no log is
     * written, and the max is allowed per seen question.
     */
    private val minSubmitTime = mmkv.decodeInt("5min", 60)
    private val maxSubmitTime = mmkv.decodeInt("5max", 300)

    //停止计时时间
    internal val stopSubmitTime = mmkv.decodeInt("5stop", 300)

    /**
     * Same roles as the normal-mode thresholds, but used when isDetails is true.
     */
    private val minDetailsSubmitTime = mmkv.decodeInt("11min", 60)
    private val maxDetailsSubmitTime = mmkv.decodeInt("11max", 300)

    //停止计时时间
    internal val stopDetailsSubmitTime = mmkv.decodeInt("11stop", 300)

    /**
     * Set by showResultPage so that a later idle timeout does not pop the delay dialog over the
     * results.
     */
    private var isShowResult = false

    /**
     * Active seconds, advanced only by the poll loop in initView. recordStudyLog may lower it to
     * its cap.
     */
    internal var studyTime = 0

    //无操作的时间
    internal var noTouchTime = 0

    /**
     * The dialogs below are each built once on first need and reused on later shows.
     */
    private var exitDialog: CommonCenterDialog? = null
    private var submitDialog: CommonCenterDialog? = null
    private var errorCorrectionDialog: CommonBottomDialog? = null
    var timeOutDialog: CommonCenterDialog? = null
    /**
     * Set only by the time-out dialog's submit button. Together with isNeedCheck it decides
     * whether a successful submit shows results or finishes.
     */
    internal var isTimeOut = false
    /**
     * Mirrors onResume and onPause, so the poll loop counts nothing while the activity is not in
     * the foreground.
     */
    internal var isResume = false
    /**
     * Stored by putAnswer on each call and read later by the submit observers, not at the time of
     * the call.
     */
    internal var isNeedCheck = false

    /**
     * Turned on by setTestData. It gates the poll loop and lets backPressed finish immediately
     * before a test has loaded.
     */
    internal var isStartTest = false

    internal var isSubmitTest = false

    /**
     * While this is showing, the poll loop freezes both noTouchTime and studyTime.
     */
    var delayDialog: CommonCenterDialog? = null

    /**
     * Passed to every fragment. It dispatches on the first value only; empty calls and
     * unrecognised values do nothing.
     */
    private val callback = object : Callback<Any> {
        override fun call(vararg values: Any) {
            if (values.isEmpty()) return
            if (values[0] == "next_question") {
                nextQuestion()
            } else if (values[0] == "submit_one_answer") {
                // A per-question submit asks for a check, so the unanswered-questions dialog can
                // appear, and a successful submit shows the result page.
                putAnswer(true)
            } else if (values[0] == "to_action") {
                toChooseNumber()
            }
        }
    }

    //已作答题数
    internal var questionNum = 0

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    override fun getViewBinding(): ActivityQuestionTestBinding =
        ActivityQuestionTestBinding.inflate(layoutInflater)

    /**
     * Bails out before registering any observer when no subject is available. Otherwise it loads a
     * record (details mode) or shows the start panel and requests the record list.
     */
    override fun initData() {
        if (subjectInfo == null) {
            toast(this, "数据异常,请稍后再试")
            this.finish()
            return
        }
        isDetails = intent.getBooleanExtra("is_details", false)
        if (isDetails) {
            binding.toolbar.root.visibility = View.INVISIBLE
            // A missing record_id is sent as 0.
            getHistoryDetails(intent.getLongExtra("record_id", 0))
        } else {
            binding.viewQuestionTestStart.root.visibility = View.VISIBLE
            viewModel.getTestRecord(
                mapOf(
                    "subject_id" to subjectInfo?.id,
                    "material_id" to subjectInfo?.material_id,
                    "type" to 1L,
                    "page" to -1L,
                )
            )
        }

        // Reacts only in details mode or after the countdown exists. Going to the background
        // caches the log in mmkv without posting it; returning removes that cache.
        LiveEventBus.get<Boolean>("is_in_background").observe(this) {
            if (isDetails || codeTimer != null) {
                if (it) {
                    recordStudyLog(false)
                } else {
                    clearCacheStudyLog()
                }
            }
        }

        viewModel.questionTestHistoryLiveData.observe(this, object : IStateObserver<QuestionTestHistory>(this) {
            override fun onSuccess(data: BaseModel<QuestionTestHistory>?) {
                super.onSuccess(data)
                // Only total is consulted. A positive total swaps in the history icon, whose click
                // opens QuestionHistoryActivity as set up in initView until setTestData replaces
                // it.
                data?.data?.let {
                    if (it.total > 0) {
                        binding.toolbar.apply {
                            tvTitle.text = "组卷测试"
                            tvTimes.visibility = View.GONE
                            tvToolbarPages.visibility = View.GONE
                            ivSeeMore.setImageResource(R.mipmap.live_list_history_icon)
                            ivSeeMore.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        viewModel.questionTestDataLiveData.observe(this, object : IStateObserver<List<PracticeData>>(this) {
            override fun onSuccess(data: BaseModel<List<PracticeData>>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // A non-null but empty list ends the activity; a null payload leaves the start
                    // panel as it is.
                    if (it.isEmpty()) {
                        toast(this@QuestionTestActivity, "暂无数据")
                        this@QuestionTestActivity.finish()
                        return
                    }
                    dataList = it
                    setTestData()
                }
            }

        })

        viewModel.putQuestionTestDataLiveData.observe(this, object : IStateObserver<TestResultData>(this) {
            override fun onSuccess(data: BaseModel<TestResultData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // Answered count is correct plus error, and the score from the response goes
                    // into the posted log.
                    questionNum = it.correct + it.error
                    recordStudyLog(true, it.score)
                }
                isSubmitTest = true
                // A submit from the exit dialog (putAnswer(false) without time-out) just finishes.
                // A checked submit or a time-out submit shows the result page instead.
                if (!isNeedCheck && !isTimeOut) {
                    this@QuestionTestActivity.finish()
                } else {
                    data?.data?.let {
                        showResultPage(it)
                    }
                }
            }

            override fun onError(e: Throwable?) {
                // For the exit-dialog submit, failure also finishes silently and skips the base
                // error handling.
                if (!isNeedCheck && !isTimeOut) {
                    this@QuestionTestActivity.finish()
                } else {
                    super.onError(e)
                }
            }
        })

        viewModel.testHistoryDetailsLiveData.observe(this, object : IStateObserver<List<PracticeData>>(this) {
            override fun onSuccess(data: BaseModel<List<PracticeData>>?) {
                super.onSuccess(data)
                // Either level of null leaves the screen untouched; a non-null empty list still
                // goes through setTestData.
                if (data == null) return
                if (data.data == null) return
                dataList = data.data?: arrayListOf()
                setTestData()
            }
        })

        // System back and the toolbar back button both go through backPressed, so the exit
        // confirmation applies to both.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }

        })
    }

    override fun initView() {
        //顶部适配
        setViewPaddingTop()
        binding.toolbar.apply {
            tvTitle.text = "组卷测试"
            tvTimes.visibility = View.GONE
            tvToolbarPages.visibility = View.GONE
        }

        // Active until setTestData installs the error-correction menu on the same view.
        binding.toolbar.ivSeeMore.setOnClickListener {
            if (it.isInvalidClick()) return@setOnClickListener
            startActivity(Intent(this, QuestionHistoryActivity::class.java))
        }
        binding.toolbar.toolbarLeftImageBack.setOnClickListener {
            if (it.isInvalidClick()) return@setOnClickListener
            backPressed()
        }

        // Requests the questions; setTestData runs when questionTestDataLiveData delivers them.
        binding.viewQuestionTestStart.rtvStartTest.setOnClickListener {
            if (it.isInvalidClick()) return@setOnClickListener
            getTestData()
        }

        // AndroidX requires this registration to happen before the activity is started.
        chooseTestNumber = registerForActivityResult(ActivityResultContracts.StartActivityForResult() ) {
            if (it.resultCode == 1) {
                val number = it.data?.extras?.getInt("question_number") ?: return@registerForActivityResult
                if (number >= 0) {
                    binding.vp2QuestionTest.currentItem = number
                }
            }
        }

        // Lives in viewModelScope and is cancelled in onDestroy. Each second, while the test is
        // started, the activity resumed and the delay dialog hidden, idle time goes up by one.
        // Study time grows only while idle stays within the stop limit. With a 300 stop value, the
        // 301st idle second shows the dialog, and counting resumes only after it is dismissed or
        // the user interacts.
        pollJob = viewModel.viewModelScope.launch {
            while (true) {
                delay(1000)
                if (isStartTest) {
                    val isShow = delayDialog?.isShowing == true
                    val stopTime = if (isDetails) stopDetailsSubmitTime else stopSubmitTime
                    if (isResume && !isShow) {
                        noTouchTime++

                        if (noTouchTime > stopTime) {
                            showDelayDialog()
                        } else {
                            ++studyTime
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the countdown, hides the pager and fills the result panel. A score of 60 or more picks
     * the success icon. "See details" starts a new instance of this activity in details mode for
     * data.record_id.
     */
    internal fun showResultPage(data: TestResultData) {
        isShowResult = true
        codeTimer?.cancel()
        binding.apply {
            vp2QuestionTest.visibility = View.GONE

            toolbar.apply {
                toolbarLeftImageBack.visibility = View.INVISIBLE
                tvToolbarPages.visibility = View.INVISIBLE
                tvTimes.visibility = View.INVISIBLE
                ivSeeMore.visibility = View.INVISIBLE
                tvTitle.visibility = View.VISIBLE
            }
            viewTestResult.apply {
                root.visibility = View.VISIBLE
                tvTotalTest.text = data.count.toString()
                tvCurrentTest.text = data.correct.toString()
                tvErrorTest.text = data.error.toString()
                tvTestScore.text = data.score.toString()

                if (data.score >= 60) {
                    ivTestIcon.setImageResource(R.mipmap.test_result_success)
                } else {
                    ivTestIcon.setImageResource(R.mipmap.test_result_error_icon)
                }

                llReloadTest.visibility = View.GONE
                tvTestTime.visibility = View.VISIBLE
                tvTestTime.text = "总用时：${data.time}"
                rtvExitTest.setOnClickListener {
                    if (it.isInvalidClick()) return@setOnClickListener
                    this@QuestionTestActivity.finish()
                }

                rtvSeeDetails.setOnClickListener {
                    if (it.isInvalidClick()) return@setOnClickListener
                    val intent = Intent(this@QuestionTestActivity, QuestionTestActivity::class.java)
                    intent.putExtra("record_id", data.record_id)
                    intent.putExtra("is_details", true)
                    this@QuestionTestActivity.startActivity(intent)
                }
            }
        }
    }

    private fun setViewPaddingTop() {
        // In multi-window mode on API 24 and above the toolbar gets no top padding; otherwise it
        // is padded by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && isInMultiWindowMode) {
            binding.toolbar.toolbar.setPadding(0, 0, 0 , 0)
        } else {
            binding.toolbar.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0 , 0)
        }
    }

    /**
     * 获取历史记录详情数据
     */
    private fun getHistoryDetails(recordId: Long) {
        viewModel.getTestHistoryDetails(mapOf("test_id" to recordId))
    }

    /**
     * 获取测试内容数据
     */
    private fun getTestData() {
        viewModel.getTestExamination(mapOf(
            "subject_id" to subjectInfo?.id,
            "material_id" to subjectInfo?.material_id,
            "type" to 1L
        ))
    }

    /**
     * Called by both data observers. It shows the toolbar and pager, rebuilds the fragments from
     * dataList, wires page tracking and, outside details mode, starts the countdown. startTime is
     * reset on every call.
     */
    internal fun setTestData() {
        isStartTest = true
        hideLoading()
        binding.toolbar.apply {
            root.visibility = View.VISIBLE
            ivSeeMore.visibility = View.VISIBLE
            ivSeeMore.setImageResource(R.mipmap.see_more)
            // The correction sheet is built on the first tap and reused. Its item opens error
            // correction (type 3) for the question at nowPosition.
            ivSeeMore.setOnClickListener {
                if (errorCorrectionDialog == null) {
                    //出错纠错
                    errorCorrectionDialog = CommonBottomDialog(this@QuestionTestActivity)
                    val dialogBinding = ChooseImgDialogBinding.inflate(layoutInflater)
                    dialogBinding.apply {
                        tvSecondItem.visibility = View.GONE
                        tvOneItem.text = "纠错"
                        tvOneItem.setOnClickListener {
                            errorCorrectionDialog?.dismiss()
                            if (!this@QuestionTestActivity::dataList.isInitialized) return@setOnClickListener
                            CommonAction.toErrorCorrectionActivity(this@QuestionTestActivity,
                                3, dataList[nowPosition].id)
                        }

                        tvCancel.setOnClickListener {
                            errorCorrectionDialog?.dismiss()
                        }

                        errorCorrectionDialog?.setContent(this.root)
                    }
                }

                errorCorrectionDialog?.show()
            }
            if (isDetails) {
                tvTimes.visibility = View.INVISIBLE
            } else {
                tvTimes.visibility = View.VISIBLE
            }
            tvTitle.visibility = View.INVISIBLE
            tvToolbarPages.visibility = View.VISIBLE
            startTime = System.currentTimeMillis() / 1000
        }

        binding.apply {
            vp2QuestionTest.visibility = View.VISIBLE
            viewQuestionTestStart.root.visibility = View.GONE
        }

        // Reuses the existing list object when present, so the adapter's backing list is the same
        // instance.
        if (this::fragmentCommons.isInitialized) {
            fragmentCommons.clear()
        } else {
            fragmentCommons = arrayListOf()
        }

        // Each fragment receives its question, the total count, its index, the "question_test" tag
        // and the mode, plus the answer-sheet action and the shared callback.
        dataList.forEachIndexed { index, practiceData ->
            val fragment = CommonExerciseFragment.newInstance(practiceData, dataList.size,
                index, "question_test", isDetails)
            fragment.showShowActionView(true,
                R.mipmap.test_number_icon,
                "答题卡")
            fragment.setCallback(callback)
            fragmentCommons.add(fragment)
        }

        binding.vp2QuestionTest.apply {
            // A new adapter is set each time, and its pages are the prebuilt fragments.
            adapter = QuestionTestPagerAdapter()
            offscreenPageLimit = 1
            currentItem = 0

            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    seeQuestions.add(dataList[position].id)
                    nowPosition = position
                    // The label is the 1-based page number, bold at 20dp, followed by "/total" at
                    // 14dp. Position 2 of 10 shows "3/10".
                    val number = position + 1
                    val span = SpannableString("$number")
                    span.setSpan(StyleSpan(Typeface.BOLD), 0, span.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(ForegroundColorSpan(
                        getColor(R.color.textColorPrimary)), 0, span.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(AbsoluteSizeSpan(20, true), 0, span.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                    val textAll = SpannableString("/${fragmentCommons.size}")
                    textAll.setSpan(StyleSpan(Typeface.NORMAL), 0, textAll.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textAll.setSpan(ForegroundColorSpan(
                        getColor(R.color.subTextColorPrimary)), 0, textAll.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textAll.setSpan(AbsoluteSizeSpan(14, true), 0, textAll.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    binding.toolbar.tvToolbarPages.visibility = View.VISIBLE
                    binding.toolbar.tvToolbarPages.text = span
                    binding.toolbar.tvToolbarPages.append(textAll)

                    // Calls onResume directly on the neighbouring fragments at position+1 and
                    // position-1, each only when that index exists.
                    if (number < fragmentCommons.size) {
                        fragmentCommons[number].onResume()
                    }

                    if (position > 0) {
                        fragmentCommons[position - 1].onResume()
                    }
                }
            })
        }

        // Details mode has no time limit, so the countdown below is never created there.
        if (isDetails) return

        // The timer is created once, but start() runs on every setTestData call and restarts it
        // from the full hour.
        if (codeTimer == null) {
            codeTimer = object : CountDownTimer(allTime, intervalTime) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isFinishing) return
                    setCountDownTimer(millisUntilFinished)
                }

                // Shows a non-cancelable dialog whose only button marks the time-out and submits
                // without the unanswered check. On success the result page appears.
                override fun onFinish() {
                    if (isFinishing) return
                    setCountDownTimer(0)
                    if (timeOutDialog == null) {
                        timeOutDialog = CommonCenterDialog(this@QuestionTestActivity, "考试时间已到，请提交试卷")
                        timeOutDialog?.apply {
                            setDialogTitle("考试时间到")
                            hideLeftBtn()
                            setRightBtn("提交")
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            setRightBtnClick {
                                isTimeOut = true
                                dismiss()
                                putAnswer(false)
                            }
                        }
                    }
                    timeOutDialog?.show()
                }
            }
        }

        codeTimer?.start()

    }

    /**
     * The variable minutes actually holds remaining seconds, so the text turns red below 600
     * seconds. Days and hours are stripped and only mm:ss is shown. For example, 125,000 ms gives
     * min 2 and s 5, shown as "02:05" in red.
     */
    fun setCountDownTimer(millisUntilFinished: Long) {
        //剩余不足10分钟时显示红色
        val minutes = millisUntilFinished / 1000
        binding.toolbar.apply {
            if (minutes < 10 * 60) {
                this.tvTimes.setTextColor(getColor(R.color.common_red_bg))
            } else {
                this.tvTimes.setTextColor(getColor(R.color.textColorPrimary))
            }
            var leave = millisUntilFinished
            val day = leave / (24 * 60 * 60 * 1000)
            leave -= day * 24 * 60 * 60 * 1000
            val hour = leave / (60 * 60 * 1000)
            leave -= hour * 60 * 60 * 1000
            val min = leave / (60 * 1000)
            leave -= min * 60 * 1000
            val s = leave / 1000

            var fen = min.toString()
            if (fen.length == 1) {
                fen = "0$min"
            }

            var miao = s.toString()
            if (miao.length == 1) {
                miao = "0$s"
            }

            tvTimes.text = "$fen:$miao"
        }
    }

    /**
     * Serves the prebuilt fragments instead of creating new ones, so the page count always follows
     * fragmentCommons.
     */
    inner class QuestionTestPagerAdapter: FragmentStateAdapter(this@QuestionTestActivity) {
        override fun getItemCount(): Int =
            fragmentCommons.size

        override fun createFragment(position: Int): CommonExerciseFragment =
            fragmentCommons[position]

    }

    /**
     * Builds one answer-sheet entry per question with a 1-based id and an answered flag, then
     * opens the number screen positioned at the current page. In details mode it also marks each
     * option's isChecked and isCurrent in place from comma-separated ids, and compares letter
     * strings of correct and chosen options. For example, correct "B" and chosen "B" count as
     * correct.
     */
    internal fun toChooseNumber() {
        val list = arrayListOf<QuestionNumberData>()
        for (index in dataList.indices) {
            val data = QuestionNumberData()
            data.hasChoose = fragmentCommons[index].chooseAnswerData != ""

            if (isDetails) {
                //判断是否正确
                var corAnswer = ""
                var youAnswer = ""
                for (an in 0 until dataList[index].answers.size) {
                    val correctAnswer = dataList[index].correct_answer?.split(",")
                    val userAnswer = dataList[index].user_answer?.split(",")
                    // An option is skipped entirely when the question has no correct answer. If
                    // that happens for every option, both letter strings stay empty and compare
                    // equal.
                    if (correctAnswer.isNullOrEmpty()) continue
                    if (!userAnswer.isNullOrEmpty()) {
                        for (you in userAnswer.indices) {
                            if (dataList[index].answers[an].id == userAnswer[you]) {
                                dataList[index].answers[an].isChecked = true
                            }
                        }
                    }

                    for (cor in correctAnswer.indices) {

                        if (dataList[index].answers[an].id == correctAnswer[cor]) {
                            dataList[index].answers[an].isCurrent = true
                        }

                        if (dataList[index].answers[an].isChecked == true) {
                            if (dataList[index].answers[an].isCurrent == null) {
                                dataList[index].answers[an].isCurrent = false
                            }
                            if (dataList[index].answers[an].id == correctAnswer[cor]) {
                                dataList[index].answers[an].isCurrent = true
                            }
                        }

                        if (dataList[index].answers[an].id == correctAnswer[cor]) {
                            dataList[index].answers[an].isCurrent = true
                            corAnswer += questionTagList[an]
                        }
                    }
                    if (dataList[index].answers[an].isChecked == true) {
                        youAnswer += questionTagList[an]
                    }
                }

                data.isCorrect = corAnswer == youAnswer
                // In details mode, "0" or an empty user_answer means unanswered; a null
                // user_answer counts as answered here.
                data.hasChoose = dataList[index].user_answer != "0"
                        && dataList[index].user_answer != ""
            }

            data.id = index + 1
            list.add(data)
        }

        val intent = Intent(this, QuestionTestNumberActivity::class.java)
        intent.putParcelableArrayListExtra("question_number__data", list)
        intent.putExtra("is_details", isDetails)
        intent.putExtra("question_number", binding.vp2QuestionTest.currentItem)
        chooseTestNumber.launch(intent)
    }

    /**
     * Joins question ids with ",", each question's selection and each question's option ids with
     * "|", and one 0 per question as times. Each string passes through CommonAction.reloadStr with
     * its separator. It posts directly when everything is answered, when no check is asked, or in
     * details mode. Otherwise it shows the unanswered dialog. For two questions with ids 11 and
     * 12, questions starts as "11,12,".
     */
    internal fun putAnswer(isNeedCheck: Boolean) {
        this.isNeedCheck = isNeedCheck
        if (!this::fragmentCommons.isInitialized) return
        if (fragmentCommons.size > 0) {
            var questions = ""
            var answers = ""
            var answersSel = ""
            var times = ""
            var notAllDo = false
            var realQuestionTime: Long = 0
            for (index in dataList.indices) {
                // Latches on the first unanswered question and stays true after that.
                if (!notAllDo) {
                    if (fragmentCommons[index].chooseAnswerData == "") {
                        notAllDo = true
                    }
                }
                questions += "${dataList[index].id},"
                answersSel += "${
                    CommonAction.reloadStr(
                        fragmentCommons[index].chooseAnswerData,
                        ","
                    )
                }|"
                times += "${0},"
                var ans = ""
                for (i in dataList[index].answers.indices) {
                    ans += "${dataList[index].answers[i].id},"
                }

                answers += "${CommonAction.reloadStr(ans, ",")}|"
                // Keeps the zhenti_time of the last question that has a non-null, non-zero value.
                if (dataList[index].zhenti_time != null && dataList[index].zhenti_time != 0L) {
                    realQuestionTime = dataList[index].zhenti_time!!
                }
            }

            questions = CommonAction.reloadStr(questions, ",")
            questionIds = questions

            answers = CommonAction.reloadStr(answers, "|")
            answersSel = CommonAction.reloadStr(answersSel, "|")
            times = CommonAction.reloadStr(times, ",")

            if (!notAllDo || !isNeedCheck || isDetails) {
                viewModel.putTestExamination(
                    mapOf(
                        "batch_number" to soleId,
                        "subject_id" to subjectInfo!!.id,
                        "material_id" to subjectInfo!!.material_id,
                        "type" to 1,
                        "questions" to questions,
                        "start_time" to startTime,
                        "answers" to answers,
                        "times" to times,
                        "answers_sel" to answersSel,
                        "real_question_time" to realQuestionTime
                    )
                )
            } else {
                // The dialog and its right button are set up once. The right button opens the
                // answer sheet instead of submitting.
                if (submitDialog == null) {
                    submitDialog = CommonCenterDialog(this, "直接交卷，会影响您的考试成绩")
                    submitDialog?.apply {
                        setDialogTitle("当前还有题未作答")
                        setLeftBtn("提交")
                        setRightBtn("答题卡")
                        setRightBtnClick {
                            dismiss()
                            toChooseNumber()
                        }
                    }
                }

                //每次显示时重新绑定，提交当前的答案
                submitDialog?.apply {
                    setLeftBtnClick {
                        dismiss()
                        viewModel.putTestExamination(
                            mapOf(
                                "batch_number" to soleId,
                                "subject_id" to subjectInfo!!.id,
                                "material_id" to subjectInfo!!.material_id,
                                "type" to 1,
                                "questions" to questions,
                                "start_time" to startTime,
                                "answers" to answers,
                                "times" to times,
                                "answers_sel" to answersSel,
                                "real_question_time" to realQuestionTime
                            )
                        )
                    }
                }

                submitDialog?.show()
            }
        }
    }

    /**
     * Finishes at once before a test starts, on the result or start panel, or in details mode
     * (details posts its study log first). During a running test it asks first, and its confirm
     * submits without the check, so a successful submit then finishes.
     */
    internal fun backPressed() {
        if (!isStartTest) {
            this@QuestionTestActivity.finish()
            return
        }

        if (binding.viewTestResult.root.visibility == View.VISIBLE || binding.viewQuestionTestStart.root.visibility == View.VISIBLE || isDetails) {
            if (isDetails) {
                recordStudyLog(true)
            }
            this@QuestionTestActivity.finish()
        } else {
            if (exitDialog == null) {
                exitDialog = CommonCenterDialog(this@QuestionTestActivity, "退出后将记录成绩，是否确认退出")
                exitDialog?.apply {
                    setDialogTitle("还未完成测试")
                    setRightBtnClick {
                        dismiss()
                        putAnswer(false)
                    }
                }
            }

            exitDialog?.show()
        }
    }

    /**
     * Called through the fragment callback. It advances one page, or warns on the last page.
     */
    internal fun nextQuestion() {
        binding.vp2QuestionTest.apply {
            if (currentItem < fragmentCommons.size - 1) {
                currentItem += 1
            } else {
                toast(this@QuestionTestActivity, "已经是最后一题了")
            }
        }
    }

    /**
     * Writes nothing below the mode's minimum. Otherwise it caps studyTime at seen questions times
     * the per-question maximum: 1200 seconds with 2 seen and max 300 becomes 600. It then posts
     * the log with type 11 or 5, or caches it in mmkv when isSubmit is false.
     */
    internal fun recordStudyLog(isSubmit: Boolean, score: Int = 0) {
        val minSubmit = if (isDetails) minDetailsSubmitTime else minSubmitTime
        val maxSubmit = if (isDetails) maxDetailsSubmitTime else maxSubmitTime
        val log = if (isDetails) 11 else 5
        if (studyTime < minSubmit) {
            return
        }

        if (studyTime > seeQuestions.size * maxSubmit) {
            studyTime = seeQuestions.size * maxSubmit
        }

        var ids = ""
        seeQuestions.forEach {
            ids += "$it,"
        }

        val info = StudyLogInfo(
            soleId,
            userInfo?.subject_id ?: 0,
            userInfo?.study_material_id ?: 0,
            0,
            startTime, System.currentTimeMillis() / 1000,
            studyTime,
            seeQuestions.size,
            CommonAction.reloadStr(ids, ","),
            type = log,
            score = score
        )

        if (isSubmit) {
            CommonAction.recordStudyLog(this@QuestionTestActivity, info, object : Callback<Any> {
                override fun call(vararg values: Any) {

                }

            })
        } else {
            // This cached copy is removed by clearCacheStudyLog once the app returns to the
            // foreground.
            mmkv.encode("study_log_cache", info)
        }

    }

    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
    }

    /**
     * Built once, so its minute count comes from the mode at creation. Dismissing it resets the
     * idle counter so the poll loop counts again. It stays hidden once results are shown.
     */
    internal fun showDelayDialog() {
        if (delayDialog == null) {
            // The stop time for the current mode is in seconds, shown as whole minutes (300 gives 5).
            delayDialog = CommonCenterDialog(this, "系统检测到您已超过${(if (isDetails) stopDetailsSubmitTime else stopSubmitTime) / 60}分钟没有操作，已暂停计时")
            delayDialog?.apply {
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

        if (!isShowResult) {
            delayDialog?.show()
        }
    }

    /**
     * Any touch or key resets the idle counter that the poll loop compares with the stop time.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0
    }

    /**
     * Re-enables counting in the poll loop.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
    }

    /**
     * Pauses counting in the poll loop while the activity is in the background or covered.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * The poll loop runs in viewModelScope, so it is cancelled here explicitly along with the
     * countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        codeTimer?.cancel()
        pollJob?.cancel()
    }
}
