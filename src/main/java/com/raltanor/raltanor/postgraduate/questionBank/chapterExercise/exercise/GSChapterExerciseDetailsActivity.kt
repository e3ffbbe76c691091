/*
 * Runs a chapter exercise screen that either lets the user answer questions or, in details mode,
 * reviews earlier answers, with one GSCommonExerciseFragment per question paged in a ViewPager2.
 * initData reads the intent extras and asks GSViewModel for question ids; the id observer then
 * requests the full questions, and their observer builds the pages in initViewPager. Fragments
 * report back through the shared callback, which turns the page, submits the current answer
 * through putAnswers, or closes the screen, and submit results are written into nowFragmentCommon.
 * A one-second coroutine counts study time and idle time, and recordStudyLog caches the log when
 * the app goes to background and submits it from onDestroy.
 */
package com.raltanor.raltanor.postgraduate.questionBank.chapterExercise.exercise

import android.graphics.Typeface
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGschapterExerciseDetailsBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.raltanor.postgraduate.common.GSCommonExerciseFragment
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyWorkFileDetails
import com.raltanor.libs_base.net.GSQuestionIdItemData
import com.raltanor.libs_base.net.GSQuestionIdsData
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.net.GSStudyLogItem
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GSChapterExerciseDetailsActivity :
    BaseActivity<GSViewModel, ActivityGschapterExerciseDetailsBinding>(), View.OnClickListener {
    /**
     * Session id: an MD5 of the current Unix seconds joined with the user id, where a missing user
     * info turns into the text "null" in the template.
     */
    private var soleId: String =
        MD5Encryption.encrypt("${System.currentTimeMillis() / 1000}${CommonAction.getUserInfo()?.id}")
    /**
     * Session start in Unix seconds, sent as the start time of every study log this screen
     * records.
     */
    private var startDate: Long = System.currentTimeMillis() / 1000
    private var bankId = 0L
    private var chapterId = 0L
    private var sectionId = 0L
    /**
     * Only chooses question_type for the id request in the answering flow.
     */
    private var isRestart = false
    /**
     * Switches initData to the review flow, and also feeds the swipe check in dispatchTouchEvent
     * and the study log description.
     */
    private var isDetails = false
    private lateinit var nowFragmentCommon: GSCommonExerciseFragment
    /**
     * One fragment per question, with the list index matching the pager position; it is filled in
     * initViewPager and read by the adapter, nextQuestion and updatePages.
     */
    private val fragmentCommons = arrayListOf<GSCommonExerciseFragment>()
    /**
     * Question ids of the pages the user has landed on; a set, so revisiting a page is not counted
     * twice, and its size goes into the study log.
     */
    private val questionCount = hashSetOf<Long>()
    /**
     * Shared by every fragment; only the first argument is read, and unknown or empty calls do
     * nothing.
     */
    private val callback: Callback<Any> = object : Callback<Any> {
        override fun call(vararg values: Any?) {
            if (values.isNotEmpty()) {
                when (values[0]) {
                    "next_question" -> {
                        nextQuestion()
                    }
                    "submit_one_answer" -> {
                        putAnswers()
                    }
                    "submit_all_answer" -> {
                        backPressed()
                    }
                }
            }
        }

    }

    override fun getViewBinding(): ActivityGschapterExerciseDetailsBinding {
        return ActivityGschapterExerciseDetailsBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    /**
     * Missing extras fall back to 0 ids and false flags, which are still sent to the server as
     * they are.
     */
    override fun initData() {
        bankId = intent?.getLongExtra("gs_section_bank_id", 0) ?: 0L
        chapterId = intent?.getLongExtra("gs_chapter_id", 0) ?: 0L
        sectionId = intent?.getLongExtra("gs_section_id", 0) ?: 0L
        isRestart = intent?.getBooleanExtra("gs_is_restart", false) ?: false
        isDetails = intent?.getBooleanExtra("gs_is_details", false) ?: false
        if (isDetails) {
            // Review flow: the returned id items are turned into question_record_log_id values by
            // getQuestionDetails, then full items are requested and shown with isDetails set.
            viewModel.getGSQuestionDetailsIds(
                mapOf(
                    "examination_point_id" to chapterId,
                    "question_bank_id" to bankId,
                    "section_id" to sectionId,
                ),
            )
            viewModel.gsQuestionDetailsIdsLiveData.observe(this, object :
                IStateObserver<GSQuestionIdsData>(this) {
                override fun onSuccess(data: BaseModel<GSQuestionIdsData>?) {
                    super.onSuccess(data)
                    data?.data?.list?.let {
                        getQuestionDetails(it)
                    }
                }
            })
            viewModel.gsQuestionDetailsItemLiveData.observe(this, object :
                IStateObserver<GSQuestionMultiViewData>(this) {
                override fun onSuccess(data: BaseModel<GSQuestionMultiViewData>?) {
                    super.onSuccess(data)
                    data?.data?.list?.let {
                        initViewPager(it, true)
                    }
                }
            })
        } else {
            // Answering flow: question_type is 1 when restarting and 2 otherwise, and the items
            // come back through getQuestion into initViewPager.
            viewModel.getGSQuestionIds(
                mapOf(
                    "examination_point_id" to chapterId,
                    "question_type" to if (isRestart) 1L else 2L,
                    "section_id" to sectionId,
                ),
            )
            viewModel.gsQuestionIdsLiveData.observe(this, object :
                IStateObserver<GSQuestionIdsData>(this) {
                override fun onSuccess(data: BaseModel<GSQuestionIdsData>?) {
                    super.onSuccess(data)
                    data?.data?.list?.let {
                        getQuestion(it)
                    }
                }
            })
            viewModel.gsQuestionItemLiveData.observe(this, object :
                IStateObserver<GSQuestionMultiViewData>(this) {
                override fun onSuccess(data: BaseModel<GSQuestionMultiViewData>?) {
                    super.onSuccess(data)
                    data?.data?.list?.let {
                        initViewPager(it, false)
                    }
                }
            })
            viewModel.gsQuestionSubmitLiveData.observe(this, object :
                IStateObserver<GSQuestionMultiViewItem>(this) {
                // The result is applied to whichever fragment is current when the response
                // arrives, not necessarily the one that submitted.
                override fun onSuccess(data: BaseModel<GSQuestionMultiViewItem>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        nowFragmentCommon.apply {
                            // Setting isDetails here also lifts the forward-swipe block in
                            // dispatchTouchEvent for this question.
                            this.data?.isDetails = true
                            this.data?.question_record_id = it.question_record_id
                            this.data?.correct_answer = it.correct_answer
                            this.data?.user_answer = it.user_answer
                            this.data?.user_enclosure = it.user_enclosure
                            setAnswerData(this.data!!)
                        }
                    }
                }
            })
        }
        // Going to background caches the current log in mmkv; coming back removes that cache, so
        // the stored copy only exists while the app is in background.
        LiveEventBus.get<Any>("is_in_background").observe(this) {
            if (it as Boolean) {
                recordStudyLog(false)
            } else {
                mmkv.remove("gs_study_log_cache")
            }
        }
        // Tick loop tied to lifecycleScope, so it stops with the activity; each second either adds
        // to the idle count or to studyTime.
        lifecycleScope.launch {
            delay(1000)
            while (true) {
                val isShowingDialog =
                    this@GSChapterExerciseDetailsActivity::delayDialog.isInitialized && delayDialog.isShowing
                // Nothing counts while paused or while the idle dialog is up; e.g. after 300
                // untouched ticks noTouchTime reaches 301, the dialog opens and studyTime stops
                // growing until the dialog button or a touch resets noTouchTime.
                if (isResume && !isShowingDialog) {
                    noTouchTime++
                    if (noTouchTime > stopTime) {
                        showDelayDialog()
                    } else {
                        studyTime++
                    }
                }
                delay(1000)
            }
        }
    }

    /**
     * Both the toolbar back arrow and the system back route to backPressed, which only finishes.
     */
    override fun initView() {
        binding.toolbar.apply {
            setPracticeTop(this, true)
            ivSeeMore.isVisible = true
            toolbarLeftImageBack.setOnClickListener(this@GSChapterExerciseDetailsActivity)
            ivSeeMore.setOnClickListener(this@GSChapterExerciseDetailsActivity)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
    }

    /**
     * For item type 6 the submit is refused with a toast until isUploadFinish is true, and only
     * then are the uploaded files attached; other types send an empty attachment list.
     */
    private fun putAnswers() {
        val lit = arrayListOf<GSMyWorkFileDetails>()
        if (nowFragmentCommon.data?.itemType == 6) {
            if (nowFragmentCommon.data?.isUploadFinish == false) {
                toast(this, "图片上传中,请稍后再试")
                return
            } else nowFragmentCommon.data?.uploadUrlList?.let { lit.addAll(it) }
        }
        viewModel.gSQuestionSubmit(
            mapOf(
                "question_id" to nowFragmentCommon.data?.section_questions_id,
                "question_record_id" to nowFragmentCommon.data?.question_record_id,
                "section_id" to sectionId,
                "question_bank_id" to bankId,
                "version" to nowFragmentCommon.data?.version,
                "user_answer" to (nowFragmentCommon.data?.user_answer ?: arrayListOf<String>()),
                "user_enclosure" to lit,
            ),
        )
    }

    /**
     * Collects each section_questions_id, takes version from the first item only and sends
     * question_record_id 0; an empty id list closes the screen.
     */
    private fun getQuestion(questionIdItemsList: List<GSQuestionIdItemData>) {
        if (questionIdItemsList.isNotEmpty()) {
            val idList = arrayListOf<Long>()
            questionIdItemsList.forEach {
                idList.add(it.section_questions_id)
            }
            viewModel.getGSQuestionItem(
                mapOf(
                    "ids" to idList,
                    "question_record_id" to 0,
                    "examination_point_id" to chapterId,
                    "section_id" to sectionId,
                    "question_bank_id" to bankId,
                    "version" to questionIdItemsList[0].version,
                ),
            )
        } else {
            toast(this, "题目数据为空")
            finish()
        }
    }

    /**
     * Same as getQuestion but keyed by question_record_log_id and without version or chapter.
     */
    private fun getQuestionDetails(questionIdItemsList: List<GSQuestionIdItemData>) {
        if (questionIdItemsList.isNotEmpty()) {
            val idList = arrayListOf<Long>()
            questionIdItemsList.forEach {
                idList.add(it.question_record_log_id)
            }
            viewModel.getGSQuestionDetailsItem(
                mapOf(
                    "question_record_log_ids" to idList,
                    "section_id" to sectionId,
                    "question_bank_id" to bankId,
                ),
            )
        } else {
            toast(this, "题目数据为空")
            finish()
        }
    }

    /**
     * Each item is flagged with the given isDetails before its fragment is built, and every
     * fragment gets its index and the total count.
     */
    private fun initViewPager(list: List<GSQuestionMultiViewItem>, isDetails: Boolean) {
        if (list.isEmpty()) {
            toast(this, "题目数据为空")
            finish()
            return
        }
        for (i in list.indices) {
            list[i].isDetails = isDetails
            val fragmentCommon =
                GSCommonExerciseFragment.newInstance(list[i], i, list.size, "chapter")
            fragmentCommon.setCallback(callback)
            fragmentCommons.add(fragmentCommon)
        }
        binding.vp2ChapterPractice.apply {
            currentItem = 0
            adapter = PracticePagerAdapter()
            // Keeps one neighbour page on each side alive.
            offscreenPageLimit = 1
            // Sets the current fragment to page 0 before any page change, so the callback actions
            // and submit observer already have a target.
            if (fragmentCommons.isNotEmpty()) {
                nowFragmentCommon = fragmentCommons[0]
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Records the question as seen, moves nowFragmentCommon to the new page and
                // refreshes the page counter.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    fragmentCommons[position].data?.section_questions_id?.let {
                        questionCount.add(it)
                    }
                    nowFragmentCommon = fragmentCommons[position]
                    updatePages()
                }
            })
        }
    }

    /**
     * Builds the toolbar counter; at pager index 2 with 10 questions it shows a bold 20sp "3" in
     * the primary color followed by a normal 14sp "/10" in the secondary color.
     */
    private fun updatePages() {
        val index = binding.vp2ChapterPractice.currentItem + 1
        val currentPageText = SpannableString((index).toString()).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(getColor(R.color.textColorPrimary)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(AbsoluteSizeSpan(20, true), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val subText = SpannableString("/${fragmentCommons.size}").apply {
            setSpan(StyleSpan(Typeface.NORMAL), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(getColor(R.color.subTextColorPrimary)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(AbsoluteSizeSpan(14, true), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.toolbar.tvToolbarPages.apply {
            isVisible = true
            text = currentPageText
            append(subText)
        }
    }

    private var downX = 0f
    /**
     * A leftward finger move is consumed while the screen is not in details mode and the current
     * question is not yet marked details, so the user cannot swipe ahead before submitting.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                if (ev.x - downX < 0) {
                    if (this::nowFragmentCommon.isInitialized && !isDetails) {
                        nowFragmentCommon.data?.apply {
                            // Inside apply this isDetails is the question data's flag, not the
                            // activity field.
                            if (!isDetails) return true
                        }
                    }
                }
                // Updating downX on every move makes the check compare only the latest move step.
                downX = ev.x
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun backPressed() {
        finish()
    }

    private fun nextQuestion() {
        // With 10 questions, index 9 counts as last and only shows a toast.
        val isLast = binding.vp2ChapterPractice.currentItem >= fragmentCommons.size - 1
        if (!isLast) {
            binding.vp2ChapterPractice.apply {
                currentItem += 1
            }
        } else {
            toast(binding.vp2ChapterPractice, "已经是最后一题了")
        }
    }

    private var studyTime = 0  //记录练习多长时间
    /**
     * isSubmit true sends the log now; false stores it in mmkv under gs_study_log_cache, replacing
     * any earlier cache. The end time is the moment of the call.
     */
    private fun recordStudyLog(isSubmit: Boolean) {
        val item = GSStudyLogItem(
            soleId, //答题的唯一标识
            chapterId,
            4,
            startDate, //开始时间
            System.currentTimeMillis() / 1000, //结束时间
            DateEntity.today().year,
            DateEntity.today().month,
            DateEntity.today().day,
            studyTime, //学习时长,以秒为单位
            questionCount.size,
            "0",
            0,
            0L,
            0,
            "题库章节练习-${if (isDetails) "复习" else "做题"}", //考试描述
        )
        if (isSubmit) {
            GSCommonAction.recordGSStudyLog(this, item)
        } else {
            mmkv.encode("gs_study_log_cache", item as Parcelable)
        }
    }

    private var isResume = false
    /**
     * isResume gates the tick loop, so time spent paused is not counted.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        // Submits the final log with the accumulated studyTime and seen-question count before the
        // activity is torn down.
        recordStudyLog(true)
        super.onDestroy()
    }

    private var noTouchTime = 0
    /**
     * Idle limit of 300 seconds, compared with noTouchTime in the tick loop.
     */
    private val stopTime = 5 * 60 //5分钟不动就暂停计时
    /**
     * Any touch or key resets the idle count.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0
    }

    private lateinit var delayDialog: CommonCenterDialog
    /**
     * Built once and reused; it cannot be cancelled, so only its button closes it and resets the
     * idle count, which lets counting resume.
     */
    private fun showDelayDialog() {
        if (!this::delayDialog.isInitialized) {
            delayDialog = CommonCenterDialog(this, "系统检测到您已超过${stopTime / 60}分钟没有操作，已暂停计时")
            delayDialog.let {
                it.setDialogTitle("提示")
                it.hideLeftBtn()
                it.setCanceledOnTouchOutside(false)
                it.setCancelable(false)
                it.setRightBtn("继续学习")
                it.setRightBtnClick { _ ->
                    it.dismiss()
                    noTouchTime = 0
                }
            }
        }
        delayDialog.show()
    }

    private lateinit var errorCorrectionDialog: CommonBottomDialog
    override fun onClick(v: View) {
        // Clicks rejected by isInvalidClick are dropped.
        if (v.isInvalidClick()) return
        when (v) {
            binding.toolbar.toolbarLeftImageBack -> backPressed()
            binding.toolbar.ivSeeMore -> {
                // The error-correction sheet is built on first use and reused afterwards.
                if (!this::errorCorrectionDialog.isInitialized) {
                    errorCorrectionDialog = CommonBottomDialog(this)
                    ChooseImgDialogBinding.inflate(layoutInflater).apply {
                        tvSecondItem.isVisible = false
                        tvOneItem.text = "纠错"
                        tvOneItem.setOnClickListener {
                            errorCorrectionDialog.dismiss()
                            // Skips navigation if no pages have been built yet.
                            if (this@GSChapterExerciseDetailsActivity::nowFragmentCommon.isInitialized) {
                                GSCommonAction.toGSErrorCorrectActivity(
                                    this@GSChapterExerciseDetailsActivity,
                                    nowFragmentCommon.data!!.section_questions_id,
                                    nowFragmentCommon.data!!.version
                                )
                            }
                        }
                        tvCancel.setOnClickListener {
                            errorCorrectionDialog.dismiss()
                        }
                        errorCorrectionDialog.setContent(root)
                    }
                }
                errorCorrectionDialog.show()
            }
        }
    }

    /**
     * Serves the fragments already built in initViewPager instead of creating new ones.
     */
    inner class PracticePagerAdapter : FragmentStateAdapter(this) {
        override fun getItemCount() = fragmentCommons.size
        override fun createFragment(position: Int) = fragmentCommons[position]
    }
}
