/*
 * Shows a month calendar whose days with study records are marked, above a paged list of the study
 * records for one chosen day. initView wires the toolbar, the calendar listeners and the list
 * adapter, and limits the calendar to the span from the start of 2020 to today. initData asks for
 * the first page of the chosen day's records, or today's, and observes two view-model LiveData
 * streams: one for the marked days and one for the record pages. Tapping a day, loading more and
 * changing month all reach the view model through the shared fields page, nowTimeData and
 * currentYear, which decide what each request asks for.
 */
package com.raltanor.raltanor.postgraduate.common.studyLog

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGsstudyLogBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemStudyLogBinding
import com.raltanor.libs_base.databinding.LayoutStudyLogTouchItemBinding
import com.raltanor.libs_base.databinding.ViewEmptyBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseLiveTableData
import com.raltanor.libs_base.net.GSStudyLogItem
import com.raltanor.libs_base.net.GSStudyLogList
import com.raltanor.libs_base.picker.DatePickerDialog
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.formatCurrentDate
import com.raltanor.libs_base.utils.formatCurrentDateYearMonth
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toHour
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class GSStudyLogActivity : BaseActivity<GSViewModel, ActivityGsstudyLogBinding>(),
    View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
    CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener {

    /**
     * Holds the current year and month as a dash-separated string, and is read only in initView to
     * build the first toolbar title.
     */
    private var currentYearAndMonth = formatCurrentDateYearMonth()
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * The day the user last tapped. It is null until then, and while it is null, requests fall
     * back to today's date from formatCurrentDate.
     */
    private var nowTimeData: com.haibin.calendarview.Calendar? = null
    /**
     * Year whose marked days were last requested. onMonthChange compares against it so markers are
     * fetched again only when the visible year changes, and the marker parser stamps it onto every
     * date. Its start value matches the calendar's lower bound year.
     */
    private var currentYear = 2020
    /**
     * Built lazily on first access in initView. It is an inner class because convert needs the
     * activity as the context for dp conversion.
     */
    private val studyLogInfoAdapter: StudyLogInfoAdapter by lazy {
        StudyLogInfoAdapter()
    }

    override fun getViewBinding(): ActivityGsstudyLogBinding = ActivityGsstudyLogBinding.inflate(layoutInflater)
    /**
     * Date the picker dialog opens on. onMonthChange keeps it as the first day of the month the
     * calendar currently shows.
     */
    private var defaultDate: DateEntity = DateEntity.today()
    /**
     * One-based page number of the record list. It is reset to 1 for a new day and incremented for
     * each load-more request.
     */
    private var page: Int = 1
    override fun initData() {
        //加载当天（或已选日期）的学习日志
        getCurrentTime(false)

        // Rebuilds the whole marker map on each success and hands it to the calendar, so markers
        // from a previously shown year are replaced rather than added to.
        viewModel.gsStudyLogLiveData.observe(this, object :
            IStateObserver<GSCourseLiveTableData>(this@GSStudyLogActivity) {
            override fun onSuccess(data: BaseModel<GSCourseLiveTableData>?) {
                super.onSuccess(data)
                val markers = mutableMapOf<String, Calendar>()
                val studyDate = data?.data?.study_date
                studyDate?.let {
                    for (i in it.indices) {
                        val date = com.haibin.calendarview.Calendar()
                        date.year = currentYear
                        // Each entry is read as month-dash-day, so "3-15" gives month 3 and day
                        // 15; the year comes from currentYear, not from the entry. An entry
                        // without a dash or with a non-numeric part throws here.
                        date.month = it[i].split("-")[0].toInt()
                        date.day = it[i].split("-")[1].toInt()
                        // Keyed by the calendar's string form, so duplicate dates in the response
                        // collapse into one marker.
                        markers[date.toString()] = date
                    }
                    binding.calendarView.setSchemeDate(markers)
                }
            }
        })

        viewModel.gsStudyLogListLiveData.observe(this, object :
            IStateObserver<GSStudyLogList>(this@GSStudyLogActivity) {
            // Each page of records goes to setData, which uses page to decide between replacing
            // and appending.
            override fun onSuccess(data: BaseModel<GSStudyLogList>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setData(it)
                }
            }
        })
    }

    override fun initView() {
        setTop(
            binding.toolbar,
            "学习日志",
            titleImg = R.mipmap.study_log_change_date
        )
        // Builds the title from the first two dash-separated parts of currentYearAndMonth as year
        // 年 month 月. Later changes come from onMonthChange and the picker.
        binding.toolbar.toolbarTitle.text = currentYearAndMonth.split("-")[0] + "年" + currentYearAndMonth.split(
            "-"
        )[1] + "月"
        binding.toolbar.toolbarTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // The title text and its icon both open the same date picker through onClick.
        binding.toolbar.toolbarTitle.setOnClickListener(this)
        binding.toolbar.toolbarTitleImage.setOnClickListener(this)
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnYearChangeListener(this)
        binding.calendarView.setOnMonthChangeListener(this)
        binding.calendarView.setOnWeekChangeListener(this)

        binding.rvStudyLog.layoutManager = LinearLayoutManager(this)
        binding.rvStudyLog.itemAnimator = DefaultItemAnimator()
        binding.rvStudyLog.adapter = studyLogInfoAdapter
        // Load-more requests the same day again, either the tapped day or today, with isMore true,
        // which advances page before the request.
        studyLogInfoAdapter.loadMoreModule.setOnLoadMoreListener {
            getCurrentTime(true)
        }
        // Starts with the touch-item header. setData swaps it for an empty-state header when a day
        // has no records.
        studyLogInfoAdapter.addHeaderView(LayoutStudyLogTouchItemBinding.inflate(layoutInflater).root)

        // Limits selectable days to the start of 2020 through today, matching the picker's range
        // in onClick.
        binding.calendarView.setRange(2020, 1, 1, DateEntity.today().year, DateEntity.today().month, DateEntity.today().day)
        binding.calendarView.scrollToCurrent()
    }

    /**
     * Requests the marked days for currentYear with month fixed at 0. The result arrives through
     * gsStudyLogLiveData.
     */
    private fun getStudyLog() {
        viewModel.getGSStudyLog(
            mapOf(
                "year" to currentYear,
                "month" to 0
            )
        )
    }

    /**
     * On the first page it scrolls to the top and replaces the list; on later pages it appends. It
     * then compares the loaded count with pagination.total to either end or complete loading. For
     * example, with a total of 25 and pages of 10, the third page brings the count to 25, ends
     * loading and flags the 25th item as last.
     */
    fun setData(it: GSStudyLogList) {
        studyLogInfoAdapter.run {
            if (page == 1) {
                binding.rvStudyLog.scrollToPosition(0)
                setList(it.list)
            } else {
                addData(it.list)
            }
            //已加载数量达到总数时结束加载更多，否则结束本次加载
            if (this.data.size >= it.pagination.total) {
                //结束上拉加载更多
                loadMoreModule.loadMoreEnd()
                if (this.data.isNotEmpty()) {
                    // The flag makes convert give the last row extra bottom padding. The notify
                    // index adds headerLayoutCount because adapter positions include the header.
                    this.data[this.data.lastIndex].isLastData = true
                    //刷新最后一条，使其按末条样式显示
                    notifyItemChanged(this.data.lastIndex + headerLayoutCount)
                }
            } else {
                loadMoreModule.loadMoreComplete();
            }

            // Headers are rebuilt after every page. An empty list puts the empty-state view in the
            // header slot; otherwise the touch-item header is restored.
            if (studyLogInfoAdapter.data.isEmpty()) {
                studyLogInfoAdapter.removeAllHeaderView()
                studyLogInfoAdapter.addHeaderView(ViewEmptyBinding.inflate(layoutInflater).run {
                    ivEmptyIcon.setImageResource(R.mipmap.empty_study_log_icon)
                    tvEmptyTitle.setText("今日没有学习哦～")
                    root
                })
            } else {
                studyLogInfoAdapter.removeAllHeaderView()
                studyLogInfoAdapter.addHeaderView(
                    LayoutStudyLogTouchItemBinding.inflate(
                        layoutInflater
                    ).root
                )
            }
        }
    }

    /**
     * Picks the date for the request: the tapped day if there is one, otherwise today, split from
     * formatCurrentDate into year, month and day parts.
     */
    private fun getCurrentTime(isMore: Boolean) {
        nowTimeData?.run {
            getStudyLogInfo(year.toString(), month.toString(), day.toString(), isMore)
        } ?: run {
            val split = formatCurrentDate().split("-")
            getStudyLogInfo(split[0], split[1], split[2], isMore)
        }
    }

    /**
     * isMore false resets page to 1 and true advances it, so a new day always starts from the
     * first page. The string parts are turned back into Int and sent with the view model's
     * pageSize as the limit.
     */
    private fun getStudyLogInfo(year: String, month: String, day: String, isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        viewModel.getGSStudyLogList(
            mapOf(
                "year" to year.toInt(),
                "month" to month.toInt(),
                "day" to day.toInt(),
                "page" to page,
                "limit" to viewModel.pageSize
            )
        )
    }

    /**
     * Ignores clicks that isInvalidClick rejects, then opens the date picker for either toolbar
     * view.
     */
    override fun onClick(v: View) {
        if (v.isInvalidClick()) return

        when (v) {
            binding.toolbar.toolbarTitle,
            binding.toolbar.toolbarTitleImage,
            -> {
                // The dialog is built once and reused; only its default value is refreshed each
                // time it opens.
                if (datePickerDialog == null) {
                    datePickerDialog = DatePickerDialog(this).also {
                        it.pickerView.setDateMode(1)

                        it.pickerView.setRange(
                            DateEntity.target(2020, 1, 1),
                            DateEntity.today(),
                            defaultDate
                        )
                        it.setDialogTitle("选择日期")
                        // Confirming sets the title and moves the calendar to the first day of the
                        // chosen year and month. This handler itself issues no record request.
                        it.setRightBtnClick { _ ->
                            it.dismiss()
                            val currentYear = it.pickerView.selectedYear
                            val currentMonth = it.pickerView.selectedMonth
                            binding.toolbar.toolbarTitle.text = currentYear.toString() + "年" + currentMonth + "月"
                            binding.calendarView.scrollToCalendar(currentYear, currentMonth, 1)
                        }
                    }
                }
                // Reopens on defaultDate, which is the first day of the month the calendar now
                // shows.
                datePickerDialog?.pickerView?.setDefaultValue(defaultDate)
                datePickerDialog?.show()
            }
        }
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
    }

    /**
     * Only user taps change the chosen day and reload page 1; selections with isClick false are
     * ignored.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        if (isClick) {
            nowTimeData = calendar
            getStudyLogInfo(
                calendar.year.toString(),
                calendar.month.toString(),
                calendar.day.toString(),
                false
            )
        }
    }

    /**
     * Keeps the title and the picker's default date in step with the visible month. Markers are
     * fetched again only when the year changes, because they are requested per year.
     */
    override fun onMonthChange(year: Int, month: Int) {
        binding.toolbar.toolbarTitle.text =
            year.toString() + "年" + month.toString() + "月"
        defaultDate = DateEntity.target(year, month, 1)

        if (currentYear != year) {
            currentYear = year
            getStudyLog()
        }
    }

    override fun onWeekChange(weekCalendars: MutableList<com.haibin.calendarview.Calendar>?) {
    }

    override fun onYearChange(year: Int) {
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    /**
     * 学习日志数据适配器
     */
    inner class StudyLogInfoAdapter(dataList: MutableList<GSStudyLogItem> = ArrayList()) :
        CommonBaseAdapter<ItemStudyLogBinding, GSStudyLogItem>(dataList), LoadMoreModule {

        /**
         * Padding and visibility are set on every bind because row views are recycled, and each
         * branch overrides whatever an earlier item left behind.
         */
        override fun convert(
            binding: ItemStudyLogBinding,
            item: GSStudyLogItem
        ) {
            binding.run {
                // Restores the line view and the inner padding to their defaults before the
                // position checks.
                viewItemLines.visibility = View.VISIBLE
                llStudyLogItem.setPadding(0, 0, 0, 0)

                // The first row hides the line view and gets top padding. If the first row is also
                // flagged last, this branch wins and the last-row bottom padding is not applied.
                when (getItemPosition(item)) {
                    0 -> {
                        viewItemLines.visibility = View.INVISIBLE
                        root.setPadding(
                            DensityUtil.dp2px(
                                this@GSStudyLogActivity,
                                20
                            ), DensityUtil.dp2px(this@GSStudyLogActivity, 13), DensityUtil.dp2px(this@GSStudyLogActivity, 20), DensityUtil.dp2px(this@GSStudyLogActivity, 0)
                        )
                    }
                    else -> {
                        if(item.isLastData) {
                            root.setPadding(
                                DensityUtil.dp2px(
                                    this@GSStudyLogActivity,
                                    20
                                ), DensityUtil.dp2px(this@GSStudyLogActivity, 0), DensityUtil.dp2px(this@GSStudyLogActivity, 20), DensityUtil.dp2px(this@GSStudyLogActivity, 50)
                            )
                            llStudyLogItem.setPadding(0, 0, 0, DensityUtil.dp2px(this@GSStudyLogActivity, 20))
                        } else{
                            root.setPadding(
                                DensityUtil.dp2px(
                                    this@GSStudyLogActivity,
                                    20
                                ), DensityUtil.dp2px(this@GSStudyLogActivity, 0), DensityUtil.dp2px(this@GSStudyLogActivity, 20), DensityUtil.dp2px(this@GSStudyLogActivity, 0)
                            )
                        }
                    }
                }

                // study_time is divided by 60 with integer division, so 150 shows 2 minutes, and
                // any value below 60 shows the under-one-minute text.
                if (item.study_time >= 60) {
                    tvStudyLogStudyTime.text =
                        "时长：" + item.study_time / 60 + "分钟"
                } else {
                    tvStudyLogStudyTime.text =
                        "时长：" + "小于1分钟"
                }
                // Made visible on each bind because the else branch of the type switch hides it.
                tvStudyLogStudyTime.visibility = View.VISIBLE
                tvStudyLogTime.text = item.start_time.toString().toHour()
                // Types 5, 8 and 9 show a question count, plus a score unless the title contains
                // "-复习". Types 4, 6, 7 and 10 show only the count, and 0, 2, 3 and 11 show
                // neither. Any other type also hides the duration.
                when (item.type) {
                    5 -> {
                        if (item.title.contains("-复习")) {
                            tvStudyLogStudyScore.visibility = View.GONE
                        } else {
                            tvStudyLogStudyScore.visibility = View.VISIBLE
                            tvStudyLogStudyScore.text = "分数：" + item.score
                        }
                        tvStudyLogStudyNum.visibility = View.VISIBLE
                        tvStudyLogStudyNum.text = "题数：" + item.question_count
                    }
                    8 -> {
                        if (item.title.contains("-复习")) {
                            tvStudyLogStudyScore.visibility = View.GONE
                        } else {
                            tvStudyLogStudyScore.visibility = View.VISIBLE
                            tvStudyLogStudyScore.text = "分数：" + item.score
                        }
                        tvStudyLogStudyNum.visibility = View.VISIBLE
                        tvStudyLogStudyNum.text = "题数：" + item.question_count
                    }
                    9 -> {
                        if (item.title.contains("-复习")) {
                            tvStudyLogStudyScore.visibility = View.GONE
                        } else {
                            tvStudyLogStudyScore.visibility = View.VISIBLE
                            tvStudyLogStudyScore.text = "分数：" + item.score
                        }
                        tvStudyLogStudyNum.visibility = View.VISIBLE
                        tvStudyLogStudyNum.text = "题数：" + item.question_count
                    }
                    10 -> {
                        tvStudyLogStudyScore.visibility = View.GONE
                        tvStudyLogStudyNum.visibility = View.VISIBLE
                        tvStudyLogStudyNum.text = "题数：" + item.question_count
                    }
                    4 -> {
                        tvStudyLogStudyScore.visibility = View.GONE
                        tvStudyLogStudyNum.visibility = View.VISIBLE
                        tvStudyLogStudyNum.text = "题数：" + item.question_count
                    }
                    11 -> {
                        tvStudyLogStudyScore.visibility = View.GONE
                        tvStudyLogStudyNum.visibility = View.GONE
                    }
                    3 -> {
                        tvStudyLogStudyScore.visibility = View.GONE
                        tvStudyLogStudyNum.visibility = View.GONE
                    }
                    7 -> {
                        tvStudyLogStudyScore.visibility = View.GONE
                        tvStudyLogStudyNum.visibility = View.VISIBLE
                        tvStudyLogStudyNum.text = "题数：" + item.question_count
                    }
                    6 -> {
                        tvStudyLogStudyScore.visibility = View.GONE
                        tvStudyLogStudyNum.visibility = View.VISIBLE
                        tvStudyLogStudyNum.text = "题数：" + item.question_count
                    }
                    2 -> {
                        tvStudyLogStudyScore.visibility = View.GONE
                        tvStudyLogStudyNum.visibility = View.GONE
                    }
                    0 -> {
                        tvStudyLogStudyScore.visibility = View.GONE
                        tvStudyLogStudyNum.visibility = View.GONE
                    }
                    else -> {
                        tvStudyLogStudyScore.visibility = View.GONE
                        tvStudyLogStudyNum.visibility = View.GONE
                        tvStudyLogStudyTime.visibility = View.GONE
                    }
                }
                tvStudyLogTitle.text = item.title
                // An empty subtitle hides the section view; any other value, including whitespace,
                // is shown.
                if (item.subtitle != "") {
                    tvStudyLogSection.visibility = View.VISIBLE
                    tvStudyLogSection.text = item.subtitle

                } else {
                    tvStudyLogSection.visibility = View.GONE
                }
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudyLogBinding {
            // Inflates without attaching, so the RecyclerView can attach the row itself.
            return ItemStudyLogBinding.inflate(inflater, parent, false)
        }
    }

}
