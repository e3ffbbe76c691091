/*
 * Shows a set of previously wrong exercise questions in a swipeable pager with one fragment per
 * question, and handles answering, error reporting and study-time logging. initData reads the
 * intent extras and chooses history or normal mode. It then requests the list of question ids, and
 * each id-list success triggers a second request for full question items, which initViewPager
 * turns into fragments. In normal mode, putAnswers sends the current answer and the submit
 * observer writes the server's result back into that fragment. A one-second ticker counts idle and
 * study time, and recordStudyLog caches the log when the app is backgrounded and submits it on
 * destroy.
 */
package com.raltanor.raltanor.postgraduate.wrongExercise

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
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
import com.raltanor.raltanor.databinding.ActivityGswrongExerciseDetailsBinding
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
import com.raltanor.libs_base.net.GSWrongExerciseQuestionData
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
 * Also serves as the click listener for the toolbar back and more buttons.
 */
class GSWrongExerciseDetailsActivity : BaseActivity<GSViewModel, ActivityGswrongExerciseDetailsBinding>(),
    View.OnClickListener {

    /**
     * Hands out the fragments already stored in fragmentCommons rather than creating new ones, so
     * that list must be filled before this adapter is attached.
     */
    inner class PracticePagerAdapter() : FragmentStateAdapter(this@GSWrongExerciseDetailsActivity) {

        override fun getItemCount(): Int = fragmentCommons.size

        override fun createFragment(position: Int): GSCommonExerciseFragment {
            return fragmentCommons[position]
        }
    }

    /**
     * Chosen from the intent once in initData; it decides which endpoints are called and which
     * observers are registered.
     */
    private var isHistory = false
    private var bankId: Long = 0
    private var sectionId: Long = 0
    /**
     * Copied onto every question item, used to pick find_type, and when true it disables the swipe
     * lock in dispatchTouchEvent.
     */
    var isDetails = false
    val fragmentCommons = ArrayList<GSCommonExerciseFragment>()
    /**
     * Set only in initViewPager and onPageSelected. Reading it earlier throws, which is why the
     * touch handler and the menu check isInitialized first.
     */
    lateinit var nowFragmentCommon: GSCommonExerciseFragment

    override fun getViewBinding(): ActivityGswrongExerciseDetailsBinding {
        return ActivityGswrongExerciseDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Missing extras or a null intent fall back to 0 or false.
        bankId = intent?.getLongExtra("gs_section_bank_id", 0) ?: 0
        sectionId = intent?.getLongExtra("gs_section_id", 0) ?: 0
        isDetails = intent?.getBooleanExtra("gs_is_details", false) ?: false
        isHistory = intent?.getBooleanExtra("gs_is_history", false) ?: false

        // History mode fetches items by question id and version. The submit observer is only
        // registered in the other branch.
        if (isHistory) {
            viewModel.getGSWrongExerciseHistoryDetailsIds(
                mapOf("question_bank_id" to bankId, "section_id" to sectionId)
            )
            viewModel.gsWrongExerciseDetailsHistoryIdsLiveData.observe(this@GSWrongExerciseDetailsActivity,
                object : IStateObserver<GSQuestionIdsData>(this@GSWrongExerciseDetailsActivity) {
                    override fun onSuccess(data: BaseModel<GSQuestionIdsData>?) {
                        super.onSuccess(data)
                        // A null list in the response does nothing; an empty list makes
                        // getQuestionHistoryDetails close the screen.
                        data?.data?.list?.let { questionIds ->
                            getQuestionHistoryDetails(questionIds)
                        }
                    }
                }
            )
            viewModel.gsWrongExerciseDetailsHistoryItemsLiveData.observe(this@GSWrongExerciseDetailsActivity,
                object : IStateObserver<GSQuestionMultiViewData>(this@GSWrongExerciseDetailsActivity) {
                    override fun onSuccess(data: BaseModel<GSQuestionMultiViewData>?) {
                        super.onSuccess(data)
                        data?.data?.list?.let { questionIds ->
                            initViewPager(questionIds, isDetails)
                        }
                    }
                }
            )
        } else {
            // Normal mode fetches items by question_record_log_id taken from the id list.
            viewModel.getGSWrongExerciseDetailsIds(
                mapOf("question_bank_id" to bankId, "section_id" to sectionId)
            )
            viewModel.gsWrongExerciseDetailsIdsLiveData.observe(this@GSWrongExerciseDetailsActivity,
                object : IStateObserver<GSQuestionIdsData>(this@GSWrongExerciseDetailsActivity) {
                    override fun onSuccess(data: BaseModel<GSQuestionIdsData>?) {
                        super.onSuccess(data)
                        data?.data?.list?.let { questionIds ->
                            getQuestionDetails(questionIds)
                        }
                    }
                }
            )
            viewModel.gsWrongExerciseDetailsItemsLiveData.observe(this@GSWrongExerciseDetailsActivity,
                object : IStateObserver<GSQuestionMultiViewData>(this@GSWrongExerciseDetailsActivity) {
                    override fun onSuccess(data: BaseModel<GSQuestionMultiViewData>?) {
                        super.onSuccess(data)
                        data?.data?.list?.let { questionIds ->
                            initViewPager(questionIds, isDetails)
                        }
                    }
                }
            )
            // The response is applied to submitFragmentCommon, the page that was current when
            // putAnswers ran, so swiping during the request does not misplace it. Setting
            // isDetails to true makes the fragment show the answer and releases the swipe lock.
            // The data!! throws if the fragment has no data.
            viewModel.gsWrongExerciseSubmitLiveData.observe(this@GSWrongExerciseDetailsActivity,
                object : IStateObserver<GSQuestionMultiViewItem>(this@GSWrongExerciseDetailsActivity) {
                    override fun onSuccess(data: BaseModel<GSQuestionMultiViewItem>?) {
                        super.onSuccess(data)
                        data?.data?.let {
                            val fragment = submitFragmentCommon ?: nowFragmentCommon
                            fragment.data?.isDetails = true
                            fragment.data?.question_record_id = it.question_record_id
                            fragment.data?.correct_answer = it.correct_answer
                            fragment.data?.user_answer = it.user_answer
                            fragment.data?.user_enclosure = it.user_enclosure
                            fragment.setAnswerData(fragment.data!!)
                        }
                    }
                }
            )
        }

        // Going to the background caches a study log in mmkv without submitting it. Returning to
        // the foreground removes that cache.
        LiveEventBus.get<Boolean>("is_in_background").observe(this) {
            if (it) {
                recordStudyLog(false)
            } else {
                mmkv.remove("gs_study_log_cache")
            }
        }

        // Ticks every second: counts idle time and study time while the page is in the foreground
        lifecycleScope.launch {
            // Runs until lifecycleScope is cancelled when the activity is destroyed.
            while (true) {
                delay(1000L)
                // Nothing is counted while paused or while the idle dialog is open. Idle seconds
                // up to stopTime still count as study. Example: ticks 1 to 300 without touch each
                // add to studyTime, and tick 301 opens the dialog instead.
                if (delayDialog?.isShowing != true && isResume) {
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

    override fun initView() {
        // Both toolbar buttons route through onClick below.
        setPracticeTop(binding.toolbar, isShowMore = true)
        binding.toolbar.ivSeeMore.isVisible = true
        binding.toolbar.toolbarLeftImageBack.setOnClickListener(this)
        binding.toolbar.ivSeeMore.setOnClickListener(this)

        // A system back goes through backPressed, the same as the toolbar back arrow.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressed()
                }
            }
        )
    }

    /**
     * Holds the page whose answer is in flight, so the submit response updates that page.
     */
    private var submitFragmentCommon: GSCommonExerciseFragment? = null

    /**
     * Called through the fragment callback with "submit_one_answer". It requires nowFragmentCommon
     * to be set.
     */
    fun putAnswers() {
        val uploadList = ArrayList<GSMyWorkFileDetails>()
        // Type 6 questions carry uploaded images. Submission is refused only when isUploadFinish
        // is explicitly false; a null value passes.
        if (nowFragmentCommon.data?.itemType == 6) {
            if (nowFragmentCommon.data?.isUploadFinish == false) {
                toast("图片上传中,请稍后再试")
                return
            }
            nowFragmentCommon.data?.uploadUrlList?.let { uploadList.addAll(it) }
        }
        submitFragmentCommon = nowFragmentCommon
        // A missing user_answer is sent as an empty list. user_enclosure is empty for any type
        // other than 6.
        viewModel.gSWrongExerciseSubmit(
            mapOf(
                "question_id" to nowFragmentCommon.data?.section_questions_id,
                "question_record_id" to nowFragmentCommon.data?.question_record_id,
                "question_record_log_id" to nowFragmentCommon.data?.question_record_log_id,
                "section_id" to sectionId,
                "question_bank_id" to bankId,
                "version" to nowFragmentCommon.data?.version,
                "user_answer" to (nowFragmentCommon.data?.user_answer ?: ArrayList()),
                "user_enclosure" to uploadList,
            )
        )
    }

    /**
     * Collects question_record_log_id values in server order and asks for the items. find_type is
     * 1 when isDetails is set, otherwise 2.
     */
    fun getQuestionDetails(ids: List<GSQuestionIdItemData>) {
        if (ids.isNotEmpty()) {
            val questionRecordLogIds = ArrayList<Long>()
            for (i in ids.indices) {
                questionRecordLogIds.add(ids[i].question_record_log_id)
            }
            viewModel.getGSWrongExerciseDetailsItem(
                mapOf(
                    "question_record_log_ids" to questionRecordLogIds,
                    "question_bank_id" to bankId,
                    "section_id" to sectionId,
                    "find_type" to if (isDetails) 1 else 2,
                )
            )
        } else {
            // An empty id list shows a toast and closes the screen.
            toast("题目数据为空")
            finish()
        }
    }

    /**
     * Builds one question_id/version pair per id, taking question_id from section_questions_id.
     */
    fun getQuestionHistoryDetails(ids: List<GSQuestionIdItemData>) {
        if (ids.isNotEmpty()) {
            val questionRecordLogIds = ArrayList<GSWrongExerciseQuestionData>()
            for (i in ids.indices) {
                questionRecordLogIds.add(
                    GSWrongExerciseQuestionData(
                        question_id = ids[i].section_questions_id,
                        version = ids[i].version
                    )
                )
            }
            viewModel.getGSWrongExerciseHistoryDetailsItem(
                mapOf(
                    "question_and_versions" to questionRecordLogIds,
                    "question_bank_id" to bankId,
                    "section_id" to sectionId,
                )
            )
        } else {
            toast("题目数据为空")
            finish()
        }
    }

    /**
     * Each item is marked with isDetails and wrapped in a fragment that is given its index, the
     * total count and the "wrong" label, plus the shared callback. An empty list closes the screen
     * before any fragment is made.
     */
    fun initViewPager(data: List<GSQuestionMultiViewItem>, isDetails: Boolean) {
        if (data.isEmpty()) {
            toast("题目数据为空")
            finish()
            return
        }
        for (i in data.indices) {
            data[i].isDetails = isDetails
            val fragmentO = GSCommonExerciseFragment.newInstance(data[i], i, data.size, "wrong")
            fragmentO.setCallback(callback)
            fragmentCommons.add(fragmentO)
        }
        val vp2ChapterPractice: ViewPager2 = binding.vp2ChapterPractice
        vp2ChapterPractice.currentItem = 0
        vp2ChapterPractice.adapter = PracticePagerAdapter()
        // Keeps one neighbouring page alive on each side.
        vp2ChapterPractice.offscreenPageLimit = 1
        if (fragmentCommons.isNotEmpty()) {
            nowFragmentCommon = fragmentCommons[0]
        }
        // Each selected page adds its question id to a set, so revisiting a question does not
        // raise question_count. The toolbar counter is then refreshed.
        vp2ChapterPractice.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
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

    /**
     * Renders the page counter as two styled parts. Example: currentItem 2 of 10 shows a bold 20dp
     * "3" in the primary colour followed by a normal 14dp "/10" in the secondary colour.
     */
    fun updatePages() {
        val p = binding.vp2ChapterPractice.currentItem + 1
        val ssb1 = SpannableString(p.toString()).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(getColor(R.color.textColorPrimary)), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(20, true), 0, length, SPAN_INCLUSIVE_INCLUSIVE)
        }
        val ssb2 = SpannableString("/${fragmentCommons.size}").apply {
            setSpan(StyleSpan(Typeface.NORMAL), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(getColor(R.color.subTextColorPrimary)), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(14, true), 0, length, SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.toolbar.tvToolbarPages.run {
            isVisible = true
            text = ssb1
            append(ssb2)
        }
    }

    private var downX = 0F
    /**
     * Consumes leftward drags, so the pager never sees them, while the screen is not in details
     * mode and the current question's data says it is not yet answered; null data does not block.
     * downX is reset on every move, so each event is judged by its own delta. Example: down at
     * x=300, then a move to 290, gives -10 and is blocked.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x - downX
                if (moveX < 0) {
                    if (::nowFragmentCommon.isInitialized && !isDetails) {
                        if (nowFragmentCommon.data?.isDetails == false) {
                            return true
                        }
                    }
                }
                downX = ev.x
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Seconds since the last user interaction. It is reset by onUserInteraction and by the idle
     * dialog's button.
     */
    var noTouchTime = 0
    /**
     * The idle limit in seconds, 300, which is also shown in minutes in the dialog text.
     */
    val stopTime = 5 * 60
    var delayDialog: CommonCenterDialog? = null

    /**
     * Only closes the screen; the final study log is submitted from onDestroy.
     */
    fun backPressed() {
        finish()
    }

    /**
     * Built lazily on the first tap on the more button and reused afterwards.
     */
    private lateinit var errorCorrectionDialog: CommonBottomDialog
    override fun onClick(v: View?) {
        if (v.isInvalidClick()) {
            return
        }

        when (v) {
            binding.toolbar.toolbarLeftImageBack -> {
                backPressed()
            }
            binding.toolbar.ivSeeMore -> {
                if (!::errorCorrectionDialog.isInitialized) {
                    errorCorrectionDialog = CommonBottomDialog(this)
                    val view = ChooseImgDialogBinding.inflate(layoutInflater).apply {
                        tvSecondItem.isVisible = false
                        tvOneItem.text = "纠错"
                        tvOneItem.setOnClickListener {
                            errorCorrectionDialog.dismiss()
                            // Tapping before questions load does nothing. The !! throws if the
                            // current item lacks an id or version.
                            if (this@GSWrongExerciseDetailsActivity::nowFragmentCommon.isInitialized) {
                                GSCommonAction.toGSErrorCorrectActivity(
                                    this@GSWrongExerciseDetailsActivity,
                                    nowFragmentCommon.data?.section_questions_id!!,
                                    nowFragmentCommon.data?.version!!
                                )
                            }
                        }
                        tvCancel.setOnClickListener {
                            errorCorrectionDialog.dismiss()
                        }
                    }
                    errorCorrectionDialog.setContent(view.root)
                }
                errorCorrectionDialog.show()
            }
            else -> {
            }
        }
    }

    /**
     * Read by the one-second ticker so that time only counts while the screen is in the
     * foreground.
     */
    private var isResume = false

    override fun onResume() {
        super.onResume()
        isResume = true
    }
    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        // Submits the final study log, covering the whole visit, when the screen is destroyed.
        recordStudyLog(true)
        super.onDestroy()
    }

    /**
     * Any touch or key event restarts the idle count.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0
    }

    /**
     * Moves to the next page, or shows a toast on the last one. Example: with 5 questions and
     * currentItem 4, the condition 4 < 4 fails and the toast appears.
     */
    fun nextQuestion() {
        val vp2ChapterPractice = binding.vp2ChapterPractice
        if (vp2ChapterPractice.currentItem < fragmentCommons.size - 1) {
            vp2ChapterPractice.currentItem = vp2ChapterPractice.currentItem + 1
        } else {
            vp2ChapterPractice.toast("已经是最后一题了")
        }
    }
    
    /**
     * The start time in epoch seconds, fixed when the activity is constructed.
     */
    private var startDate: Long = System.currentTimeMillis() / 1000
    var studyTime = 0
    var questionCount = HashSet<Long>()
    /**
     * A hash of the start time and user id. It is the same for every log from this screen
     * instance, whether cached or submitted.
     */
    private val soleId = MD5Encryption.encrypt("${startDate}${CommonAction.getUserInfo()?.id}")
    /**
     * end_time is the current epoch second and the date fields come from today's date. When
     * isSubmit is true the log is sent through GSCommonAction; otherwise it is only written to
     * mmkv under gs_study_log_cache.
     */
    private fun recordStudyLog(isSubmit: Boolean) {
        val studyLogItem = GSStudyLogItem(
            batch_number = soleId,
            relation_id = sectionId,
            type = 7,
            start_time = startDate,
            end_time = System.currentTimeMillis() / 1000,
            year = DateEntity.today().year,
            month = DateEntity.today().month,
            day = DateEntity.today().day,
            study_time = studyTime,
            question_count = questionCount.size,
            title = "错题练习-" + if (isDetails) "复习" else "做题"
        )
        if (isSubmit) {
            GSCommonAction.recordGSStudyLog(this, studyLogItem)
        } else {
            mmkv.encode("gs_study_log_cache", studyLogItem)
        }
    }

    /**
     * Created once and reused. It cannot be cancelled by back or an outside tap, so only its
     * button closes it. That button resets noTouchTime, which lets the ticker count again.
     */
    fun showDelayDialog() {
        if (delayDialog == null) {
            delayDialog = CommonCenterDialog(
                this,
                "系统检测到您已超过${stopTime / 60}分钟没有操作，已暂停计时"
            ).apply {
                setDialogTitle("提示")
                hideLeftBtn()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setRightBtn("继续学习")
                setRightBtnClick {
                    delayDialog?.dismiss()
                    noTouchTime = 0
                }
            }
        }
        delayDialog!!.show()
    }

    /**
     * Fragments send a string command as the first value; an empty call or an unknown command is
     * ignored.
     */
    private val callback = object : Callback<Any> {
        override fun call(vararg values: Any) {
            if (values.isNotEmpty()) {
                when (values[0]) {
                    "next_question" -> {
                        nextQuestion()
                    }
                    "submit_one_answer" -> {
                        putAnswers()
                    }
                    "submit_all_answer" -> {
                        // Finishing all answers simply leaves the screen.
                        backPressed()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Tells BaseActivity which ViewModel class to provide as viewModel.
     */
    override fun providerVMClass() = GSViewModel::class.java
}
