/*
 * Shows a month calendar and, under it, the live sessions for one chosen day. Each user tap on a
 * calendar day sends that day to the view model's live-list request, and `setData` puts the result
 * into the adapter. When the displayed month moves into a different year, a table request runs for
 * that year, and the returned month-day strings become calendar marks. The toolbar title,
 * `defaultDate` and `currentYear` follow the calendar's month changes, and the year-month picker
 * opens at `defaultDate`.
 */
package com.raltanor.raltanor.postgraduate.common.liveCourseTable

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGscourseLiveTableBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsTodayLiveBinding
import com.raltanor.libs_base.databinding.LayoutStudyLogTouchItemBinding
import com.raltanor.libs_base.databinding.ViewEmptyBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseHomeTodayLiveData
import com.raltanor.libs_base.net.GSCourseLiveListData
import com.raltanor.libs_base.net.GSCourseLiveTableData
import com.raltanor.libs_base.picker.DatePickerDialog
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.formatCurrentDateYearMonth
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toDate
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

/**
 * Registers itself as the click listener and as every calendar listener in `initView`; the
 * calendar callbacks are where all date state changes.
 */
class GSCourseLiveTableActivity : BaseActivity<GSViewModel, ActivityGscourseLiveTableBinding>(), View.OnClickListener,
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener,
    CalendarView.OnMonthChangeListener,
    CalendarView.OnWeekChangeListener {
    /**
     * Built on the first title click and then reused, so later clicks only reset its default value
     * and show it again.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Last day the user tapped; it stays null until the first tap, and until then `getCurrentTime`
     * falls back to today.
     */
    private var nowTimeData: Calendar? = null
    /**
     * Year whose marks were last requested. It starts at 2020, so the first month change reporting
     * any other year triggers a table request.
     */
    var currentYear: Int = 2020

    /**
     * Expected as a year and month joined by "-"; `initView` splits it on "-" to build the first
     * title.
     */
    private val currentYearAndMonth = formatCurrentDateYearMonth()
    private val mAdapter by lazy {
        GSTodayLiveAdapter()
    }
    /**
     * Picker default. `onMonthChange` moves it to the first day of each displayed month, so the
     * picker opens on the month being shown.
     */
    private var defaultDate: DateEntity = DateEntity.today()

    override fun getViewBinding(): ActivityGscourseLiveTableBinding {
        return ActivityGscourseLiveTableBinding.inflate(layoutInflater)
    }

    override fun providerVMClass() = GSViewModel::class.java

    override fun initData() {
        // Requests the day list before the observers are attached, so the result arrives through
        // the live-data observer registered below.
        getCurrentTime()
        viewModel.gsCourseLiveTableLiveData.observe(this, object : IStateObserver<GSCourseLiveTableData>(this) {
            override fun onSuccess(data: BaseModel<GSCourseLiveTableData>?) {
                super.onSuccess(data)
                data?.data?.let { it ->
                    it.study_date?.let {
                        // Collects one marked `Calendar` per returned date, keyed by that
                        // calendar's `toString()`, and hands the whole map to the calendar view at
                        // once.
                        val map = mutableMapOf<String, Calendar>()
                        it.forEach { item ->
                            // study_date entries are "month-day"; the year comes from the displayed year
                            val calendar = Calendar()
                            calendar.year = currentYear
                            // For an item "3-15", the text before the first "-" gives month 3 and
                            // the text after it gives day 15.
                            calendar.month = item.split("-")[0].toInt()
                            calendar.day = item.split("-")[1].toInt()
                            map[calendar.toString()] = calendar
                        }
                        // Sets the marks from the full map built for `currentYear`.
                        binding.calendarView.setSchemeDate(map)
                    }


                }


            }
        })
        // Every successful day-list response rebuilds the list and its headers through `setData`.
        viewModel.gsCourseLiveListLiveData.observe(this, object : IStateObserver<GSCourseLiveListData>(this) {
            override fun onSuccess(data: BaseModel<GSCourseLiveListData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setData(it)
                }
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "", titleImg = R.mipmap.study_log_change_date)
        // For a value such as "2024-05", the title reads "2024年5月"-style text, with the year and
        // month parts in that order.
        binding.toolbar.toolbarTitle.text =
            "%s年%s月".format(currentYearAndMonth.split("-")[0], currentYearAndMonth.split("-")[1])
        binding.toolbar.toolbarTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.toolbar.toolbarTitle.setOnClickListener(this)
        binding.toolbar.toolbarTitleImage.setOnClickListener(this)
        // Only taps reach the data path here; `onCalendarSelect` ignores selections that do not
        // come from a click.
        binding.calendarView.setOnCalendarSelectListener(this)

        // 年份变化监听
        binding.calendarView.setOnYearChangeListener(this)
        // 月份变化监听
        binding.calendarView.setOnMonthChangeListener(this)
        // 周变化监听
        binding.calendarView.setOnWeekChangeListener(this)
        binding.rvStudyLog.apply {
            layoutManager = LinearLayoutManager(this@GSCourseLiveTableActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
            mAdapter.apply {
                // Placeholder header; `setData` removes all headers and rebuilds them on every
                // response.
                addHeaderView(LayoutStudyLogTouchItemBinding.inflate(layoutInflater).apply {
                    tvTitle.text = "今日直播"
                }.root)
                setOnItemClickListener { adapter, view, position ->
                    if (view.isInvalidClick())
                        return@setOnItemClickListener
                    // Reads the tapped row from the adapter's data list and passes its course and
                    // video ids to the course detail action.
                    val item = mAdapter.data[position]
                    GSCommonAction.toGSCourseDetails(
                        this@GSCourseLiveTableActivity,
                        item.course_id,
                        1L,
                        item.video_id
                    )
                }
            }
        }
        binding.calendarView.apply {
            // Allows days from 1 January 2020 up to the same month and day one year after today.
            setRange(
                2020,
                1,
                1,
                DateEntity.today().year + 1,
                DateEntity.today().month,
                DateEntity.today().day
            )
            // Moving to today's page is what lets the month-change callback first report a year
            // other than 2020 and start the first mark request.
            scrollToCurrent()
        }
        DateEntity.target(java.util.Calendar.getInstance())
    }

    /**
     * Asks for the marked dates of the whole `currentYear`; the result lands in the table observer
     * in `initData`.
     */
    private fun getLiveTable() {
        viewModel.getGSLiveCourseTable(
            mapOf(
                "year" to currentYear,
                "month" to 0
            )
        )
    }

    /**
     * Replaces the list, then rebuilds the headers: a padded title header always, plus an
     * empty-state header when the list is empty.
     */
    fun setData(data: GSCourseLiveListData) {
        // Jumps back to the top so a new day's list does not open at the previous scroll offset.
        binding.rvStudyLog.scrollToPosition(0)
        mAdapter.setList(data.live_list)
        if (data.live_list.isEmpty()) {

            mAdapter.apply {
                // Removes the old headers first, so repeated responses do not stack extra title or
                // empty headers.
                removeAllHeaderView()
                LayoutStudyLogTouchItemBinding.inflate(layoutInflater)
                    .apply {
                        tvTitle.text = "今日直播"
                    }.root.apply {
                        var dp2px = DensityUtil.dp2px(this@GSCourseLiveTableActivity, 20)
                        setPadding(dp2px, dp2px, dp2px, dp2px)
                        addHeaderView(this)
                    }
                // Added after the title header, so the "暂无数据" message shows below it.
                ViewEmptyBinding.inflate(layoutInflater).apply {
                    tvEmptyTitle.text = "暂无数据"
                }.root.apply {
                    addHeaderView(this)
                }
            }
        } else {
            mAdapter.apply {
                // With results, only the padded title header is kept above the rows.
                removeAllHeaderView()
                LayoutStudyLogTouchItemBinding.inflate(layoutInflater)
                    .apply {
                        tvTitle.text = "今日直播"
                    }.root.apply {
                        var dp2px = DensityUtil.dp2px(this@GSCourseLiveTableActivity, 20)
                        setPadding(dp2px, dp2px, dp2px, dp2px)
                        addHeaderView(this)
                    }
            }

        }

    }

    private fun getCurrentTime() {
        // Reuses the last tapped day if there is one; otherwise it uses today's date.
        if (nowTimeData != null) {
            getList(nowTimeData!!.year, nowTimeData!!.month, nowTimeData!!.day)
        } else {
            getList(DateEntity.today().year, DateEntity.today().month, DateEntity.today().day)
        }
    }

    /**
     * Builds the date as year-MM-dd; for example, (2024, 3, 7) becomes "2024-03-07".
     */
    private fun getList(year: Int, month: Int, day: Int) {
        // Zero-pads only one-digit values, so 12 stays "12" and 7 becomes "07".
        var str_month = if (month.toString().length == 1) "0$month" else month.toString()
        var str_day = if (day.toString().length == 1) "0$day" else day.toString()
        val studyDate = "$year-$str_month-$str_day"
        viewModel.getGSLiveCourseList(
            mapOf(
                "study_date" to studyDate
            )
        )
    }

    override fun onClick(v: View) {
        // Ignores clicks that `isInvalidClick` rejects, so quick repeat taps do not open the
        // dialog again.
        if (v.isInvalidClick())
            return
        when (v) {
            binding.toolbar.toolbarTitle, binding.toolbar.toolbarTitleImage -> {
                // Reuses the existing dialog and sets its default again so it matches the month
                // currently shown.
                datePickerDialog?.let {
                    it.pickerView.defaultValue = defaultDate
                    it.show()
                } ?: run {
                    datePickerDialog = DatePickerDialog(this).apply {
                        pickerView.apply {
                            setDateMode(DateMode.YEAR_MONTH)
                            // The picker offers months from January 2024 up to one year ahead,
                            // starting at `defaultDate`.
                            setRange(
                                DateEntity.target(2024, 1, 1),
                                DateEntity.yearOnFuture(1),
                                defaultDate
                            )
                        }
                        dialogTitle = "选择日期"
                        // On confirm, updates the title right away and scrolls the calendar to the
                        // first day of the chosen month.
                        setRightBtnClick {
                            dismiss()
                            val year = pickerView.selectedYear
                            val month = pickerView.selectedMonth
                            binding.toolbar.toolbarTitle.text = "%s年%s月".format(year, month)
                            // Scrolling only moves the calendar; it does not count as a click, so
                            // the day list is not reloaded here.
                            binding.calendarView.scrollToCalendar(year, month, 1)
                        }
                    }
                    datePickerDialog?.let {
                        it.pickerView.defaultValue = defaultDate
                        it.show()
                    }
                }
            }
        }
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {

        // Programmatic selections, such as from `scrollToCurrent`, are skipped; only taps store
        // the day and reload its list.
        if (isClick) {
            nowTimeData = calendar
            getList(calendar.year, calendar.month, calendar.day)
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {

    }

    /**
     * Runs on each month page change, whether from a swipe or from a picker scroll.
     */
    override fun onMonthChange(year: Int, month: Int) {
        binding.toolbar.toolbarTitle.text = "%s年%s月".format(year, month)
        defaultDate = DateEntity.target(year, month, 1)
        // Requests the marks once per year change, not per month, since each table response covers
        // the whole `currentYear`.
        if (currentYear != year) {
            currentYear = year
            getLiveTable()

        }
    }


    override fun onWeekChange(weekCalendars: MutableList<Calendar>?) {

    }

    override fun onYearChange(year: Int) {

    }

    /**
     * Inner class, so it can read the activity's context for dp conversion.
     */
    inner class GSTodayLiveAdapter(list: MutableList<GSCourseHomeTodayLiveData> = arrayListOf()) :
        CommonBaseAdapter<ItemGsTodayLiveBinding, GSCourseHomeTodayLiveData>(
            list
        ) {
        override fun convert(
            binding: ItemGsTodayLiveBinding,
            item: GSCourseHomeTodayLiveData
        ) {
            var dp2px = DensityUtil.dp2px(this@GSCourseLiveTableActivity, 20)
            // Gives the last row an extra 50dp bottom padding; the other rows keep only the 20dp
            // side padding.
            if (getItemPosition(item) == data.size - 1) {
                binding.root.setPadding(dp2px, 0, dp2px, DensityUtil.dp2px(this@GSCourseLiveTableActivity, 50))
            } else {
                binding.root.setPadding(dp2px, 0, dp2px, 0)
            }

            binding.apply {
                tvTime.text = item.start_time.toString().toDate()
                tvTitle.text = item.video_name
                tvTeacher.text = "讲师：${item.teacher_name}"
                // Status 0 shows "未开始"; 2 and 3 show "已结束". Both get a transparent background and
                // stroke.
                when (item.status) {
                    0, 2, 3 -> {
                        rtvToDetails.apply {
                            visibility = View.VISIBLE
                            text = if (item.status == 0) {
                                "未开始"
                            } else {
                                "已结束"
                            }
                            delegate.backgroundColor = getColor(R.color.transparent)
                            delegate.strokeColor = getColor(R.color.transparent)
                        }
                    }

                    // Status 1 shows "进入直播间" as a white button with a hint-coloured border.
                    1 -> {
                        rtvToDetails.apply {
                            visibility = View.VISIBLE
                            text = "进入直播间"
                            delegate.backgroundColor = getColor(R.color.white)
                            delegate.strokeColor = getColor(R.color.hintTextColorPrimary)
                        }
                    }

                    else -> {
                        // Any other status hides the button.
                        rtvToDetails.visibility = View.GONE
                    }
                }

            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemGsTodayLiveBinding {
            // Inflates with the parent but does not attach, so the RecyclerView can add the row
            // itself.
            return ItemGsTodayLiveBinding.inflate(inflater, parent, false)
        }

    }
}
