/*
 * Shows one single- or multiple-choice question inside a study flow and reports the learner's
 * button taps to a host callback. newInstance caches the PracticeData in studyCacheMmkv under a
 * key built from its id. lazyInitData reads it back, fills the header and option list through
 * setPracticeData, and in details mode marks stored answers through setPutAnswerDetailsData. While
 * the learner answers, item taps change isChecked on the adapter's AnswerData. When the host hands
 * back a graded PutAnswerData, setPutAnswerData sets isCurrent, shows the correct and chosen
 * letters, and fills the fields sent back. The submit button's label text decides which event
 * onClick sends, so each place that sets that label also picks the next action.
 */
package com.raltanor.raltanor.study.common

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.component.common.CommonExerciseComponent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentPracticeBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.HeaderPracticeSeeQuestionBinding
import com.raltanor.libs_base.databinding.HeaderPracticeTitleBinding
import com.raltanor.libs_base.databinding.ItemMultiChooseBinding
import com.raltanor.libs_base.net.AnswerData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.PutAnswerData
import com.raltanor.libs_base.net.TestInfoData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.studyCacheMmkv
import com.raltanor.libs_base.utils.toYearAndMonth
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay

/**
 * Uses StudyViewModel as viewModel and acts as the single click listener for its buttons, with
 * onClick dispatching by view identity.
 */
class CommonExerciseFragment : BaseFragment<StudyViewModel, FragmentPracticeBinding>(),
    View.OnClickListener {

    /**
     * Holds the values handed in by the host so that initView can apply them again after it builds
     * the views; it is created directly as a field rather than through a ViewModel provider, so it
     * lives exactly as long as this fragment instance.
     */
    class MyViewModel : ViewModel() {
        var isShowAction: Boolean? = null
        var actionIcon: Int? = null
        var actionName: String? = null
        var putAnswerData: PutAnswerData? = null
        var callback: Callback<Any>? = null
    }

    private val myViewModel: MyViewModel = MyViewModel()

    /**
     * Binds each AnswerData to an option row from two flags: isChecked for the learner's choice
     * and isCurrent for the graded result, which the setters below write straight into the
     * adapter's list before a refresh.
     */
    inner class ExerciseAdapter(list: MutableList<AnswerData> = mutableListOf()) :
        CommonBaseAdapter<ItemMultiChooseBinding,
                AnswerData>(list) {
        override fun convert(binding: ItemMultiChooseBinding, item: AnswerData) {
            // The item's index in the data list picks its letter from questionTagList, so the
            // third option gets "C"; that list has eight letters, covering indices 0 to 7.
            val position: Int = this@CommonExerciseFragment.mAdapter.getItemPosition(item)
            // The text color is reset first because a recycled row may still carry the white color
            // set for a graded row.
            binding.rtvTags.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.textColorPrimary
                )
            )

            if (item.isChecked == true) {//设置选中题
                binding.llMultiChoose.delegate.backgroundColor =
                    ContextCompat.getColor(activity, R.color.study_change_major_bg)
                binding.llMultiChoose.delegate.strokeColor =
                    ContextCompat.getColor(activity, R.color.colorPrimary)
                binding.rtvTags.delegate.backgroundColor =
                    ContextCompat.getColor(activity, R.color.study_change_major_bg)
            } else {
                binding.llMultiChoose.delegate.backgroundColor =
                    ContextCompat.getColor(activity, R.color.btnBgPrimary)
                binding.llMultiChoose.delegate.strokeColor =
                    ContextCompat.getColor(activity, R.color.btnBgPrimary)
                binding.rtvTags.delegate.backgroundColor =
                    ContextCompat.getColor(activity, R.color.btnBgPrimary)
            }

            // The graded state overrides the selection colors: true gives green for a correct
            // option, false gives red for a chosen but wrong one, and null, which every row has
            // before grading, keeps the selection look.
            when (item.isCurrent) {//修改当前正确答案、或当前选择答案显示
                true -> {
                    binding.llMultiChoose.delegate.backgroundColor =
                        ContextCompat.getColor(activity, R.color.study_current_bg)
                    binding.llMultiChoose.delegate.strokeColor =
                        ContextCompat.getColor(activity, R.color.common_green_bg)
                    binding.rtvTags.setTextColor(activity.getColor(R.color.white))
                    binding.rtvTags.delegate.backgroundColor =
                        ContextCompat.getColor(activity, R.color.common_green_bg)
                }
                false -> {
                    binding.llMultiChoose.delegate.backgroundColor =
                        ContextCompat.getColor(activity, R.color.study_error_bg)
                    binding.llMultiChoose.delegate.strokeColor =
                        ContextCompat.getColor(activity, R.color.common_red_bg)
                    binding.rtvTags.setTextColor(activity.getColor(R.color.white))
                    binding.rtvTags.delegate.backgroundColor =
                        ContextCompat.getColor(activity, R.color.common_red_bg)
                }
                else -> {}
            }
            binding.rtvTags.text = questionTagList[position]
            // A non-null, non-empty answer_img shows the image instead of the text, and tapping it
            // opens a preview; otherwise answer_text is shown.
            if (item.answer_img != null && item.answer_img != "") {
                binding.tvMultiChooseAnswer.visibility = GONE
                binding.ivMultiChooseAnswer.visibility = VISIBLE
                GlideUtils.loadListImg(
                    activity,
                    item.answer_img,
                    binding.ivMultiChooseAnswer,
                    position
                )
                binding.ivMultiChooseAnswer.setOnClickListener {
                    CommonAction.toPreViewActivity(
                        activity,
                        item.answer_img,
                        view = binding.ivMultiChooseAnswer
                    )
                }
            } else {
                binding.ivMultiChooseAnswer.visibility = GONE
                binding.tvMultiChooseAnswer.visibility = VISIBLE
                binding.tvMultiChooseAnswer.text = item.answer_text
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemMultiChooseBinding {
            return ItemMultiChooseBinding.inflate(inflater, parent, false)
        }
    }

    private val mAdapter: ExerciseAdapter by lazy {
        ExerciseAdapter()
    }
    /**
     * Copied from showShowActionView and read only by lazyInitView, which shows llAction if this
     * is already true at that moment.
     */
    private var isShowAction: Boolean = false
    private val headerTitle: HeaderPracticeTitleBinding by lazy {
        HeaderPracticeTitleBinding.inflate(layoutInflater)
    }
    private val headerSeeQuestion: HeaderPracticeSeeQuestionBinding by lazy {
        HeaderPracticeSeeQuestionBinding.inflate(layoutInflater)
    }
    /**
     * Letters for the options by index, also used to build the correct and chosen answer strings;
     * for example, options 0 and 2 give "AC".
     */
    private val questionTagList: ArrayList<String> =
        arrayListOf("A", "B", "C", "D", "E", "F", "G", "H")
    /**
     * The question loaded from the cache in lazyInitData; setPutAnswerData reads its id with !!,
     * so grading expects it to be set.
     */
    private var data: PracticeData? = null
    /**
     * A mode string compared against fixed values such as "question_test", "chapter_test" and
     * "wrong_exercises" to vary the labels, the header and the button state.
     */
    private var type: String = ""
    private var total: Int = 0
    /**
     * The zero-based index of this question among total; current == total - 1 marks the last
     * question and selects the final label.
     */
    private var current: Int = 0
    /**
     * The cached result of the test info request, so later taps on related test sites skip the
     * request.
     */
    private var knowledgeData: TestInfoData? = null
    private var callback: Callback<Any>? = null
    /**
     * True when reviewing an answered question: option taps are ignored and the stored answers are
     * shown.
     */
    private var isDetails = false

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    override fun getViewBinding(): FragmentPracticeBinding = FragmentPracticeBinding.inflate(
        layoutInflater
    )

    override fun initData() {

    }

    /**
     * Builds the views and loads the question first, then replays the stored host values, because
     * those setters write into the views and the adapter list.
     */
    override fun initView() {
        lazyInitView()
        lazyInitData()
        myViewModel.callback?.let { setCallback(it) }
        myViewModel.isShowAction?.let {
            showShowActionView(it, myViewModel.actionIcon ?: 0, myViewModel.actionName ?: "")
        }
        myViewModel.putAnswerData?.let { setPutAnswerData(it) }
    }

    /**
     * Stored in myViewModel for replay by initView, and in the field that onClick uses.
     */
    fun setCallback(callback: Callback<Any>) {
        myViewModel.callback = callback
        this.callback = callback
    }

    /**
     * 获取用户选择结果
     */
    val chooseAnswerData: String
        get() = chooseAnswer

    /**
     * Set by the host; while it is true, option taps are ignored, and for "wrong_exercises" it
     * lets setQuestionsTitle show the remaining count.
     */
    var isSubmit = false

    /** The graded answer; assigning one shows it (through setPutAnswerData). */
    var putAnswerData: PutAnswerData?
        get() = myViewModel.putAnswerData
        /**
         * The JVM name keeps this setter from clashing with the setPutAnswerData function, which
         * has the same signature; assigning null does nothing.
         */
        @JvmName("assignPutAnswerData") set(value) {
            value?.let { setPutAnswerData(it) }
        }

    /**
     * Shows the grading for the learner's pick: it stores data for replay, fills the source
     * footer, sets the button label for the next step, colors the options, and writes answers_sel,
     * time and questions_id back into data for the host to send.
     */
    fun setPutAnswerData(data: PutAnswerData) {
        myViewModel.putAnswerData = data
        setQuestionsTitle(data)
        testId = data.test_center.id
        subjectiveId = data.subjective_id ?: 0L
        var str = ""
        // The source text is built from the exam time, skipped when empty or "0", plus the exam
        // type; if both are empty, the source line is hidden.
        if (data.zhenti_time != null) {
            str += if (data.zhenti_time != "" && data.zhenti_time != "0") {
                "真题${data.zhenti_time?.toYearAndMonth()} "
            } else {
                ""
            }
        }
        if (data.zhenti_type != null && data.zhenti_type != "") {
            str += data.zhenti_type
        }
        if (str.trim() != "") {
            headerSeeQuestion.tvQuestionFrom.text = "源自：$str"
        } else {
            headerSeeQuestion.tvQuestionFrom.visibility = View.INVISIBLE
        }
        if (subjectiveId == 0L) {
            headerSeeQuestion.rtvSeeQuestion.visibility = View.INVISIBLE
        } else {
            headerSeeQuestion.rtvSeeQuestion.visibility = View.VISIBLE
        }

        // The footer is always removed first so repeated calls never stack it, and it is added
        // back only when one of its two views is visible.
        if (headerSeeQuestion.rtvSeeQuestion.visibility == View.VISIBLE
            || headerSeeQuestion.tvQuestionFrom.visibility == View.VISIBLE
        ) {
            mAdapter.removeAllFooterView()
            mAdapter.addFooterView(headerSeeQuestion.root)
        } else {
            mAdapter.removeAllFooterView()
        }
        // On the last question the label leads onClick to send "submit_all_answer";
        // "wrong_exercises" always gets the next-question label.
        if (current == total - 1 && type != "wrong_exercises") {
            binding.tvPracticeSubmit.text = "完成"
        } else {
            binding.tvPracticeSubmit.text = "下一题"
        }
        updateSubmitViewStatus(true)
        // Example: with correct_answer "12,15" and options with ids 12, 13 and 15, where 13 was
        // checked, 12 and 15 get isCurrent true and answersCorrect becomes "AC", while 13 gets
        // isCurrent false (red), answerResult "13," and answersSel "B".
        val answerDataArr = data.correct_answer.split(",")
        // split always returns at least one element, so this block also runs when correct_answer
        // is an empty string.
        if (answerDataArr.isNotEmpty()) {
            var answerResult = ""
            var answersSel = ""
            var answersCorrect = ""
            val s = mAdapter.data.size

            for (i in 0 until s) {
                for (element in answerDataArr) {
                    if (mAdapter.data[i].isChecked == true) {
                        if (mAdapter.data[i].isCurrent == null) {
                            mAdapter.data[i].isCurrent = false
                        }
                        if (mAdapter.data[i].id == element) {
                            mAdapter.data[i].isCurrent = true
                        }
                    }
                    if (mAdapter.data[i].id == element) {
                        mAdapter.data[i].isCurrent = true
                        answersCorrect += questionTagList[i]
                    }
                }
                if (mAdapter.data[i].isChecked == true) {
                    answerResult += mAdapter.data[i].id + ","
                    answersSel += questionTagList[i]
                }
            }
            // The flags changed in place on several items, so every row is redrawn.
            mAdapter.notifyDataSetChanged()
            binding.rlParse.visibility = VISIBLE

            answersSel = if (answersSel == "") {
                "未选择"
            } else {
                answersSel
            }
            binding.tvCurrentAnswer.text = "正确答案：$answersCorrect"
            binding.tvChooseAnswer.text = "你的答案：$answersSel"
            if (data.test_center.id != 0L) {
                binding.rtvRelatedTestSites.visibility = VISIBLE
            } else {
                binding.rtvRelatedTestSites.visibility = View.INVISIBLE
            }
            data.answers_sel = answerResult
            // System.currentTimeMillis gives milliseconds; a 13-digit string loses its last three
            // digits to become seconds, so "1234567890123" becomes "1234567890".
            var time = System.currentTimeMillis().toString()
            //毫秒转为秒
            if (time.length > 10) {
                time = time.substring(0, time.length - 3)
            }
            data.time = time
            // Takes the id from this.data, the cached question, not from the parameter.
            data.questions_id = this.data!!.id
        }
    }

    /**
     * The adapter's live list, so the host reads the current isChecked flags through it.
     */
    val adapterData: MutableList<AnswerData>
        get() = mAdapter.data

    /**
     * Stores the action row's state for replay; the icon and title are set only once the lifecycle
     * reaches RESUMED.
     */
    fun showShowActionView(isShow: Boolean, actionIcon: Int, actionName: String) {
        this.isShowAction = isShow
        myViewModel.isShowAction = isShow
        myViewModel.actionIcon = actionIcon
        myViewModel.actionName = actionName
        lifecycleScope.launchWhenResumed {
            binding.ivActionIcon.setImageResource(actionIcon)
            binding.tvActionTitle.text = actionName
        }
    }

    /**
     * The index of the last tapped option in single-choice mode; -1 means none yet, so the first
     * tap always takes the clearing branch.
     */
    private var currentChecked = -1
    private lateinit var answerType: String
    /**
     * The ids of the checked options, each followed by a comma (for example "12,15,"), built only
     * in "question_test" mode and read through chooseAnswerData.
     */
    private var chooseAnswer = ""

    private fun lazyInitView() {
        binding.apply {
            if (isShowAction) {
                llAction.visibility = VISIBLE
            }
            rvPracticeAnswerList.apply {
                layoutManager = LinearLayoutManager(activity)
                itemAnimator = DefaultItemAnimator()
                adapter = mAdapter
            }
            tvPracticeSubmit.setOnClickListener(this@CommonExerciseFragment)
            rtvRelatedTestSites.setOnClickListener(this@CommonExerciseFragment)
            tvParseDetails.setOnClickListener(this@CommonExerciseFragment)
            headerSeeQuestion.rtvSeeQuestion.setOnClickListener(this@CommonExerciseFragment)
            llAction.setOnClickListener(this@CommonExerciseFragment)
            llQuestionCollect.setOnClickListener(this@CommonExerciseFragment)
            // Taps are dropped in submitted or details mode; otherwise they change isChecked and
            // enable submit only while some option is checked.
            mAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) {
                    return@setOnItemClickListener
                }
                if (isSubmit || isDetails) {
                    return@setOnItemClickListener
                }
                // isChecked may arrive null, so it is set to false before the ! toggles below
                // dereference it.
                if (mAdapter.data[position].isChecked == null) {
                    mAdapter.data[position].isChecked = false
                }

                // answerType is assigned only in setPracticeData, so taps need a loaded question.
                // In single choice, tapping the same option again toggles it off; tapping another
                // one, such as C while A is checked, clears every row and checks only C.
                if (answerType == "0") {
                    if (currentChecked == position) {
                        val item = mAdapter.data[position]
                        item.isChecked = !item.isChecked!!
                        mAdapter.setData(position, item)
                    } else {
                        for (i in 0 until mAdapter.data.size) {
                            mAdapter.data[i].isChecked = i == position
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                    currentChecked = position
                } else {
                    // In multiple choice, each tap flips just that option.
                    val item = mAdapter.data[position]
                    item.isChecked = !item.isChecked!!
                    mAdapter.setData(position, item)
                }
                var checked = false
                for (i in 0 until mAdapter.data.size) {
                    if (mAdapter.data[i].isChecked == true) {
                        checked = true
                        break
                    }
                }
                updateSubmitViewStatus(checked)
                // In "question_test" the button stays enabled even with nothing chosen, overriding
                // the check above, and chooseAnswer is rebuilt from scratch on every tap.
                if (type == "question_test") {
                    updateSubmitViewStatus(true)
                    chooseAnswer = ""
                    for (i in 0 until mAdapter.data.size) {
                        if (mAdapter.data[i].isChecked == true) {
                            chooseAnswer += (mAdapter.data[i].id.toString() + ",")
                        }
                    }
                }
            }
        }
    }

    private var testId = 0L
    private var subjectiveId = 0L

    /**
     * Loads the question cached by newInstance under "data" plus its id, such as "data42", then
     * reads position, mode and details flag before setPracticeData, because title numbering and
     * labels use them.
     */
    private fun lazyInitData() {
        val data = studyCacheMmkv.decodeParcelable(
            "data${arguments?.getLong(EXERCISE_UUID)}",
            PracticeData::class.java
        )
        if (data != null) {
            this.data = data
        }
        total = arguments?.getInt(EXERCISE_TOTAL) ?: 0
        current = arguments?.getInt(EXERCISE_CURRENT) ?: 0
        isDetails = arguments?.getBoolean(EXERCISE_IS_DETAILS) ?: false
        type = arguments?.getString(EXERCISE_TYPE) ?: ""
        this.data?.let {
            setPracticeData(it)
        }

        when {
            // Details mode with data takes priority over chapter_test; the button is enabled
            // because no choice is needed to move on.
            isDetails && this.data != null -> {
                updateSubmitViewStatus(true)
                setPutAnswerDetailsData(this.data!!)
            }
            // In "chapter_test", a revisited question with an option already checked starts with
            // the button enabled; return@forEach only skips to the next index, so each further
            // checked option repeats the same call.
            type == "chapter_test" -> {
                this.data?.let {
                    (0 until it.answers.size).forEach { index ->
                        if (it.answers[index].isChecked == true) {
                            updateSubmitViewStatus(true)
                            return@forEach
                        }
                    }
                }
            }
        }

        // The observer navigates as soon as test info arrives, after the first tap on related test
        // sites triggers the request. It lives as long as this view, so a view created again does
        // not add a second one.
        viewModel.testInfoLiveData.observe(viewLifecycleOwner, object : IStateObserver<TestInfoData>(activity) {
            override fun onSuccess(data: BaseModel<TestInfoData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    knowledgeData = it
                    setTestInfoData()
                }
            }
        })

        // On the last question the label is "提交", and otherwise "下一题"; in details mode the last
        // question shows "退出", so a tap closes the activity.
        when (type) {
            "question_test" -> {
                updateSubmitViewStatus(true)
                if (current == total - 1) {
                    binding.tvPracticeSubmit.text = "提交"
                } else {
                    binding.tvPracticeSubmit.text = "下一题"
                }
                if (isDetails) {
                    if (current == total - 1) {
                        binding.tvPracticeSubmit.text = "退出"
                    }
                }
            }
        }

    }

    /**
     * Enables or disables the bottom button and swaps its colors; a disabled view receives no
     * clicks, so onClick sees this button only while it is enabled.
     */
    private fun updateSubmitViewStatus(isSelected: Boolean) {
        binding.tvPracticeSubmit.isEnabled = isSelected
        if (isSelected) {
            binding.tvPracticeSubmit.delegate.backgroundColor =
                activity.getColor(R.color.colorPrimary)
            binding.tvPracticeSubmit.setTextColor(activity.getColor(R.color.textColorPrimary))
        } else {
            binding.tvPracticeSubmit.delegate.backgroundColor =
                activity.getColor(R.color.colorPrimaryHint)
            binding.tvPracticeSubmit.setTextColor(activity.getColor(R.color.textColorPrimaryHint))
        }
    }

    /**
     * Labels single versus multiple choice from answer_type, where "0" is single, sets the
     * answerType that the tap handler needs, and loads the options; the header is removed first so
     * reloading never adds a second one.
     */
    private fun setPracticeData(data: PracticeData) {
        setQuestionsTitle()
        // An empty questions_title_img means a text title numbered from current, so index 0 shows
        // "1、" before the question text.
        if (data.questions_title_img == "") {
            headerTitle.tvPracticeTitle.text = CommonAction.getHtmlText(
                activity,
                headerTitle.tvPracticeTitle,
                "${current + 1}、${data.questions_title}"
            )
            headerTitle.tvPracticeTitle.visibility = VISIBLE
            headerTitle.llPracticeTitle.visibility = GONE
        } else {
            headerTitle.tvPracticeTitle.visibility = GONE
            headerTitle.llPracticeTitle.visibility = VISIBLE
            headerTitle.tvPracticeTitleNum.text = (current + 1).toString() + "、"
            GlideUtils.load(
                activity,
                data.questions_title_img,
                headerTitle.ivPracticeTitle,
            )
            headerTitle.ivPracticeTitle.setOnClickListener {
                CommonAction.toPreViewActivity(
                    activity,
                    data.questions_title_img,
                    view = headerTitle.ivPracticeTitle
                )
            }
        }
        if (data.answer_type == "0") {
            headerTitle.tvExerciseType.text = "单选题"
        } else {
            headerTitle.tvExerciseType.text = "多选题"
        }
        // An is_collect value of 1 means collected; the collect handler in onClick switches it
        // between 1 and 2.
        binding.ivQuestionCollect.isSelected = data.is_collect == 1
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(headerTitle.root)
        answerType = data.answer_type

        mAdapter.setList(data.answers)
        if (data.analysis == 1) {
            binding.tvParseDetails.visibility = VISIBLE
        } else {
            binding.tvParseDetails.visibility = GONE
        }
    }

    /**
     * Hides the count line for every listed mode except "wrong_exercises" after submission with a
     * positive weight, where it shows how many more correct answers are needed; a type not listed
     * leaves its visibility unchanged.
     */
    private fun setQuestionsTitle(putAnswerData: PutAnswerData? = null) {
        when (type) {
            "chapter_test" -> {
                headerTitle.tvExercisePages.visibility = GONE
            }
            "practice" -> {
                headerTitle.tvExercisePages.visibility = GONE
            }
            "question_test" -> {
                headerTitle.tvExercisePages.visibility = GONE
            }
            "objective_questions" -> {
                headerTitle.tvExercisePages.visibility = GONE
            }
            "wrong_exercises" -> {
                if (isDetails) {
                    headerTitle.tvExercisePages.visibility = GONE
                    // Details mode returns early, so the count never shows while reviewing.
                    return
                }
                if (isSubmit) {
                    if (putAnswerData?.weight != null) {
                        if (putAnswerData.weight!!.toInt() > 0) {
                            // For weight 3 the text has six characters: the first span colors
                            // indices 0 to 2, the number from index 4 to length - 1 is bold in the
                            // primary color, and the last character takes the sub color again; a
                            // two-digit weight widens only the middle spans.
                            val spannableString = SpannableString(
                                "还需正确${putAnswerData.weight}次"
                            )
                            spannableString.setSpan(
                                ForegroundColorSpan(activity.getColor(R.color.subTextColorPrimary)),
                                0,
                                3,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            spannableString.setSpan(
                                ForegroundColorSpan(activity.getColor(R.color.colorPrimary)),
                                4,
                                spannableString.length - 1,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            spannableString.setSpan(
                                StyleSpan(Typeface.BOLD),
                                4,
                                spannableString.length - 1,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            spannableString.setSpan(
                                ForegroundColorSpan(activity.getColor(R.color.subTextColorPrimary)),
                                spannableString.length - 1,
                                spannableString.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            headerTitle.tvExercisePages.text = spannableString
                        } else {
                            headerTitle.tvExercisePages.visibility = GONE
                        }
                    } else {
                        headerTitle.tvExercisePages.visibility = GONE
                    }
                } else {
                    headerTitle.tvExercisePages.visibility = GONE
                }
            }
            "weakness_notes" -> {
                headerTitle.tvExercisePages.visibility = GONE
            }
        }
    }

    private var questionId = 0L

    /**
     * The review counterpart of setPutAnswerData, built from PracticeData: it checks the options
     * named in user_answer, marks the correct ones and fills the same answer and source views, but
     * writes nothing back for sending.
     */
    private fun setPutAnswerDetailsData(data: PracticeData) {
        setQuestionsTitle()
        testId = data.test_center?.id ?: 0L
        subjectiveId = data.subjective_id ?: 0L
        questionId = data.id
        var str = ""
        if (data.zhenti_time != null) {
            // Here zhenti_time is a number where 0 means no exam time; it is turned into text
            // before toYearAndMonth.
            str += if (data.zhenti_time != 0L) {
                "真题${data.zhenti_time?.toString()?.toYearAndMonth()} "
            } else {
                ""
            }
        }
        if (data.zhenti_type != null && data.zhenti_type != "") {
            str += data.zhenti_type
        }
        if (str.trim() != "") {
            headerSeeQuestion.tvQuestionFrom.text = "源自：$str"
        } else {
            headerSeeQuestion.tvQuestionFrom.visibility = View.INVISIBLE
        }
        if (subjectiveId == 0L) {
            headerSeeQuestion.rtvSeeQuestion.visibility = View.INVISIBLE
        } else {
            headerSeeQuestion.rtvSeeQuestion.visibility = View.VISIBLE
        }

        if (headerSeeQuestion.rtvSeeQuestion.visibility == View.VISIBLE
            || headerSeeQuestion.tvQuestionFrom.visibility == View.VISIBLE
        ) {
            mAdapter.removeAllFooterView()
            mAdapter.addFooterView(headerSeeQuestion.root)
        } else {
            mAdapter.removeAllFooterView()
        }
        // In review the last question always gets the exit label, whatever the type.
        if (current == total - 1) {
            binding.tvPracticeSubmit.text = "退出"
        } else {
            binding.tvPracticeSubmit.text = "下一题"
        }
        binding.ivQuestionCollect.isSelected = data.is_collect == 1

        val answerDataArr = data.correct_answer?.split(",")
        // A user_answer such as "13" marks option 13 checked before grading, so the loop below
        // colors it red unless it is also listed in correct_answer.
        val answerData = data.user_answer?.split(",")
        if (answerDataArr != null && answerDataArr.isNotEmpty()) {
            var answersSel = ""
            var answersCorrect = ""
            val s = mAdapter.data.size
            for (i in 0 until s) {
                if (!answerData.isNullOrEmpty()) {
                    for (element in answerData) {
                        if (mAdapter.data[i].id == element) {
                            mAdapter.data[i].isChecked = true
                        }
                    }
                }
                for (element in answerDataArr) {
                    if (mAdapter.data[i].id == element) {
                        mAdapter.data[i].isCurrent = true
                    }
                    if (mAdapter.data[i].isChecked == true) {
                        if (mAdapter.data[i].isCurrent == null) {
                            mAdapter.data[i].isCurrent = false
                        }
                        if (mAdapter.data[i].id == element) {
                            mAdapter.data[i].isCurrent = true
                        }
                    }
                    if (mAdapter.data[i].id == element) {
                        mAdapter.data[i].isCurrent = true
                        answersCorrect += questionTagList[i]
                    }
                }
                if (mAdapter.data[i].isChecked == true) {
                    answersSel += questionTagList[i]
                }
            }
            mAdapter.notifyDataSetChanged()
            binding.rlParse.visibility = VISIBLE

            answersSel = if (answersSel == "") {
                "未选择"
            } else {
                answersSel
            }
            binding.tvCurrentAnswer.text = "正确答案：$answersCorrect"
            // In "objective_questions" only the correct answer line is shown.
            if (type == "objective_questions") {
                binding.tvChooseAnswer.visibility = View.INVISIBLE
            } else {
                binding.tvChooseAnswer.visibility = VISIBLE
                binding.tvChooseAnswer.text = "你的答案：$answersSel"
            }

            if (data.analysis == 1) {
                binding.tvParseDetails.visibility = VISIBLE
            } else {
                binding.tvParseDetails.visibility = GONE
            }
            // testId is 0 when the question has no test center.
            if (testId != 0L) {
                binding.rtvRelatedTestSites.visibility = VISIBLE
            } else {
                binding.rtvRelatedTestSites.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The submit branch matches the label text set elsewhere: it sends "next_question",
     * "submit_all_answer" or "submit_one_answer" to the host, or finishes the activity, and any
     * other label does nothing.
     */
    override fun onClick(v: View) {
        if (v.isInvalidClick()) {
            return
        }
        when (v) {
            binding.tvPracticeSubmit -> {
                when (binding.tvPracticeSubmit.text) {
                    "下一题" -> {
                        callback?.call("next_question")
                    }
                    "完成" -> {
                        callback?.call("submit_all_answer")
                    }
                    "退出" -> {
                        activity.finish()
                    }
                    "提交" -> {
                        callback?.call("submit_one_answer")
                    }
                }
            }
            binding.llQuestionCollect -> {
                // Requests the opposite of the current collect state; on success, when values[0]
                // is true, is_collect flips between 1 and 2 and the selection, icon and toast
                // follow, while a false result changes nothing.
                CommonAction.collectOrCancelQuestion(
                    activity,
                    viewModel,
                    CommonAction.getUserInfo()?.study_material_id,
                    data?.id,
                    type = 1,
                    !(data?.is_collect == 1),
                    object : Callback<Any> {
                        override fun call(vararg values: Any) {
                            if (values[0] as Boolean) {
                                if (data?.is_collect == 1) {
                                    data?.is_collect = 2
                                    binding.ivQuestionCollect.isSelected = false
                                    toast("取消收藏")
                                    binding.ivQuestionCollect.setImageResource(R.mipmap.community_details_collected)
                                } else {
                                    data?.is_collect = 1
                                    binding.ivQuestionCollect.isSelected = true
                                    toast("收藏成功")
                                    binding.ivQuestionCollect.setImageResource(R.mipmap.community_details_add_collect)
                                }
                            }
                        }
                    }
                )
            }
            binding.llAction -> {
                callback?.call("to_action")
            }
            headerSeeQuestion.rtvSeeQuestion -> {
                // Reachable only while subjectiveId is nonzero, since an INVISIBLE button receives
                // no touches.
                CommonAction.toCustomaryQuestion(activity, subjectiveId)
            }
            binding.rtvRelatedTestSites -> {
                getKnowledgeInfo()
            }
            binding.tvParseDetails -> {
                CommonAction.toParseDetails(activity, data?.id ?: 0L)
            }
        }
    }

    /**
     * 获取知识点信息
     */
    private fun getKnowledgeInfo() {
        // The first tap sends the request with testId, and the observer in lazyInitData then
        // navigates; later taps reuse knowledgeData directly.
        if (knowledgeData == null) {
            viewModel.getTestInfo(mapOf("test_id" to testId))
        } else {
            setTestInfoData()
        }
    }

    /**
     * 获取到知识点信息后，跳转到知识点详情页面
     */
    private fun setTestInfoData() {
        if (knowledgeData != null) {
            CommonAction.toTestCenter(
                activity,
                knowledgeData!!.id,
                knowledgeData!!.test_text,
                knowledgeData!!.test_weight
            )
        }
    }

    /**
     * Runs only in details mode: after a 300 ms wait it reads the guide data from mmkv and, when
     * data.C5 is present, starts a CommonExerciseComponent over this binding.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            if (!isDetails) return@launchWhenResumed
            delay(300)
            val data = mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)
            var component: CommonExerciseComponent? = null
            if (data != null && data.C5 != null) {
                component = CommonExerciseComponent(activity, binding, data.C5!!)
            }
            component?.start()
        }
    }

    companion object {
        private const val EXERCISE_DATA = "data"
        private const val EXERCISE_UUID = "data"
        private const val EXERCISE_TOTAL = "total"
        private const val EXERCISE_CURRENT = "current"
        private const val EXERCISE_TYPE = "type"
        private const val EXERCISE_IS_DETAILS = "isDetails"
        /**
         * The full PracticeData is written to studyCacheMmkv under "data" plus its id instead of
         * into the Bundle, and only the id goes into arguments, for lazyInitData to look the
         * question up.
         */
        fun newInstance(
            data: PracticeData,
            total: Int,
            current: Int,
            type: String,
            isDetails: Boolean = false
        ): CommonExerciseFragment {
            return CommonExerciseFragment().apply {
                arguments = Bundle().apply {
                    putLong(EXERCISE_UUID, data.id)
                    studyCacheMmkv.encode("data${data.id}", data)
                    putInt(EXERCISE_TOTAL, total)
                    putInt(EXERCISE_CURRENT, current)
                    putBoolean(EXERCISE_IS_DETAILS, isDetails)
                    putString(EXERCISE_TYPE, type)
                }
            }
        }
    }
}
