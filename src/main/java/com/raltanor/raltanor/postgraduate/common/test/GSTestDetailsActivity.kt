/*
 * Runs a postgraduate-exam practice session. It reads the answer-sheet data passed in the intent
 * and asks the view model for the full questions. It then groups those questions by type into a
 * ViewPager2 of exercise fragments and shows a clock chosen by the test type. Leaving a page whose
 * answer changed submits that one answer. A final submit first sends the current unsubmitted
 * answer, then submits the whole record, and the submit-all observer either opens the result
 * screen or just closes. A once-per-second coroutine counts study seconds while the page is
 * resumed and not idle, and recordStudyLog turns them into a log entry: cached locally when the
 * app goes to the background, and sent to the server in onDestroy. Fragments report back through a
 * string-keyed callback for next question, submit, answer sheet and upload data.
 */
package com.raltanor.raltanor.postgraduate.common.test

import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGstestDetailsBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.raltanor.postgraduate.common.GSCommonExerciseFragment
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSAnswerTitleItemData
import com.raltanor.libs_base.net.GSCourseQuestionSubmitData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSMyWorkFileDetails
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.net.GSStudyLogItem
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 考研题目详情
 */
class GSTestDetailsActivity : BaseActivity<GSViewModel, ActivityGstestDetailsBinding>(),
    View.OnClickListener {
    /**
     * Countdown used by the timed types; it is created at most once in initCountdownTime and
     * cancelled in onDestroy.
     */
    private var codeTimer: CountDownTimer? = null

    /**
     * Elapsed seconds of the count-up clock used for smart_test; the loop in initTimeCoder stops
     * once this reaches last_submit_second.
     */
    var timer = 0L //当前计时器计数
    /**
     * Pager index selected before the current one; -1 means no page has been selected yet, which
     * keeps onPageSelected and the single-submit observer from touching lastFragmentCommon.
     */
    var lastPosition = -1
    /**
     * Built on the first tap of the more icon and reused afterwards.
     */
    private var errorCorrectionDialog: CommonBottomDialog? = null

    private var submitDialog: CommonCenterDialog? = null

    /**
     * One hour in milliseconds as a starting value; initCountdownTime overwrites it from
     * answer_info.second before the countdown is built.
     */
    private var allTime: Long = 60 * 60 * 1000L //全部时间
    /**
     * Tick interval for CountDownTimer, so onTick updates the clock about once per second.
     */
    private val intervalTime: Long = 1000 //间隔时间
    /**
     * Shared by both timer modes and created once; it cannot be cancelled, and its only button
     * closes the activity.
     */
    var timeOutDialog: CommonCenterDialog? = null //超时dialog

    /**
     * One fragment per entry of dataList at the same index; the pager adapter hands out these
     * exact instances.
     */
    val fragmentCommons = arrayListOf<GSCommonExerciseFragment>() //全部题目

    /**
     * Set in onPageSelected to the fragment just left; a successful single-answer submit marks
     * this fragment's data as submitted.
     */
    var lastFragmentCommon: GSCommonExerciseFragment? = null //上一题

    /**
     * Fragment of the page currently shown; finishSubmitCheck and the error-correction menu read
     * it.
     */
    var nowFragmentCommon: GSCommonExerciseFragment? = null //当前题

    /**
     * Test type key from the intent. It picks the clock mode in initDataByType and the label and
     * numeric type written by recordStudyLog.
     */
    var type = ""

    /**
     * Questions in type_list group order; an index here matches the pager position and
     * fragmentCommons.
     */
    val dataList = arrayListOf<GSQuestionMultiViewItem>()


    /**
     * Answer-sheet data from the "date" extra. initData closes the page when it is null, so later
     * code dereferences it with !!.
     */
    var mData: GSCourseSmartAnswerSheetsData? = null

    /**
     * sectionId is sent with each single-answer submit and passed to the result screen. relationId
     * goes to the result screen and the study log. isDetails selects review mode, which has no
     * clock and no answer submits, and makes submitting fetch the result instead.
     */
    var sectionId = 0L
    var relationId = 0L
    var isDetails = false

    //判断是否是退出页面
    var isExit = false

    //判断是否是提交
    var isFinish = false

    //判断是否超时
    var isTimeOut = false

    //答案卡list
    private val answerSheetsList = arrayListOf<GSAnswerTitleItemData>()

    //延迟弹窗
    var delayDialog: CommonCenterDialog? = null

    /**
     * Reply of the submit-all request; recordStudyLog takes total_num and total_score from it when
     * present.
     */
    var submitData: GSCourseQuestionSubmitData? = null

    /**
     * Mirrors onResume/onPause so the study-seconds loop only counts while the page is in the
     * foreground.
     */
    var isResume = false

    /**
     * Seconds counted by the loop in initData; recordStudyLog caps it at maxTime, and it is reset
     * to 0 after a log reaches the server.
     */
    var studyTime = 0

    /**
     * Seconds since the last user interaction; onUserInteraction and the idle dialog's button
     * reset it to 0.
     */
    var noTouchTime = 0

    /**
     * Upper limit on recorded study seconds, taken from last_submit_second or second depending on
     * type; 0 means no limit.
     */
    private var maxTime: Long = 0L

    //5分钟无操作弹计时框
    val stopTime = 5 * 60

    //学习时记录
    var soleId =
        MD5Encryption.encrypt("${System.currentTimeMillis() / 1000}${CommonAction.getUserInfo()?.id}")
    /**
     * Unix seconds when the current log batch started; it is reset together with soleId after a
     * log is sent.
     */
    var startDate = System.currentTimeMillis() / 1000

    //判断有多少题被看过了
    var seeQuestions = hashSetOf<Long>()

    /**
     * Registered in initData; the answer-sheet screen returns the page index to jump to.
     */
    private lateinit var answerSheetsLauncher: ActivityResultLauncher<Intent>

    /**
     * Reads the intent extras, starts the clock, requests the questions, wires the observers for
     * loading, single submit, submit-all and review result, and then starts the study-seconds
     * loop. initDataByType runs before the questions arrive, so the clock starts before the pager
     * exists.
     */
    override fun initData() {
        mData = intent?.getParcelableExtra("date")
        type = intent?.getStringExtra("gs_test_type") ?: ""
        sectionId = intent?.getLongExtra("gs_section_id", 0L) ?: 0L
        relationId = intent?.getLongExtra("gs_relation_id", 0) ?: 0L
        isDetails = intent?.getBooleanExtra("gs_is_details", false) ?: false
        // Without the "date" extra the page closes here, and none of the observers, launchers or
        // loops below are set up.
        if (mData == null) {
            toast("数据异常,请稍后再试")
            finish()
            return
        }
        initDataByType()
        // Collects question_record_log_id for every question in order; together with
        // question_record_id this is the request for the full question content.
        val questionIds = arrayListOf<Long>()
        for (i in 0 until mData!!.question_list.size) {
            questionIds.add(mData!!.question_list[i].question_record_log_id)
        }
        viewModel.getTestQuestions(
            mapOf(
                "question_record_id" to mData!!.answer_info.question_record_id,
                "question_record_log_ids" to questionIds

            )
        )
        // Only a non-null list builds the pager; initViewPager closes the page if no question
        // matches a type group.
        viewModel.testQuestionsLiveData.observe(this,
            object : IStateObserver<GSQuestionMultiViewData>(this) {
                override fun onSuccess(data: BaseModel<GSQuestionMultiViewData>?) {
                    super.onSuccess(data)
                    data?.data?.list?.let {
                        initViewPager(it, isDetails)
                    }
                }
            })
        // Marks lastFragmentCommon's data as submitted and unchanged, so putOneAnswer skips that
        // page next time. When isFinish is set, the whole record is submitted next, which is how
        // finishSubmitCheck chains submit-all after its pending single submit.
        viewModel.gsQuestionTestSubmitLiveData.observe(this,
            object : IStateObserver<GSQuestionMultiViewItem>(this) {
                override fun onSuccess(data: BaseModel<GSQuestionMultiViewItem>?) {
                    super.onSuccess(data)
                    if (data == null || data.data == null) return
                    if (lastPosition >= 0) {
                        lastFragmentCommon?.data?.isSubmit = true
                        lastFragmentCommon?.data?.isChangeAnswer = false
                    }
                    if (isFinish) finishSubmit()
                }
            })
        // On success the reply is kept for the study log. After a back-press exit the page just
        // closes. After a time-out it stays open, because the time-out dialog's button closes it.
        // Otherwise the result screen opens with false as its last argument and this page closes.
        // An error also closes the page.
        viewModel.gsQuestionTestSubmitAllLiveData.observe(this,
            object : IStateObserver<GSCourseQuestionSubmitData>(this) {
                override fun onSuccess(data: BaseModel<GSCourseQuestionSubmitData>?) {
                    super.onSuccess(data)
                    val info = data?.data ?: return
                    submitData = info
                    if (isExit) {
                        finish()
                        return
                    }
                    if (isTimeOut) return
                    val questionIds = arrayListOf<Long>()
                    for (i in 0 until mData!!.question_list.size) {
                        questionIds.add(mData!!.question_list[i].question_record_log_id)
                    }
                    GSCommonAction.toGSTestResultActivity(
                        this@GSTestDetailsActivity,
                        type,
                        info,
                        sectionId,
                        relationId,
                        mData!!,
                        false
                    )
                    finish()

                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    finish()
                }
            })

        // Reply to getQuestionResult in review mode: it opens the result screen with true as its
        // last argument and leaves this page open.
        viewModel.gsQuestionResultLiveData.observe(this,
            object : IStateObserver<GSCourseQuestionSubmitData>(this) {
                override fun onSuccess(data: BaseModel<GSCourseQuestionSubmitData>?) {
                    super.onSuccess(data)
                    val info = data?.data ?: return
                    val questionIds = arrayListOf<Long>()
                    for (i in 0 until mData!!.question_list.size) {
                        questionIds.add(mData!!.question_list[i].question_record_log_id)
                    }
                    GSCommonAction.toGSTestResultActivity(
                        this@GSTestDetailsActivity,
                        type,
                        info,
                        sectionId,
                        relationId,
                        mData!!,
                        true
                    )
                }
            })

        // A non-negative "gs_answer_sheet_num" moves the pager to that page. This triggers
        // onPageSelected, so a changed answer on the page being left is submitted.
        answerSheetsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val intent: Intent? = result.data
                val extras = intent?.extras
                val num = extras?.getInt("gs_answer_sheet_num")
                if (num != null && num >= 0) {
                    binding.vp2Practice.setCurrentItem(num)
                }
            }
        }

        // True means the app went to the background: the log is cached locally without resetting
        // any counter. False means the app is back in front and the cache entry is dropped;
        // onDestroy later sends the log to the server.
        LiveEventBus.get<Boolean>("is_in_background")
            .observe(this) { isIn ->
                if (isIn) {
                    recordStudyLog(false) //将学习记录保存到本地
                } else {
                    // 后台切换到前台，清除本地缓存
                    mmkv.remove("gs_study_log_cache")
                }
            }
        //开启计时
        lifecycleScope.launch {
            // This runs once per second until the page is destroyed. Seconds count only while
            // resumed and while the idle dialog is hidden. Past stopTime (300 s) without touch the
            // dialog opens and counting stops until it is dismissed.
            while (true) {
                delay(1000)
                if (delayDialog?.isShowing != true && isResume) {
                    noTouchTime++
                    if (noTouchTime > stopTime) { //弹窗-并且暂停计时
                        // Example: at the 301st idle second noTouchTime becomes 301 > 300, the
                        // dialog opens and that second is not added to studyTime. Later ticks skip
                        // counting because the dialog is showing.
                        showDelayDialog()
                    } else {
                        studyTime += 1
                    }
                }
            }
        }
    }

    /**
     * Both toolbar icons go through onClick, and system back is routed to backPressed, so leaving
     * an unfinished test always goes through the submit prompt. "00:01" stays on the clock until
     * the first timer update.
     */
    override fun initView() {
        binding.toolbar.run {
            setPracticeTop(this, isShowBack = true)
            ivSeeMore.visibility = View.VISIBLE
            tvTimes.text = "00:01"
            toolbarLeftImageBack.setOnClickListener(this@GSTestDetailsActivity)
            ivSeeMore.setOnClickListener(this@GSTestDetailsActivity)
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
    }

    /**
     * In review mode the clock is left untouched. smart_test counts up toward last_submit_second.
     * The four countdown types count down from second and hide the clock when it is 0 or missing.
     * Any other type hides the clock.
     */
    private fun initDataByType() {
        if (!isDetails) {
            binding.toolbar.tvTimes.visibility = View.VISIBLE
            when (type) {
                "smart_test",
                -> {
                    // The same value also caps the recorded study seconds.
                    maxTime = mData?.answer_info?.last_submit_second ?: 0L
                    initTimeCoder()
                }

                "course_task",
                "test",
                "work",
                "mock_test",
                -> { //倒计时
                    maxTime = mData?.answer_info?.second ?: 0L
                    if (maxTime > 0) {
                        initCountdownTime()
                    } else {
                        binding.toolbar.tvTimes.visibility = View.GONE
                    }

                }

                else -> {
                    binding.toolbar.tvTimes.visibility = View.GONE
                }
            }
        }
    }

    //正向计时
    private fun initTimeCoder() {
        // Runs in lifecycleScope, so it stops when the activity is destroyed. Each pass shows the
        // elapsed time and then waits a second. Example: with last_submit_second = 3 it shows
        // 00:01, 00:02 and 00:03, and times out about 3 s after starting; with 0 it times out at
        // once.
        lifecycleScope.launch {
            while (timer < mData!!.answer_info.last_submit_second) {
                timer += 1
                binding.toolbar.tvTimes.text =
                    CommonAction.generateTime(timer)
                delay(1000)
            }
            // isTimeOut is set before submitting so the submit-all observer neither navigates nor
            // closes the page. Passing false skips the unanswered-questions prompt.
            isTimeOut = true
            putAnswersCheck(false)
            if (timeOutDialog == null) {
                timeOutDialog = CommonCenterDialog(this@GSTestDetailsActivity, "考试时间已到，请提交试卷")
                timeOutDialog!!.run {
                    setDialogTitle("考试时间到")
                    hideLeftBtn()
                    setRightBtn("提交")
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setRightBtnClick {
                        dismiss()
                        finish()
                    }
                }
            }
            timeOutDialog!!.show()
        }
    }

    //倒计时
    private fun initCountdownTime() {
        // The timer is built only on the first call; any later call restarts the same instance.
        if (codeTimer == null) {
            // second is in seconds. For example, 5400 becomes 5 400 000 ms, which the clock shows
            // as 1:30:00.
            allTime = (mData?.answer_info?.second ?: 3600L) * 1000
            codeTimer = object : CountDownTimer(allTime, intervalTime) {
                override fun onTick(millisUntilFinished: Long) {
                    // Once the page is finishing, ticks and the finish callback do nothing, so a
                    // closing page gets no clock update, time-out submit or dialog.
                    if (isFinishing) return
                    setCountDownTimer(millisUntilFinished)
                }

                override fun onFinish() {
                    if (isFinishing) return
                    setCountDownTimer(0)
                    isTimeOut = true
                    putAnswersCheck(false)

                    if (timeOutDialog == null) {
                        timeOutDialog = CommonCenterDialog(
                            this@GSTestDetailsActivity, "考试时间已到，请提交试卷"
                        )
                        timeOutDialog!!.run {
                            setDialogTitle("考试时间到")
                            hideLeftBtn()
                            setRightBtn("提交")
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            setRightBtnClick {
                                dismiss()
                                finish()
                            }
                        }
                    }
                    timeOutDialog!!.show()

                }

            }
        }

        codeTimer!!.start()

    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds by subtracting each larger unit.
     * Days are computed but not shown, hours appear only when non-zero, and minutes and seconds
     * are padded to two digits. Example: 3 725 000 ms shows "1:02:05" in the primary color, while
     * 65 000 ms shows "01:05" in red because it is under 600 s.
     */
    fun setCountDownTimer(time: Long) {
        binding.toolbar.tvTimes.run {
            if (time / 1000 < 600) {
                setTextColor(getColor(R.color.common_red_bg))
            } else {
                setTextColor(getColor(R.color.textColorPrimary))
            }
            val days = time / (1000 * 60 * 60 * 24)
            val hours = (time - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes =
                (time - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (time - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)
                    - minutes * (1000 * 60)) / 1000

            val times = if (hours != 0L) {
                "$hours:${if (minutes.toString().length == 1) "0$minutes" else minutes}:${if (seconds.toString().length == 1) "0$seconds" else seconds}"
            } else {
                "${if (minutes.toString().length == 1) "0$minutes" else minutes}:${if (seconds.toString().length == 1) "0$seconds" else seconds}"
            }
            text = times
        }
    }

    /**
     * For each type group this adds a header entry and then an entry with that type's questions,
     * so answerSheetsList alternates header and list. Questions whose question_type_id matches no
     * paper_type_id are left out. Example: types [A, B] and data [b1, a1, b2] give dataList [a1,
     * b1, b2] and sheet entries [A, [a1], B, [b1, b2]].
     */
    fun initViewPager(data: List<GSQuestionMultiViewItem>, isDetails: Boolean) {
        dataList.clear()
        for (i in 0 until mData!!.type_list.size) {//遍历题型list
            val title = mData!!.type_list[i].question_type_name
            val subTitle = mData!!.type_list[i].question_type_explain
            val list = arrayListOf<GSQuestionMultiViewItem>()
            // The header entry gets an empty list and true as its last argument; the entry holding
            // the questions gets false.
            answerSheetsList.add(GSAnswerTitleItemData(title, subTitle, list, true))
            val randomList = arrayListOf<GSQuestionMultiViewItem>()
            for (j in 0 until data.size) {
                if (mData!!.type_list[i].paper_type_id == data[j].question_type_id) {
                    randomList.add(data[j])
                    dataList.add(data[j])
                }
            }
            answerSheetsList.add(GSAnswerTitleItemData("", "", randomList, false))
        }
        // When no loaded question matches any type group there is nothing to page through, so the
        // page closes.
        if (dataList.isNullOrEmpty()) {
            toast("题目数据为空")
            finish()
            return
        }
        // isDetails is copied onto each item before its fragment is built; each fragment gets its
        // index, the total count and the test type.
        for (i in 0 until dataList.size) {
            dataList[i].isDetails = isDetails
            fragmentCommons.add(
                GSCommonExerciseFragment.newInstance(
                    dataList[i], i, dataList.size, type
                ).apply {
                    // The shared callback routes next-question, submit, answer-sheet and upload
                    // events back into this activity.
                    setCallback(callback)
                    showShowActionView(true, R.mipmap.test_number_icon, "答题卡")
                }
            )
        }

        binding.vp2Practice.run {
            setCurrentItem(0)
            var pagerAdapter = PracticePagerAdapter()
            adapter = pagerAdapter
            // Keeps one page on each side alive beside the current one.
            offscreenPageLimit = 1
            if (fragmentCommons.isNotEmpty()) {
                // Gives the first page a current fragment before any page-change callback runs.
                nowFragmentCommon = fragmentCommons[0]
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Example: swiping from page 2 to page 3 records page 3 as seen, updates the
                // counter, and submits page 2 if its answer changed (outside review mode);
                // lastPosition then becomes 3. On the first call lastPosition is -1, so nothing is
                // submitted.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    //记录看过的题目
                    seeQuestions.add(dataList[position].section_questions_id)
                    nowFragmentCommon = fragmentCommons[position]
                    updatePages()
                    if (lastPosition >= 0) {
                        //保存前一个数据
                        lastFragmentCommon = fragmentCommons[lastPosition]
                        if (!isDetails) {
                            lastFragmentCommon?.let {
                                if (it.data?.isChangeAnswer == true) {
                                    putOneAnswer(it)
                                }
                            }
                        }
                    }
                    lastPosition = position
                }
            })
        }
    }



    /**
     * The first value names the action; unknown names are ignored. For "gs_upload_data" the second
     * value must be an UploadFileData, or the cast throws.
     */
    private val callback: Callback<Any> = object : Callback<Any> {
        override fun call(vararg values: Any) {
            if (values.isNotEmpty()) {
                if (values[0] == "next_question") {
                    nextQuestion()
                } else if (values[0] == "submit_all_answer") {
                    putAnswersCheck(true)
                } else if (values[0] == "to_action") {
                    toAnswerSheets()
                } else if (values[0] == "gs_upload_data") {
                    updateTokenData(values[1] as UploadFileData)
                }
            }
        }
    }

    /**
     * Every question item receives the same UploadFileData, whichever fragment reported it.
     */
    fun updateTokenData(data: UploadFileData) {
        for (i in 0 until dataList.size) {
            dataList[i].uploadData = data
        }
    }

    /**
     * Counts items with neither an answer nor uploads. With isNeedCheck and at least one such
     * item, a dialog offers submit or the answer sheet; otherwise submitting starts directly.
     * Review mode fetches the result instead. Before the questions load this does nothing.
     */
    fun putAnswersCheck(isNeedCheck: Boolean) {
        if (fragmentCommons.size <= 0) return
        if (!isDetails) {
            var finishNum = 0

            for (i in 0 until dataList.size) {
                if (dataList[i].user_answer.isNullOrEmpty() && dataList[i].uploadUrlList.isNullOrEmpty()) {
                    finishNum++
                }
            }
            if (finishNum > 0 && isNeedCheck) {
                submitDialog = CommonCenterDialog(this)
                submitDialog?.run {
                    setLeftBtn("提交")
                    setRightBtn("答题卡")
                    setLeftBtnClick {
                        dismiss()
                        finishSubmitCheck()
                    }
                    setRightBtnClick {
                        dismiss()
                        toAnswerSheets()
                    }
                    setDialogContent("当前还有 $finishNum 题未作答，是否确认交卷?")
                    show()
                }

            } else {
                finishSubmitCheck()
            }
        } else {
            getQuestionResult()
        }

    }

    /**
     * The reply is handled by the gsQuestionResultLiveData observer.
     */
    private fun getQuestionResult() {
        viewModel.getQuestionTestResult(
            mapOf(
                "question_record_id" to mData!!.answer_info.question_record_id
            )
        )
    }

    //完成检查
    private fun finishSubmitCheck() {
        // isFinish makes the next successful single submit chain into finishSubmit. The current
        // page was never left, so onPageSelected has not sent it; it is sent here if it is
        // unsubmitted and has an answer or uploads.
        isFinish = true
        //当前题未提交且已作答时先提交当前题
        if (!nowFragmentCommon!!.data!!.isSubmit &&
            (!nowFragmentCommon!!.data!!.user_answer.isNullOrEmpty() ||
                    !nowFragmentCommon!!.data!!.uploadUrlList.isNullOrEmpty())
        ) {
            // If putOneAnswer returns early because an upload is still in progress, no submit-all
            // follows until another single submit succeeds.
            putOneAnswer(nowFragmentCommon!!)
        } else {
            finishSubmit()
        }
    }

    /**
     * The reply is handled by the gsQuestionTestSubmitAllLiveData observer, which decides between
     * closing and opening the result screen.
     */
    fun finishSubmit() {
        viewModel.gSQuestionTestSubmitAll(
            mapOf(
                "question_record_id" to mData!!.answer_info.question_record_id
            )
        )
    }

    /**
     * Sends the section_questions_id of each question in pager order, the grouped sheet, the
     * current page and the review flag. The chosen page comes back through answerSheetsLauncher.
     */
    fun toAnswerSheets() {
        val list = arrayListOf<String>()
        for (i in 0 until dataList.size) {
            list.add(dataList[i].section_questions_id.toString())
        }
        GSCommonAction.toAnswerSheets(
            this@GSTestDetailsActivity,
            list,
            answerSheetsList,
            binding.vp2Practice.currentItem,
            isDetails,
            answerSheetsLauncher,
        )
    }

    /**
     * Skips pages already submitted and unchanged. The answer defaults to an empty list, and
     * user_enclosure stays empty for every itemType except 6.
     */
    fun putOneAnswer(fragment: GSCommonExerciseFragment) {
        if (fragment.data?.isSubmit == true && fragment.data?.isChangeAnswer == false) {
            return
        }
        val uploadList = arrayListOf<GSMyWorkFileDetails>()
        //数据处理 如果是上传图片 要判断是否上传成功
        if (fragment.data?.itemType == 6) {
            if (fragment.data?.isUploadFinish == false) {
                toast("图片上传中,请稍后再试")
                return
            }
            fragment.data?.uploadUrlList?.let {
                uploadList.addAll(it)
            }
        }

        viewModel.gSQuestionTestSubmit(
            mapOf(
                "question_record_log_id" to fragment.data?.question_record_log_id,
                "question_record_id" to fragment.data?.question_record_id,
                "section_id" to sectionId,
                "user_answer" to (fragment.data?.user_answer ?: arrayListOf()),
                "user_enclosure" to uploadList,
            )
        )
    }

    //更新页码
    fun updatePages() {
        // Builds "n/total": n is bold, 20 dp and in the primary color, while "/total" is normal
        // weight, 14 dp and in the secondary color. Example: the third of 12 pages shows a large
        // "3" followed by a small "/12".
        val thisPage = binding.vp2Practice.currentItem + 1
        val spannableString1 = SpannableString(thisPage.toString())
        //粗体
        // Span 的范围 ,Span Flag
        spannableString1.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spannableString1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString1.setSpan(
            ForegroundColorSpan(getColor(R.color.textColorPrimary)),
            0,
            spannableString1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString1.setSpan(
            AbsoluteSizeSpan(20, true),
            0,
            spannableString1.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        val totalPage = fragmentCommons.size
        val spannableString2 = SpannableString("/$totalPage")
        //正常
        spannableString2.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            spannableString2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString2.setSpan(
            ForegroundColorSpan(getColor(R.color.subTextColorPrimary)),
            0,
            spannableString2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString2.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            spannableString2.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.toolbar.tvToolbarPages.run {
            visibility = View.VISIBLE
            text = spannableString1
            append(spannableString2)
        }
    }

    /**
     * Review mode, or a page with no questions, closes directly. Otherwise the unanswered count is
     * shown. The dialog's right button sets isExit before submitting, so the submit-all observer
     * closes the page without opening the result screen.
     */
    fun backPressed() {
        var finishNum = 0
        if (isDetails || dataList.isNullOrEmpty()) {
            finish()
            return
        }
        // isExit is set only when the dialog's submit button is pressed.

        for (i in 0 until dataList.size) {
            if (dataList[i].user_answer.isNullOrEmpty() && dataList[i].uploadUrlList.isNullOrEmpty()) {
                finishNum++
            }
        }
        submitDialog = CommonCenterDialog(this)
        submitDialog?.run {
            setRightBtnClick {
                dismiss()
                isExit = true
                finishSubmitCheck()
            }
            setDialogContent("当前还有 $finishNum 题未作答，是否确认交卷?")
            show()
        }

    }

    /**
     * Moving forward triggers onPageSelected, which submits a changed answer on the page being
     * left; on the last page only a toast appears.
     */
    fun nextQuestion() {
        binding.vp2Practice.run {
            if (currentItem < fragmentCommons.size - 1) {
                setCurrentItem(currentItem + 1)
            } else {
                toast("已经是最后一题了")
            }
        }
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    override fun getViewBinding(): ActivityGstestDetailsBinding =
        ActivityGstestDetailsBinding.inflate(layoutInflater)


    //设置Viewpager2适配器
    inner class PracticePagerAdapter :
        FragmentStateAdapter(this@GSTestDetailsActivity) {

        override fun getItemCount(): Int {
            return fragmentCommons.size
        }

        override fun createFragment(position: Int): GSCommonExerciseFragment {
            return fragmentCommons[position]
        }

    }

    /**
     * Clicks filtered by isInvalidClick are ignored. The more icon opens a bottom sheet with a
     * single correction item, which opens the correction screen for the current question's
     * section_questions_id and version.
     */
    override fun onClick(v: View) {
        if (isInvalidClick(v)) return
        when (v) {
            binding.toolbar.toolbarLeftImageBack -> {
                backPressed()
            }

            binding.toolbar.ivSeeMore -> {
                //纠错
                if (errorCorrectionDialog == null) {
                    errorCorrectionDialog =
                        CommonBottomDialog(this@GSTestDetailsActivity)
                    ChooseImgDialogBinding.inflate(layoutInflater).run {
                        tvSecondItem.visibility = View.GONE
                        tvOneItem.text = "纠错"
                        tvOneItem.setOnClickListener {
                            errorCorrectionDialog!!.dismiss()
                            val fragment = nowFragmentCommon ?: return@setOnClickListener
                            GSCommonAction.toGSErrorCorrectActivity(
                                this@GSTestDetailsActivity,
                                fragment.data?.section_questions_id!!,
                                fragment.data?.version!!
                            )
                        }
                        tvCancel.setOnClickListener {
                            errorCorrectionDialog!!.dismiss()
                        }
                        errorCorrectionDialog!!.setContent(root)
                    }
                }
                errorCorrectionDialog!!.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with onPause, this decides whether the loop in initData counts seconds.
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * The log is sent to the server before the countdown is cancelled; the loops in lifecycleScope
     * end with the activity.
     */
    override fun onDestroy() {
        recordStudyLog(true)
        codeTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Any touch or key resets the idle seconds, so the idle dialog needs 300 consecutive seconds
     * without interaction.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0
    }

    /**
     *  记录学习时间
     *  @param isSubmit 是否直接发送到服务端
     */
    private fun recordStudyLog(isSubmit: Boolean) {
        // The cap applies only when 1 ≤ maxTime < studyTime. Example: maxTime 1800 and studyTime
        // 2000 record 1800, while maxTime 0 never caps.
        if (maxTime in 1 until studyTime) { //如果实际学习时间大于最大时间
            studyTime = maxTime.toInt()
        }
        // Types other than the five known ones get an empty title, and the clock is hidden as a
        // side effect.
        val typeTAG = when (type) {
            "smart_test" -> "题库智能组卷-${if (!isDetails) "做题" else "复习"}"
            "course_task" -> "课后练习-${if (!isDetails) "做题" else "复习"}"
            "test" -> "我的考试-${if (!isDetails) "做题" else "复习"}"
            "work" -> "我的作业-${if (!isDetails) "做题" else "复习"}"
            "mock_test" -> "题库真题模拟-${if (!isDetails) "做题" else "复习"}" //考试真题模拟
            else -> {
                binding.toolbar.tvTimes.visibility = View.GONE
                ""
            }
        }
        // Numeric type code sent with the log for each test type; any other type sends 0.
        val tpye = when (type) {
            "smart_test" -> 6
            "course_task" -> 10
            "test" -> 8
            "work" -> 9
            "mock_test" -> 5 //考试真题模拟
            else -> 0
        }
        // question_count prefers total_num from the submit result and otherwise uses the number of
        // distinct questions seen; the date fields come from DateEntity.today().
        val mmav = GSStudyLogItem(
            batch_number = soleId,
            relation_id = relationId,
            type = tpye,
            start_time = startDate,
            end_time = System.currentTimeMillis() / 1000,
            year = DateEntity.today().year,
            month = DateEntity.today().month,
            day = DateEntity.today().day,
            study_time = studyTime,
            question_count = submitData?.total_num ?: seeQuestions.size,
            score = submitData?.total_score ?: "0",
            title = typeTAG
        )
        // After a server send, the callback starts a new batch with a fresh soleId and startDate
        // and resets studyTime to 0. The local path overwrites the single cache key and leaves the
        // counters as they are.
        if (isSubmit) {
            GSCommonAction.recordGSStudyLog(this, mmav, object : Callback<Any> {
                override fun call(vararg values: Any) {
                    soleId =
                        MD5Encryption.encrypt("${System.currentTimeMillis() / 1000}${CommonAction.getUserInfo()?.id}")
                    startDate = System.currentTimeMillis() / 1000
                    studyTime = 0
                }
            })
        } else {
            mmkv.encode("gs_study_log_cache", mmav)
        }
    }

    //弹窗
    fun showDelayDialog() {
        // Built once and reused. It cannot be cancelled, so only its button closes it; resetting
        // noTouchTime there lets counting resume on the next tick.
        if (delayDialog == null) {
            delayDialog = CommonCenterDialog(
                this@GSTestDetailsActivity,
                "系统检测到您已超过${stopTime / 60}分钟没有操作，已暂停计时"
            ).apply {
                setDialogTitle("提示")
                hideLeftBtn()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setRightBtn("继续学习")
                setRightBtnClick {
                    dismiss()
                    noTouchTime = 0
                }
            }
        }
        delayDialog!!.show()
    }
}
