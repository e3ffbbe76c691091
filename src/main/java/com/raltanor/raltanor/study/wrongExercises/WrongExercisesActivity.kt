/*
 * Runs a wrong-question practice session. Question lists come from StudyViewModel, and each item
 * becomes a CommonExerciseFragment paged through a ViewPager2; the fragments report back through
 * the shared callback to submit an answer or move on. After each submitted answer, the remaining
 * review count from the server decides what happens next: either another batch is fetched and
 * appended, with isAutomatic marking it as a background load, or the session is marked empty so
 * the completion page appears on the next advance. A one-second coroutine counts study time while
 * the screen is in the foreground and pauses after a stretch without user input. That time goes
 * into a study log that is submitted on destroy or cached when the app goes to the background. In
 * details mode a single PracticeData from the intent is shown and no questions are requested.
 */
package com.raltanor.raltanor.study.wrongExercises

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityWrongExercisesBinding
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
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WrongExercisesActivity : BaseActivity<StudyViewModel, ActivityWrongExercisesBinding>(),
    View.OnClickListener {
    var wrongCount = 0 //错题个数
    var totalWrongCount = 0 //错题总数
    /**
     * Copy of the starting wrong count from the intent; the completion page shows this number,
     * while wrongCount is overwritten after every submit.
     */
    private var resultCount = 0
    /**
     * Index of the current page, set by onPageSelected and read by putAnswers, updatePages and the
     * correction menu.
     */
    var nowPosition = 0
    /**
     * Touch-down coordinates that dispatchTouchEvent compares against MOVE events to tell
     * horizontal drags from vertical ones.
     */
    private var downX = 0f
    private var downY = 0f
    var isEmpty = false // 是否已无错题
    private var isResult = false //测试是否结束
    var isAutomatic = false //自动加载下一页
    /**
     * Mirrors onResume and onPause so the timer only counts while the activity is in the
     * foreground.
     */
    private var isResume = false
    /**
     * Reset by onUserInteraction; once it passes stopSubmitTime, the timer opens the pause dialog
     * instead of adding study time.
     */
    private var noTouchTime = 0//未操作时间
    private var studyTime = 0//做题时间
    private var delayDialog: CommonCenterDialog? = null
    private var timerJob: Job? = null
    var nowFragmentCommon: CommonExerciseFragment? = null
    private var detailsData: PracticeData? = null
    var fragmentCommons: ArrayList<CommonExerciseFragment>? = null
    var dataList: MutableList<PracticeData>? = null
    /**
     * Session start in epoch seconds, sent with each answer and as the start of the study log.
     */
    private var startTime = System.currentTimeMillis() / 1000
    var questionIds = "" //练习的所有问题id
    private val userInfo by lazy {
        CommonAction.getUserInfo()
    }
    //系统内唯一标识
    private val soleId =
        MD5Encryption.encrypt((System.currentTimeMillis() / 1000).toString() + CommonAction.getUserInfo()?.id.toString())
    /**
     * Ids of pages the user reached before answering them, reported as the seen questions of the
     * study log.
     */
    private val seeQuestions = ArrayList<Long>()
    private var errorCorrectionDialog: CommonBottomDialog? = null
    private var isDetails = false //是否是详情
    /**
     * Thresholds in seconds read from MMKV with defaults: a log with less than minSubmitTime of
     * study time is not written at all.
     */
    private val minSubmitTime = mmkv.decodeInt("1min", 60)

    private val maxSubmitTime = mmkv.decodeInt("1max", 300)
    /**
     * maxSubmitTime caps the reported time per seen question, and stopSubmitTime is the idle limit
     * after which the timer pauses.
     */
    private val stopSubmitTime = mmkv.decodeInt("1stop", 300)

    override fun getViewBinding(): ActivityWrongExercisesBinding {
        return ActivityWrongExercisesBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    override fun initData() {
        isDetails = intent?.getBooleanExtra("is_details", false) ?: false
        if (isDetails) {
            detailsData = intent?.getParcelableExtra("review_data")
            setHistoryDetails()
        } else {
            wrongCount = intent?.getIntExtra("wrong_count", 0) ?: 0
            // With nothing to review, the activity closes before any observer is registered.
            if (wrongCount == 0) {
                toast(this, "暂无错题")
                finish()
                return
            }
            resultCount = wrongCount
            totalWrongCount = wrongCount
            getQuestionData()
            //是否进入后台
            LiveEventBus.get<Any>("is_in_background").observe(this) {
                // Going to the background only caches the log in MMKV without submitting it.
                // Coming back removes the cached copy, so the cache only holds a log while the
                // session sits in the background.
                if (it as Boolean) recordStudyLog(false)
                else clearCacheStudyLog()
            }
        }
        // One observer serves the first load and the follow-up loads; isAutomatic decides whether
        // results replace dataList and rebuild the pager or are appended to it.
        viewModel.questionReviewLiveData.observe(
            this,
            object : IStateObserver<List<PracticeData>>(this, false) {
                override fun onStart() {
                    // Follow-up loads triggered by a submit run silently, without the loading
                    // dialog.
                    if (!isAutomatic) showLoading(false)
                }

                override fun onSuccess(data: BaseModel<List<PracticeData>>?) {
                    super.onSuccess(data)
                    data?.data?.let { listData ->
                        if (listData.isEmpty()) {
                            // An empty follow-up batch only sets isEmpty, so the completion page
                            // waits until the user asks for the next question; an empty first load
                            // shows it at once.
                            if (isAutomatic) {
                                isEmpty = true
                                isAutomatic = false
                            } else showEmpty()
                        } else {
                            if (isAutomatic) {
                                isEmpty = false
                                isAutomatic = false
                                // dataList and fragmentCommons must grow together, because pages
                                // index both lists by the same position.
                                dataList!!.addAll(listData)
                                loadMoreViewPager(listData)
                            } else {
                                dataList = listData as MutableList<PracticeData>
                                initViewPager()
                            }
                        }
                    }
                }

                override fun onCompletion() {
                    super.onCompletion()
                    hideLoading()
                }
            })
        // Reply to a single submitted answer: passes the result to the current fragment, updates
        // the remaining count and decides whether more questions are needed.
        viewModel.putWrongTestLiveData.observe(this, object : IStateObserver<PutAnswerData>(this) {
            override fun onSuccess(data: BaseModel<PutAnswerData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    questionIds += it.questions_id //记录做过的所有题
                    nowFragmentCommon!!.putAnswerData = it
                    // If no total is known yet, the current count becomes the denominator of the
                    // page counter.
                    if (totalWrongCount == 0) totalWrongCount = wrongCount
                    wrongCount = it.review_count ?: 0
                    updatePages()
                    // Marking the item as answered keeps onPageSelected from adding it to
                    // seeQuestions again.
                    dataList!![nowPosition].is_details = true
                    // A fetch starts only when the answered page is the last loaded one and errors
                    // remain. Example: 3 pages, nowPosition 2 and review_count 4 trigger a fetch
                    // and raise the total by 4.
                    if (wrongCount > 0 && nowPosition == fragmentCommons!!.size - 1) {
                        isAutomatic = true
                        totalWrongCount += (it.review_count ?: 0)
                        getQuestionData()
                        return
                    } else if (wrongCount <= 0) {
                        isEmpty = true
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Clearing isSubmit lets the fragment submit again and brings back swipe blocking
                // in dispatchTouchEvent.
                nowFragmentCommon!!.isSubmit = false
            }
        })
    }

    override fun initView() {
        setViewPaddingTop()
        // The title stays blank during practice; showEmpty sets it on the completion page.
        binding.toolbar.tvTitle.text = ""
        binding.toolbar.ivSeeMore.setOnClickListener(this)
        binding.toolbar.toolbarLeftImageBack.setOnClickListener(this)
        binding.completeWrongPage.rtvCompleteOne.setOnClickListener(this)
        binding.completeWrongPage.rtvCompleteTwo.setOnClickListener(this)
    }

    /**
     * 设置toolbar的paddingTop 适配分屏模式
     */
    private fun setViewPaddingTop() {
        // isInMultiWindowMode needs API 24; in split-screen the status bar height is not added as
        // top padding.
        if (Build.VERSION.SDK_INT >= 24 && isInMultiWindowMode) {
            binding.toolbar.toolbar.setPadding(0, 0, 0, 0)
        } else {
            binding.toolbar.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }

    /**
     * Details mode wraps the single review item in a one-element list so initViewPager can be
     * reused; a missing item closes the activity.
     */
    private fun setHistoryDetails() {
        if (detailsData == null) {
            toast(this, "数据异常,请稍后再试")
            finish()
            return
        }
        dataList = ArrayList()
        detailsData?.let {
            dataList!!.add(it)
        }
        initViewPager()
    }

    fun showEmpty() {
        // Setting isResult also stops the timer from counting study time or idle time.
        isResult = true
        binding.toolbar.ivSeeMore.visibility = View.INVISIBLE
        binding.completeWrongPage.apply {
            root.visibility = View.VISIBLE
            tvCompleteTitle.text = "今日错题练习已完成"
            tvReviewCount.text = resultCount.toString()
            binding.vp2WrongPractice.visibility = View.GONE
            binding.toolbar.tvTitle.text = "错题练习"
            binding.toolbar.tvToolbarPages.visibility = View.INVISIBLE
            binding.toolbar.toolbarLeftImageBack.visibility = View.INVISIBLE
        }
    }

    /**
     * 加载更多题目
     */
    fun loadMoreViewPager(data: List<PracticeData>) {
        // Each new fragment gets its index within this batch and the batch size, not its place in
        // the whole pager.
        for (i in data.indices) {
            data[i].review_count = wrongCount
            val common = CommonExerciseFragment.newInstance(
                data[i], data.size, i, "wrong_exercises", false
            )
            common.setCallback(callback)
            fragmentCommons!!.add(common)
        }
        updatePages()
        if (fragmentCommons!!.size > 1) {
            binding.vp2WrongPractice.apply {
                // Once there is more than one page, the pager keeps two pages on each side of the
                // current one alive.
                offscreenPageLimit = 2
            }
        }
    }

    /**
     * 初始化VP2
     */
    fun initViewPager() {
        //每秒统计做题时间，长时间未操作则暂停计时
        timerJob?.cancel()
        // The job lives in the view model's scope, so it is cancelled before each restart and
        // again in onDestroy.
        timerJob = viewModel.viewModelScope.launch {
            while (true) {
                delay(1000)
                // Time counts only while no pause dialog is showing, the activity is resumed and
                // the session is unfinished. With stopSubmitTime 300, the 301st idle second opens
                // the dialog, and no seconds are added until a touch or the dialog button resets
                // noTouchTime.
                if ((delayDialog == null || !delayDialog!!.isShowing) && isResume && !isResult) {
                    if (++noTouchTime > stopSubmitTime) showDelayDialog()
                    else studyTime += 1
                }
            }
        }
        binding.vp2WrongPractice.visibility = View.VISIBLE
        // The reused list is cleared so a rebuild drops the fragments of the previous load.
        if (fragmentCommons != null) fragmentCommons!!.clear()
        else fragmentCommons = ArrayList()
        for (i in dataList!!.indices) {
            dataList!![i].review_count = wrongCount
            val common = CommonExerciseFragment.newInstance(
                dataList!![i], dataList!!.size, i, "wrong_exercises", isDetails
            )
            common.setCallback(callback)
            fragmentCommons!!.add(common)
        }
        binding.vp2WrongPractice.apply {
            adapter = WrongPracticePagerAdapter()
            offscreenPageLimit = 1
            // The pager restarts at the first page, and the current-page state is set directly
            // here rather than left to the page callback.
            nowPosition = 0
            currentItem = nowPosition
            nowFragmentCommon = fragmentCommons!![nowPosition]
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Pages that were already answered are skipped, so revisiting them doesn't
                    // count as seeing a new question.
                    if (!dataList!![position].is_details) {
                        seeQuestions.add(dataList!![position].id)
                    }
                    nowPosition = position
                    nowFragmentCommon = fragmentCommons!![position]
                    updatePages()
                    binding.toolbar.ivSeeMore.visibility = View.VISIBLE
                    if (position + 1 < fragmentCommons!!.size) {
                        fragmentCommons!![position + 1].onResume()
                    }
                }
            })
        }
    }

    /**
     * 更新分页器显示
     */
    fun updatePages() {
        //分页器
        val toolbarPages = SpannableString((nowPosition + 1).toString())
        // Position 2 of 7 renders as a bold "3" followed by a smaller "/7".
        toolbarPages.setSpan(StyleSpan(Typeface.BOLD), 0, toolbarPages.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        toolbarPages.setSpan(
            ForegroundColorSpan(getColor(R.color.textColorPrimary)), 0, toolbarPages.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The final true makes both font sizes dp values, 20 for the position and 14 for the
        // total.
        toolbarPages.setSpan(AbsoluteSizeSpan(20, true), 0, toolbarPages.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The total falls back to 1 when no count is known, so the counter never reads "/0".
        val countStr = SpannableString(
            "/" + (if (totalWrongCount == 0) 1
            else totalWrongCount).toString()
        )
        countStr.setSpan(StyleSpan(Typeface.NORMAL), 0, countStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        countStr.setSpan(
            ForegroundColorSpan(getColor(R.color.subTextColorPrimary)), 0, countStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        countStr.setSpan(AbsoluteSizeSpan(14, true), 0, countStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.toolbar.tvToolbarPages.apply {
            visibility = View.VISIBLE
            text = toolbarPages
            append(countStr)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Consuming the MOVE event keeps it from the pager. An unanswered question can't
                // be swiped in either direction, and an answered one can only move forward,
                // because a rightward drag (dx > 0) back to the previous page is blocked.
                if (binding.vp2WrongPractice.visibility == View.VISIBLE && nowFragmentCommon != null) {
                    //当滑动水平距离大于垂直距离，且未答题（非详情）或已答题向右滑动时，则进行拦截
                    if (Math.abs(ev.y - downY) < Math.abs(ev.x - downX) && ((!nowFragmentCommon!!.isSubmit && !isDetails) || (nowFragmentCommon!!.isSubmit && ev.x - downX > 0)))
                        return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 提交单题
     */
    private fun putAnswers() {
        // isSubmit is set before the request, so the fragment and the swipe check treat the page
        // as answered at once; the error handler resets it.
        nowFragmentCommon!!.isSubmit = true
        if (dataList == null) return
        var realAnswers = ""//真实答案
        var selAnswers = ""// 用户选择答案
        // Correct option ids are joined with commas; for example, ids 4 and 7 give "4,7".
        for (i in 0 until dataList!![nowPosition].answers.size) {
            realAnswers += if (i != dataList!![nowPosition].answers.size - 1)
                "${dataList!![nowPosition].answers[i].id}," else dataList!![nowPosition].answers[i].id
        }
        // Checked options come from the fragment's adapter, and the trailing comma is removed
        // afterwards; with no selection the string stays empty.
        for (i in nowFragmentCommon!!.adapterData.indices) {
            if (nowFragmentCommon!!.adapterData[i].isChecked == true) selAnswers += "${
                nowFragmentCommon!!.adapterData[i].id.toString() + ","
            }"
        }
        if (selAnswers.endsWith(",")) selAnswers =
            selAnswers.substring(0, selAnswers.length - 1)
        // Each answer carries type 1, the session's soleId and startTime; the reply arrives
        // through putWrongTestLiveData.
        viewModel.putWrongTestAnswer(
            mapOf(
                "batch_number" to soleId,
                "material_id" to dataList!![nowPosition].material_id,
                "questions_id" to dataList!![nowPosition].id,
                "answers" to realAnswers,
                "answers_sel" to selAnswers,
                "type" to 1,
                "start_time" to startTime
            )
        )
    }

    /**
     * 下一题
     */
    private fun nextQuestion() {
        val vp2Practice = binding.vp2WrongPractice
        // Moves forward if a later page exists. On the last page it shows the completion page when
        // no errors remain, or asks the user to wait while a follow-up batch is loading.
        if (vp2Practice.currentItem < fragmentCommons!!.size - 1) {
            vp2Practice.apply {
                currentItem = currentItem + 1
            }
        } else if (isEmpty) {
            showEmpty()
        } else {
            if (isAutomatic) toast(vp2Practice, "数据加载中,请稍后再试")
        }
    }

    /**
     * viewPager 适配器
     */
    inner class WrongPracticePagerAdapter : FragmentStateAdapter(this@WrongExercisesActivity) {
        /**
         * Fragments are created up front, and the adapter only hands them out by position from
         * fragmentCommons.
         */
        override fun getItemCount(): Int = fragmentCommons!!.size

        override fun createFragment(position: Int): CommonExerciseFragment {
            return fragmentCommons!![position]
        }
    }

    /**
     * 获取题目数据
     */
    fun getQuestionData() {
        // Requests the review list for the current subject and material; getSubjectInfo must not
        // be null here.
        viewModel.getQuestionReview(
            mapOf(
                "subject_id" to CommonAction.getSubjectInfo()!!.id,
                "material_id" to CommonAction.getSubjectInfo()!!.material_id,
                "type" to 1L
            )
        )
    }

    /**
     * 通用回调
     */
    private val callback = object : Callback<Any> {
        override fun call(vararg values: Any?) {
            // Fragments signal through the first argument; empty calls and unknown values are
            // ignored.
            if (values.isEmpty()) return
            when {
                values[0] == "next_question" -> {//查看下一题
                    nextQuestion()
                }
                values[0] == "submit_one_answer" -> {
                    putAnswers()
                }
                values[0] == "to_action" -> {
                    val intent =
                        Intent(this@WrongExercisesActivity, WrongHistoryActivity::class.java)
                    intent.putExtra("is_show_toolbar", true)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 提交做题日志
     */
    private fun recordStudyLog(isSubmit: Boolean) {
        // Short sessions are dropped, and time is capped per seen question. With the defaults, 2
        // seen questions and 900 s counted report 600 s; with no seen questions the cap is 0.
        if (studyTime < minSubmitTime) return
        if (studyTime > seeQuestions.size * maxSubmitTime)
            studyTime = seeQuestions.size * maxSubmitTime
        var seeIds = ""
        // Seen ids are joined with a trailing comma and passed to CommonAction.reloadStr together
        // with the separator.
        for (l in seeQuestions) seeIds += "$l,"
        val studyLogInfo = StudyLogInfo(
            soleId,
            userInfo?.subject_id ?: 0L,
            userInfo?.study_material_id ?: 0L,
            0,
            startTime,
            System.currentTimeMillis() / 1000,
            studyTime,
            seeQuestions.size,
            CommonAction.reloadStr(seeIds, ","), 1,
            0
        )
        // On destroy the log is submitted and the result ignored; when the app goes to the
        // background it is only cached under study_log_cache.
        if (isSubmit) {
            CommonAction.recordStudyLog(this, studyLogInfo, object : Callback<Any> {
                override fun call(vararg values: Any?) {
                    //提交结果无需处理
                }
            })
        } else {
            mmkv.encode("study_log_cache", studyLogInfo)
        }
    }

    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key press resets the idle counter used by the timer.
        noTouchTime = 0
    }

    private fun showDelayDialog() {
        // The dialog is built once and reused. It can't be closed by back or outside taps, only by
        // its button, which resets the idle counter so counting resumes. The message shows whole
        // minutes, e.g. 300 s gives 5.
        if (delayDialog == null) {
            delayDialog = CommonCenterDialog(
                this,
                "系统检测到您已超过${stopSubmitTime / 60}分钟没有操作，已暂停计时"
            )
            delayDialog?.let { dialog ->
                dialog.setDialogTitle("提示")
                dialog.hideLeftBtn()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.setRightBtn("继续做题")
                dialog.setRightBtnClick {
                    dialog.dismiss()
                    noTouchTime = 0
                }
            }
        }
        delayDialog!!.show()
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
        // The log is submitted first, while studyTime still holds the final count, then the timer
        // is cancelled.
        recordStudyLog(true)
        timerJob?.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        // Clicks rejected by isInvalidClick are ignored.
        if (v.isInvalidClick()) return
        when (v) {
            binding.toolbar.ivSeeMore -> {
                // The correction sheet is built once, on first use. It reports the details item's
                // id in details mode and the current page's question id otherwise.
                if (errorCorrectionDialog == null) {
                    errorCorrectionDialog =
                        CommonBottomDialog(this)
                    // This local binding belongs to the sheet's layout and shadows the activity's
                    // binding inside this block.
                    val binding = ChooseImgDialogBinding.inflate(layoutInflater)
                    binding.tvSecondItem.visibility = View.GONE
                    binding.tvOneItem.apply {
                        text = "纠错"
                        setOnClickListener {
                            errorCorrectionDialog!!.dismiss()
                            CommonAction.toErrorCorrectionActivity(
                                this@WrongExercisesActivity,
                                3,
                                detailsData?.id ?: dataList!![nowPosition].id
                            )
                        }
                    }
                    binding.tvCancel.setOnClickListener {
                        errorCorrectionDialog!!.dismiss()
                    }
                    errorCorrectionDialog!!.setContent(binding.root)
                }
                errorCorrectionDialog!!.show()
            }
            binding.completeWrongPage.rtvCompleteOne -> {
                startActivity(Intent(this, WrongHistoryActivity::class.java))
            }
            // Both the completion page's second button and the toolbar back arrow close the
            // activity, which triggers the log submission in onDestroy.
            binding.completeWrongPage.rtvCompleteTwo, binding.toolbar.toolbarLeftImageBack -> finish()
        }
    }

}
