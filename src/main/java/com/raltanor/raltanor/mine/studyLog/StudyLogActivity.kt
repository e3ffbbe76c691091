/*
 * Shows a study log screen: a month calendar that marks the days on which the user studied, and
 * below it a paged list of the log entries for one chosen day. A yearly request fills the calendar
 * marks through studyLogLiveData. A per-day request, paged through page and viewModel.pageSize,
 * fills StudyLogInfoAdapter through studyLogInfoLiveData and setData. The toolbar title and a
 * year-month picker dialog both steer the calendar, and each month change updates the title and
 * the picker's default, and refetches the marks when the year differs. Clicking a day stores it in
 * nowTimeData, so later load-more requests keep asking for that same day.
 */
package com.raltanor.raltanor.mine.studyLog

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityStudyLogBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemStudyLogBinding
import com.raltanor.libs_base.databinding.LayoutStudyLogTouchItemBinding
import com.raltanor.libs_base.databinding.ViewEmptyBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.StudyLogData
import com.raltanor.libs_base.net.StudyLogListData
import com.raltanor.libs_base.picker.DatePickerDialog
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.formatCurrentDate
import com.raltanor.libs_base.utils.formatCurrentDateYearMonth
import com.raltanor.libs_base.utils.isInvalidClick
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

/**
 * Acts as the listener for toolbar clicks and for the calendar's select, year, month and week
 * callbacks; of the calendar callbacks, only select and month change do any work.
 */
class StudyLogActivity : BaseActivity<MineViewModel, ActivityStudyLogBinding>(),
    View.OnClickListener, CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener,
    CalendarView.OnWeekChangeListener {

    override fun getViewBinding() = ActivityStudyLogBinding.inflate(layoutInflater)

    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Day the picker dialog preselects; it starts as today and moves to the first day of each
     * month the calendar reports in onMonthChange.
     */
    private var defaultDate: DateEntity = DateEntity.today()
    /**
     * Day the user last tapped in the calendar; while it is null, list requests use today's date
     * from formatCurrentDate.
     */
    private var nowTimeData: Calendar? = null
    /**
     * Year whose marked days were last requested; onMonthChange compares against it to decide
     * whether to refetch, and the marks built in initData take their year from it.
     */
    var currentYear: Int = 2020
    private var currentYearAndMonth = formatCurrentDateYearMonth()
    /**
     * Page of the day's list last requested, counting from 1; getStudyLogInfo resets or advances
     * it before each request and the error handler steps it back.
     */
    var page: Int = 1
    val studyLogInfoAdapter: StudyLogInfoAdapter by lazy {
        StudyLogInfoAdapter()
    }

    /**
     * Registers both observers and asks for page 1 of today's entries, since no day has been
     * tapped yet and getCurrentTime falls back to the current date.
     */
    override fun initData() {
        getCurrentTime(false)

        viewModel.studyLogLiveData.observe(this, object : IStateObserver<List<String>>(this) {
            override fun onSuccess(data: BaseModel<List<String>>?) {
                super.onSuccess(data)
                /*处理后台接口返回有学习日志的天数*/
                data?.data?.let {
                    mutableMapOf<String, Calendar>().apply {
                        for (i in it.indices) {
                            val calendar = Calendar()
                            calendar.year = currentYear.toInt()
                            calendar.month = it[i].split("-")[0].toInt()
                            calendar.day = it[i].split("-")[1].toInt()
                            this[calendar.toString()] = calendar
                        }
                    }.let {
                        binding.calendarView.setSchemeDate(it)
                    }
                }
            }
        })

        viewModel.studyLogInfoLiveData.observe(this,
            object : IStateObserver<StudyLogListData>(this) {
                override fun onSuccess(data: BaseModel<StudyLogListData>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        setData(it)
                    }
                }

                // Fails the pending load-more and steps page back, so the next load-more asks for
                // the same page again: if page 3 fails, page drops to 2 and the next scroll raises
                // it back to 3. Page 1 is never stepped below 1.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (studyLogInfoAdapter.loadMoreModule.isLoading) {
                        studyLogInfoAdapter.loadMoreModule.loadMoreFail()
                    }
                    if (page > 1) {
                        page--
                    }
                }
            })

    }

    override fun initView() {
        binding.toolbar.run {
            setTop(
                this, "学习日志",
                null, null, false, R.mipmap.study_log_change_date,
                null
            )
            toolbarTitle.run {
                // The first two '-' separated parts of currentYearAndMonth become the year and
                // month of the title, shown before the calendar has reported any month.
                text = "${currentYearAndMonth.split("-")[0]}年${currentYearAndMonth.split("-")[1]}月"
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setOnClickListener(this@StudyLogActivity)
            }
            toolbarTitleImage.run {
                setOnClickListener(this@StudyLogActivity)
            }
        }

        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnYearChangeListener(this)
        binding.calendarView.setOnMonthChangeListener(this)
        binding.calendarView.setOnWeekChangeListener(this)

        binding.rvStudyLog.run {
            layoutManager = LinearLayoutManager(this@StudyLogActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = studyLogInfoAdapter
        }

        studyLogInfoAdapter.run {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.isAutoLoadMore = true
            // Load-more reuses getCurrentTime with isMore true, so the next page is requested for
            // the tapped day, or for today if none was tapped.
            loadMoreModule.setOnLoadMoreListener {
                getCurrentTime(true)
            }
            // Starts with one header view; setData clears and re-adds a header on every response,
            // so the list keeps exactly one header.
            addHeaderView(
                LayoutStudyLogTouchItemBinding.inflate(layoutInflater).root
            )
        }

        binding.calendarView.run {
            // Limits the calendar to the same span as the picker dialog, the first day of 2020 up
            // to today, then shows the current month.
            setRange(
                2020, 1, 1,
                DateEntity.today().year, DateEntity.today().month, DateEntity.today().day
            )
            scrollToCurrent()
        }
    }

    /**
     * Requests the days with log entries for all of currentYear; the answer arrives in the
     * studyLogLiveData observer. It is only called from onMonthChange when the year changes.
     */
    private fun getStudyLog() {
        viewModel.getStudyLog(mapOf("year" to currentYear))
    }

    fun setData(data: StudyLogListData) {
        val studyLogList = data.data as MutableList<StudyLogData>

        /*按列表位置设置数据ID*/
        for (i in data.data.indices) {
            data.data[i].id = i
        }
        when {
            /*设置列表子数据*/
            data.current_page == 1 -> {
                binding.rvStudyLog.scrollToPosition(0)
                studyLogInfoAdapter.setList(studyLogList)
            }
            data.current_page > 1 -> {
                studyLogInfoAdapter.addData(studyLogList)
            }
        }

        // Compares rows now held against the server's total: with total 25 and 10 per page, after
        // page 2 the adapter holds 20 < 25, so loading stays open; after page 3 it holds 25, so
        // load-more ends and the last row is flagged.
        if (studyLogInfoAdapter.data.size < data.total) {
            studyLogInfoAdapter.loadMoreModule.loadMoreComplete()
        } else {
            studyLogInfoAdapter.loadMoreModule.loadMoreEnd(false)
            if (studyLogInfoAdapter.data.isNotEmpty()) {
                studyLogInfoAdapter.data[studyLogInfoAdapter.data.lastIndex].run {
                    this.isLastData = true
                    // Header views take adapter positions ahead of the data, so the data index is
                    // shifted by headerLayoutCount to rebind the right row with its bottom
                    // padding.
                    studyLogInfoAdapter.notifyItemChanged(studyLogInfoAdapter.data.lastIndex + studyLogInfoAdapter.headerLayoutCount)
                }
            }
        }

        // Runs after every response: an empty day shows the empty-state view as the header, while
        // any rows bring back the touch header; clearing first keeps only one header.
        if (studyLogInfoAdapter.data.isEmpty()) {
            studyLogInfoAdapter.removeAllHeaderView()
            studyLogInfoAdapter.addHeaderView(
                ViewEmptyBinding.inflate(layoutInflater).let {
                    it.ivEmptyIcon.setImageResource(R.mipmap.empty_study_log_icon)
                    it.tvEmptyTitle.text = "今日没有学习哦～"
                    it.root
                }
            )
        } else {
            studyLogInfoAdapter.removeAllHeaderView()
            studyLogInfoAdapter.addHeaderView(
                LayoutStudyLogTouchItemBinding.inflate(layoutInflater).root
            )
        }
    }

    /**
     * Chooses the day for a list request: the last tapped calendar day, or today's date split on
     * '-' into year, month and day.
     */
    private fun getCurrentTime(isMore: Boolean) {
        if (nowTimeData != null) {
            nowTimeData?.let {
                getStudyLogInfo(
                    it.year.toString(),
                    it.month.toString(),
                    it.day.toString(),
                    isMore
                )
            }
        } else {
            formatCurrentDate().split("-").run {
                getStudyLogInfo(this[0], this[1], this[2], isMore)
            }
        }
    }

    /**
     * isMore false starts over at page 1, and isMore true advances to the next page before the
     * request is built, so page already holds the requested value when the response or error
     * arrives. The string parts are parsed back with toInt, which throws on a non-numeric part.
     */
    private fun getStudyLogInfo(year: String, month: String, day: String, isMore: Boolean) {
        when {
            !isMore -> page = 1
            isMore -> page++
        }
        viewModel.getStudyLogInfo(
            mapOf(
                "year" to year.toInt(),
                "month" to month.toInt(),
                "day" to day.toInt(),
                "page" to page,
                "page_size" to viewModel.pageSize
            )
        )
    }

    override fun onClick(v: View?) {
        // Clicks that isInvalidClick rejects are dropped before any dialog work.
        if (v.isInvalidClick()) {
            return
        }

        when (v) {
            binding.toolbar.toolbarTitle, binding.toolbar.toolbarTitleImage -> {
                /*显示日期选择器*/
                if (datePickerDialog == null) {
                    datePickerDialog = DatePickerDialog(this).apply {
                        this.pickerView.setDateMode(1)
                        //范围：2020.1.1----今天
                        this.pickerView.setRange(
                            DateEntity.target(2020, 1, 1),
                            DateEntity.today(),
                            defaultDate
                        )
                        this.setDialogTitle("选择日期")
                        // Confirming dismisses the dialog, sets the title to the picked year and
                        // month, and scrolls the calendar to day 1 of that month; no day list is
                        // requested here.
                        this.setRightBtnClick {
                            this.dismiss()
                            this.pickerView.selectedYear.run {
                                val selectYear = this
                                this@apply.pickerView.selectedMonth.run {
                                    val selectMonth = this
                                    binding.toolbar.toolbarTitle.text = "${selectYear}年${selectMonth}月"
                                    binding.calendarView.scrollToCalendar(selectYear, selectMonth, 1)
                                }
                            }
                        }
                    }
                }
                // Reapplied on every show, so the picker opens on the month the calendar last
                // reported through onMonthChange.
                datePickerDialog?.pickerView?.setDefaultValue(defaultDate)
                datePickerDialog?.show()
            }
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {}

    /**
     * Only taps change the stored day and reload page 1; selections not made by a click leave both
     * untouched.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        if (isClick) {
            nowTimeData = calendar
            getStudyLogInfo(
                calendar.year.toString(), calendar.month.toString(), calendar.day.toString(), false
            )
        }
    }

    override fun onWeekChange(weekCalendars: MutableList<Calendar>?) {}
    override fun onYearChange(year: Int) {}

    /**
     * Keeps the title and the picker default in step with the visible month. The yearly marks
     * cover every month of a year, so they are refetched only when the year differs from
     * currentYear: moving from month 12 of one year to month 1 of the next fetches them, while
     * moving within a year does not.
     */
    override fun onMonthChange(year: Int, month: Int) {
        binding.toolbar.toolbarTitle.text = "${year}年${month}月"
        defaultDate = DateEntity.target(year, month, 1)
        when (currentYear != year) {
            true -> {
                currentYear = year
                getStudyLog()
            }
            false -> {}
        }
    }

    /**
     * Inner, so convert can pass the activity as the Context for dp2px. It renders each
     * StudyLogData row, and LoadMoreModule supplies the loadMoreModule that the activity drives.
     */
    inner class StudyLogInfoAdapter(
        list: MutableList<StudyLogData> = mutableListOf()
    ) : CommonBaseAdapter<ItemStudyLogBinding, StudyLogData>(list), LoadMoreModule {

        override fun convert(binding: ItemStudyLogBinding, item: StudyLogData) {
            /*第一条学习日志设置paddingTop*/
            if (getItemPosition(item) == 0) {
                binding.root.setPadding(
                    DensityUtil.dp2px(this@StudyLogActivity, 20), DensityUtil.dp2px(this@StudyLogActivity, 13),
                    DensityUtil.dp2px(this@StudyLogActivity, 20), 0
                )
                binding.viewItemLines.visibility = View.INVISIBLE
            } else {
                binding.viewItemLines.visibility = View.VISIBLE
            }
            /*最后一条学习日志设置paddingBottom*/
            when (item.isLastData) {
                true -> binding.llStudyLogItem.run {
                    setPadding(
                        0, 0, 0, DensityUtil.dp2px(this@StudyLogActivity, 20)
                    )
                }
                false -> binding.llStudyLogItem.run {
                    setPadding(0, 0, 0, 0)
                }
            }

            // Set and shown for every type, since a recycled view may have hidden it. Types 12 and
            // 13 then override or hide this view.
            binding.tvStudyLogSection.text = item.subject_name
            binding.tvStudyLogSection.visibility = View.VISIBLE
            // Each type picks which of the score, question count and time views are shown, and
            // builds the title. The time reads "0" as under one minute; otherwise study_time "12"
            // gives 时长:12分钟. An unknown type gets an empty title and leaves the three detail views
            // as the recycled row had them.
            val title = when (item.type) {
                0 -> {
                    binding.tvStudyLogStudyScore.visibility = View.GONE
                    binding.tvStudyLogStudyNum.visibility = View.GONE
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    "课时学习-视频 ${item.chapter_name}"
                }
                2 -> {
                    binding.tvStudyLogStudyScore.visibility = View.GONE
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyNum.visibility = View.VISIBLE
                    binding.tvStudyLogStudyNum.text = "题数:${item.question_number}题"
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    "薄弱笔记"
                }
                3, 10 -> {
                    binding.tvStudyLogStudyScore.visibility = View.GONE
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyNum.visibility = View.VISIBLE
                    binding.tvStudyLogStudyNum.text = "题数:${item.question_number}题"
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    when (item.type) {
                        3 -> "课时学习-做题 ${item.chapter_name}"
                        else -> "课时学习-复习 ${item.chapter_name}"
                    }
                }
                5, 11 -> {
                    // Types 5 and 11 differ only in whether the score is shown and in the title
                    // text.
                    when (item.type) {
                        5 -> {
                            binding.tvStudyLogStudyScore.visibility = View.VISIBLE
                            binding.tvStudyLogStudyScore.text = "得分:${item.score}分"
                        }
                        else -> binding.tvStudyLogStudyScore.visibility = View.GONE
                    }
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyNum.visibility = View.VISIBLE
                    binding.tvStudyLogStudyNum.text = "题数:${item.question_number}题"
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    when (item.type) {
                        5 -> "组卷测试-做题"
                        else -> "组卷测试-复习"
                    }
                }
                6 -> {
                    binding.tvStudyLogStudyScore.visibility = View.GONE
                    binding.tvStudyLogStudyNum.visibility = View.GONE
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    "大题集合"
                }
                1 -> {
                    binding.tvStudyLogStudyScore.visibility = View.GONE
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyNum.visibility = View.VISIBLE
                    binding.tvStudyLogStudyNum.text = "题数:${item.question_number}题"
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    "错题练习"
                }
                9 -> {
                    binding.tvStudyLogStudyScore.visibility = View.GONE
                    binding.tvStudyLogStudyNum.visibility = View.VISIBLE
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyNum.text = "题数:${item.question_number}题"
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    "章节练习"
                }
                8 -> {
                    binding.tvStudyLogStudyScore.visibility = View.GONE
                    binding.tvStudyLogStudyNum.visibility = View.GONE
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    "直播回放 ${item.chapter_name}"
                }
                7 -> {
                    binding.tvStudyLogStudyScore.visibility = View.GONE
                    binding.tvStudyLogStudyNum.visibility = View.GONE
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    "直播 ${item.chapter_name}"
                }
                12 -> {
                    // Type 12 replaces the section text with subtitle minus its file extension, or
                    // hides the section when subtitle is empty.
                    if (item.subtitle != "") {
                        binding.tvStudyLogSection.visibility = View.VISIBLE
                        binding.tvStudyLogSection.text =
                            CommonAction.removeFileExtension(item.subtitle)
                    } else {
                        binding.tvStudyLogSection.visibility = View.GONE
                    }
                    binding.tvStudyLogStudyScore.visibility = View.GONE
                    binding.tvStudyLogStudyNum.visibility = View.GONE
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    "视频学习 ${CommonAction.removeFileExtension(item.title)}"
                }
                13 -> {
                    // Type 13 always hides the section line, overriding the default set above.
                    binding.tvStudyLogSection.visibility = View.GONE
                    binding.tvStudyLogStudyScore.visibility = View.GONE
                    binding.tvStudyLogStudyNum.visibility = View.GONE
                    binding.tvStudyLogStudyTime.visibility = View.VISIBLE
                    binding.tvStudyLogStudyTime.text =
                        if (item.study_time != "0") "时长:${item.study_time}分钟" else "时长:小于1分钟"
                    "材料学习 ${CommonAction.removeFileExtension(item.title)}"
                }
                else -> ""
            }
            binding.tvStudyLogTitle.text = title
            // start_time is shown as received, without formatting.
            binding.tvStudyLogTime.text = item.start_time
        }

        /**
         * attachToParent is false because RecyclerView adds the row view itself.
         */
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ) = ItemStudyLogBinding.inflate(inflater, parent, false)
    }

    /**
     * Returns the class matching the MineViewModel type argument given to BaseActivity.
     */
    override fun providerVMClass() = MineViewModel::class.java
}
