/*
 * Shows a day board and a month board of study rankings, as two pages in a tabbed pager with a
 * shared header above them. initData requests both boards, and its observers cache each result in
 * dayRankList or monthRankList. Each observer then hands the entries from the fourth one onward to
 * its list fragment, and redraws the header when its own tab is showing. updateRankInfo builds the
 * header from those cached results, both when data arrives and when the user switches tabs. Tab
 * position, fragmentList order and the header index all use 0 for the day board and 1 for the
 * month board. Scrolling either list fades the user's own rank row out and fades it back in once
 * scrolling stops.
 */
package com.raltanor.raltanor.study.rank

import android.animation.ObjectAnimator
import android.util.TypedValue
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityRankListBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.StudyRankData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.analytics.MobclickAgent

class StudyRankListActivity :
    BaseActivity<StudyViewModel, ActivityRankListBinding>() {

    /**
     * Holds the pages in position order. The pager adapter reads it for both item count and page
     * lookup, so it must be filled before the adapter first asks for fragments.
     */
    private val fragmentList = mutableListOf<BaseFragment<*, *>>()
    private val mAdapter by lazy { StudyRankPagerAdapter() }
    // After a recreation the pager keeps the pages it restored (tagged "f" + position), so those
    // are the ones that get the data and the scroll listener.
    private val dayRankFragment: RankListFragment by lazy {
        supportFragmentManager.findFragmentByTag("f0") as? RankListFragment ?: RankListFragment()
    }
    private val monthRankFragment by lazy {
        supportFragmentManager.findFragmentByTag("f1") as? RankListFragment ?: RankListFragment()
    }
    private var tipsDialog: CommonCenterDialog? = null

    override fun getViewBinding(): ActivityRankListBinding {
        return ActivityRankListBinding.inflate(layoutInflater)
    }

    var dayRankList: StudyRankData? = null
    var monthRankList: StudyRankData? = null

    /**
     * Both requests go out at once, with empty parameter maps. The two results can arrive in
     * either order, so each observer touches only its own cached field and fragment.
     */
    override fun initData() {
        viewModel.getDayRankList(mapOf())

        viewModel.getMonthRankList(mapOf())

        viewModel.dayRankLiveData.observe(this, object : IStateObserver<StudyRankData>(this) {
            override fun onSuccess(data: BaseModel<StudyRankData>?) {
                super.onSuccess(data)
                val point = data?.data?.point
                // Only the day result does this. A point of 5 opens the points dialog with 5,
                // while a null or 0 point shows no dialog.
                if (point != null && (data?.data?.point != 0)) {
                    CommonAction.showGetPointsDialog(this@StudyRankListActivity, point)
                }
                // The cache is written before the header is redrawn, because updateRankInfo reads
                // dayRankList rather than the result passed in here.
                dayRankList = data?.data
                dayRankList?.list?.let {
                    // The first three entries go to the header podium, and the fragment lists the
                    // rest. For 10 entries, subList(3, 10) hands over indices 3..9, which is 7
                    // rows. A list of 3 or fewer leaves the fragment with whatever it held before.
                    if (it.size > 3) {
                        // subList returns a view backed by the received list, not a separate copy.
                        val subList = it.subList(3, it.size)
                        dayRankFragment.setDataList(subList)
                    }
                    // The header is refreshed here when the day list is non-null and the day tab
                    // is showing. The month result does the same for tab 1.
                    if (binding.tabLayoutSubjectSummary.selectedTabPosition == 0) {
                        updateRankInfo(0)
                    }
                }
            }

        })
        viewModel.monthRankLiveData.observe(this, object : IStateObserver<StudyRankData>(this) {
            override fun onSuccess(data: BaseModel<StudyRankData>?) {
                super.onSuccess(data)
                // Mirrors the day observer, except that no points dialog is shown for the month
                // result.
                monthRankList = data?.data
                monthRankList?.list?.let {
                    if (it.size > 3) {
                        val subList = it.subList(3, it.size)
                        monthRankFragment.setDataList(subList)
                    }
                    if (binding.tabLayoutSubjectSummary.selectedTabPosition == 1) {
                        updateRankInfo(1)
                    }
                }
            }

        })
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    /**
     * Fades the user's rank row from fully transparent to fully opaque. It is lazy, so it is first
     * built when the scroll listener runs, not when the activity is constructed.
     */
    private val mineStartAnimation by lazy {
        ObjectAnimator.ofFloat(
            binding.rllRankMine, "alpha", 0f,
            1f
        )
    }
    /**
     * Fades the same row from opaque to transparent. It pairs with mineStartAnimation, and the
     * scroll listener cancels one before starting the other.
     */
    private val mineEndAnimation by lazy {
        ObjectAnimator.ofFloat(
            binding.rllRankMine, "alpha", 1f,
            0f
        )
    }

    /**
     * Order matters here. The scroll listeners are attached and fragmentList is filled before the
     * adapter is set. The tab listener is added only after the mediator has attached and selected
     * the first tab.
     */
    override fun initView() {
        StatusBarUtils.setFitsSystemWindows(this, false, false)

        setTop(binding.toolbar, "排行榜", R.mipmap.study_rank_question)
        // Restyles the toolbar for a dark background: transparent bar, white title and white back
        // arrow.
        binding.toolbar.apply {
            toolbar.setBackgroundColor(getColor(R.color.transparent))
            toolbarTitle.setTextColor(getColor(R.color.white))
            toolbarLeftImageBack.setImageResource(R.mipmap.left_back_white)
            // The help dialog is built on the first tap only and reused on later taps, so its
            // title, hidden buttons and gravity are set just once.
            toolbarSubtitleImage.setOnClickListener {
                //问号按钮
                if (tipsDialog == null) {
                    tipsDialog = CommonCenterDialog(
                        this@StudyRankListActivity,
                        "1.排行榜更新时间为每天早上10:00；\n2.实时更新数据可能存在延迟。",
                        0.6f
                    )
                    tipsDialog?.apply {
                        setDialogTitle("排行说明")
                        hideAllBtn()
                        setGravity(Gravity.START)
                        setBottomClose(true)
                    }
                }
                tipsDialog?.show()
            }
        }

        // The listener is set on the same instances that go into fragmentList, so the pages the
        // pager shows are the ones that report scrolling.
        dayRankFragment.setOnRVScrollListener(onRVScrollListener)
        monthRankFragment.setOnRVScrollListener(onRVScrollListener)


        val rvTabIndex = binding.vp2TabStudyRank
        // The day fragment is added first, so it becomes page 0. Swapping these two lines would
        // make the tab labels and the header index describe the wrong board.
        fragmentList.apply {
            add(dayRankFragment)
            add(monthRankFragment)
        }
        rvTabIndex.adapter = mAdapter
        // With only two pages, a limit of 1 keeps the neighbouring page alive, so both lists stay
        // built while the user switches tabs.
        rvTabIndex.offscreenPageLimit = 1

        //关联
        TabLayoutMediator(binding.tabLayoutSubjectSummary, binding.vp2TabStudyRank) { tab, position ->
            if (position == 0) {
                tab.text = "日榜"
            } else {
                tab.text = "月榜"
            }
        }.attach()
        // Tab 0 is made bold here directly. The selection listener is registered further down,
        // after the mediator has already selected the first tab, so it never sees that first
        // selection.
        binding.tabLayoutSubjectSummary.getTabAt(0)?.let {
            clearTabViewTipText(it)
            setTabTextBold(this@StudyRankListActivity, it)
        }
        binding.tabLayoutSubjectSummary.getTabAt(1)?.let {
            clearTabViewTipText(it)
        }
        binding.tabLayoutSubjectSummary.getTabAt(2)?.let {
            clearTabViewTipText(it)
        }


        binding.tabLayoutSubjectSummary.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // A tab switch redraws the header from the cached result of that board. If that board
            // has not loaded yet, the header shows an empty state.
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextBold(this@StudyRankListActivity, tab)
                updateRankInfo(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextNormal(this@StudyRankListActivity, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * Fills the header from the cached board at the given index: 0 for day, 1 for month. Any other
     * index skips the header and only logs the analytics event. The user's own row gets rank,
     * name, time, a 40dp avatar and, when present, a 58dp frame. The podium shows the first three
     * entries of the board.
     */
    private fun updateRankInfo(index: Int) {
        when (index) {
            0 -> {
                // A rank of 0 from a non-null info counts as not ranked, and the text shrinks to
                // 12sp to fit the label. Any other rank, such as 7, shows as "7" at 15sp.
                if (dayRankList?.info != null && dayRankList?.info?.rank == 0) {
                    binding.tvStudyRankSerial.text = "未上榜"
                    binding.tvStudyRankSerial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                } else {
                    binding.tvStudyRankSerial.text = dayRankList?.info?.rank.toString()
                    binding.tvStudyRankSerial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
                binding.tvStudyRankName.text = dayRankList?.info?.nickname
                // Time and unit are joined with no space. For example, time 30 and unit "分钟" give
                // "30分钟".
                binding.tvStudyRankTime.text = "${dayRankList?.info?.time}${dayRankList?.info?.unit}"
                GlideUtils.load(
                    this, dayRankList?.info?.avatar, binding.ivStudyRankImg,
                    placeholder = R.mipmap.head_img_boys_bg,
                    width = DensityUtil.dp2px(this, 40),
                    height = DensityUtil.dp2px(this, 40)
                )
                // The frame is loaded only for a non-empty value. Otherwise ivHeadImgFrame keeps
                // whatever image it already shows.
                if (dayRankList?.info?.avatar_frame != null && dayRankList?.info?.avatar_frame != "") {
                    GlideUtils.load(
                        this, dayRankList?.info?.avatar_frame, binding.ivHeadImgFrame,
                        width = DensityUtil.dp2px(this, 58),
                        height = DensityUtil.dp2px(this, 58)
                    )
                }
                val list = dayRankList?.list
                if (list?.isNotEmpty() == true) {
                    val size = list.size
                    // For example, a size of 2 fills the first and second slots from list[0] and
                    // list[1], and the third slot gets the placeholder name, "0分钟" and the default
                    // head image.
                    when (size) {
                        1 -> {
                            binding.tvRankFirstName.text = list[0].nickname
                            binding.tvRankFirstTime.text =
                                "${list[0].time}${list[0].unit}"
                            GlideUtils.load(
                                this, list[0].avatar, binding.ivRankFirstImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                            binding.tvRankSecondName.text = "虚位以待"
                            binding.tvRankSecondTime.text = "0分钟"
                            binding.ivRankSecondImg.setImageResource(R.mipmap.head_img_boys_bg)
                            binding.tvRankThreeName.text = "虚位以待"
                            binding.tvRankThreeTime.text = "0分钟"
                            binding.ivRankThreeImg.setImageResource(R.mipmap.head_img_boys_bg)
                        }
                        2 -> {
                            binding.tvRankFirstName.text = list[0].nickname
                            binding.tvRankFirstTime.text =
                                "${list[0].time}${list[0].unit}"
                            GlideUtils.load(
                                this, list[0].avatar, binding.ivRankFirstImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                            binding.tvRankSecondName.text = list[1].nickname
                            binding.tvRankSecondTime.text =
                                "${list[1].time}${list[1].unit}"
                            GlideUtils.load(
                                this, list[1].avatar, binding.ivRankSecondImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                            binding.tvRankThreeName.text = "虚位以待"
                            // The day board's placeholder time is written in minutes. The month
                            // branch uses hours instead.
                            binding.tvRankThreeTime.text = "0分钟"
                            binding.ivRankThreeImg.setImageResource(R.mipmap.head_img_boys_bg)
                        }
                        else -> {
                            binding.tvRankFirstName.text = list[0].nickname
                            binding.tvRankFirstTime.text =
                                "${list[0].time}${list[0].unit}"
                            GlideUtils.load(
                                this, list[0].avatar, binding.ivRankFirstImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                            binding.tvRankSecondName.text = list[1].nickname
                            binding.tvRankSecondTime.text =
                                "${list[1].time}${list[1].unit}"
                            GlideUtils.load(
                                this, list[1].avatar, binding.ivRankSecondImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                            binding.tvRankThreeName.text = list[2].nickname
                            binding.tvRankThreeTime.text =
                                "${list[2].time}${list[2].unit}"
                            GlideUtils.load(
                                this, list[2].avatar, binding.ivRankThreeImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                        }
                    }
                } else {
                    binding.tvRankFirstName.text = "虚位以待"
                    binding.tvRankFirstTime.text = "0分钟"
                    binding.ivRankFirstImg.setImageResource(R.mipmap.head_img_boys_bg)
                    binding.tvRankSecondName.text = "虚位以待"
                    binding.tvRankSecondTime.text = "0分钟"
                    binding.ivRankSecondImg.setImageResource(R.mipmap.head_img_boys_bg)
                    binding.tvRankThreeName.text = "虚位以待"
                    binding.tvRankThreeTime.text = "0分钟"
                    binding.ivRankThreeImg.setImageResource(R.mipmap.head_img_boys_bg)
                }
            }
            // Same layout as the day branch, but it reads monthRankList. Its placeholder time is
            // "0小时" instead of "0分钟".
            1 -> {
                if (monthRankList?.info != null && monthRankList?.info?.rank == 0) {
                    binding.tvStudyRankSerial.text = "未上榜"
                    binding.tvStudyRankSerial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                } else {
                    binding.tvStudyRankSerial.text = monthRankList?.info?.rank.toString()
                    binding.tvStudyRankSerial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
                binding.tvStudyRankName.text = monthRankList?.info?.nickname
                binding.tvStudyRankTime.text =
                    "${monthRankList?.info?.time}${monthRankList?.info?.unit}"
                GlideUtils.load(
                    this, monthRankList?.info?.avatar, binding.ivStudyRankImg,
                    placeholder = R.mipmap.head_img_boys_bg,
                    width = DensityUtil.dp2px(this, 40),
                    height = DensityUtil.dp2px(this, 40)
                )
                if (monthRankList?.info?.avatar_frame != null && monthRankList?.info?.avatar_frame != "") {
                    GlideUtils.load(
                        this, monthRankList?.info?.avatar_frame, binding.ivHeadImgFrame,
                        width = DensityUtil.dp2px(this, 58),
                        height = DensityUtil.dp2px(this, 58)
                    )
                }
                val list = monthRankList?.list
                // A null list and an empty list both take the outer else branch, because a null
                // isNotEmpty() result is not equal to true.
                if (list?.isNotEmpty() == true) {
                    val size = list.size
                    when (size) {
                        1 -> {
                            binding.tvRankFirstName.text = list[0].nickname
                            binding.tvRankFirstTime.text =
                                "${list[0].time}${list[0].unit}"
                            GlideUtils.load(
                                this, list[0].avatar, binding.ivRankFirstImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                            binding.tvRankSecondName.text = "虚位以待"
                            binding.tvRankSecondTime.text = "0小时"
                            binding.ivRankSecondImg.setImageResource(R.mipmap.head_img_boys_bg)
                            binding.tvRankThreeName.text = "虚位以待"
                            binding.tvRankThreeTime.text = "0小时"
                            binding.ivRankThreeImg.setImageResource(R.mipmap.head_img_boys_bg)
                        }
                        2 -> {
                            binding.tvRankFirstName.text = list[0].nickname
                            binding.tvRankFirstTime.text =
                                "${list[0].time}${list[0].unit}"
                            GlideUtils.load(
                                this, list[0].avatar, binding.ivRankFirstImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                            binding.tvRankSecondName.text = list[1].nickname
                            binding.tvRankSecondTime.text =
                                "${list[1].time}${list[1].unit}"
                            GlideUtils.load(
                                this, list[1].avatar, binding.ivRankSecondImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                            binding.tvRankThreeName.text = "虚位以待"
                            binding.tvRankThreeTime.text = "0小时"
                            binding.ivRankThreeImg.setImageResource(R.mipmap.head_img_boys_bg)
                        }
                        else -> {
                            binding.tvRankFirstName.text = list[0].nickname
                            binding.tvRankFirstTime.text =
                                "${list[0].time}${list[0].unit}"
                            GlideUtils.load(
                                this, list[0].avatar, binding.ivRankFirstImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                            binding.tvRankSecondName.text = list[1].nickname
                            binding.tvRankSecondTime.text =
                                "${list[1].time}${list[1].unit}"
                            GlideUtils.load(
                                this, list[1].avatar, binding.ivRankSecondImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                            binding.tvRankThreeName.text = list[2].nickname
                            binding.tvRankThreeTime.text =
                                "${list[2].time}${list[2].unit}"
                            GlideUtils.load(
                                this, list[2].avatar, binding.ivRankThreeImg,
                                placeholder = R.mipmap.head_img_boys_bg
                            )
                        }
                    }
                } else {
                    binding.tvRankFirstName.text = "虚位以待"
                    binding.tvRankFirstTime.text = "0小时"
                    binding.ivRankFirstImg.setImageResource(R.mipmap.head_img_boys_bg)
                    binding.tvRankSecondName.text = "虚位以待"
                    binding.tvRankSecondTime.text = "0小时"
                    binding.ivRankSecondImg.setImageResource(R.mipmap.head_img_boys_bg)
                    binding.tvRankThreeName.text = "虚位以待"
                    binding.tvRankThreeTime.text = "0小时"
                    binding.ivRankThreeImg.setImageResource(R.mipmap.head_img_boys_bg)
                }
            }
        }
        // The event is sent on every call, including the calls made when data arrives. So it
        // counts header refreshes as well as tab taps. Any index other than 0 is tagged as the
        // month board.
        val map = hashMapOf<String, Any>()
        map["phbdj_type"] = if (index == 0) "日榜" else "月榜"
        MobclickAgent.onEventObject(this, "cm_phbdj", map)
    }

    /**
     * Both list fragments share this one listener. The fade-out and fade-in start from fixed alpha
     * values. So if scrolling stops halfway through a fade-out, at alpha 0.4 for example, the
     * fade-out is cancelled and the fade-in restarts from 0 over 500ms.
     */
    private val onRVScrollListener = object : RankListFragment.OnRVScrollListener {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the idle state brings the row back. Dragging and settling both count as
            // scrolling and hide it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mineEndAnimation.isRunning) {
                    mineEndAnimation.cancel()
                }
                mineStartAnimation.duration = 500
                mineStartAnimation.start()
            } else {
                if (mineStartAnimation.isRunning) {
                    mineStartAnimation.cancel()
                }
                mineEndAnimation.duration = 500
                mineEndAnimation.start()
            }
        }
    }

    /**
     * Returns the instances already held in fragmentList rather than creating new ones. So the
     * data and listeners set on dayRankFragment and monthRankFragment reach the pages that are
     * actually displayed.
     */
    inner class StudyRankPagerAdapter :
        FragmentStateAdapter(this@StudyRankListActivity) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * The position indexes fragmentList directly, so it is valid only for 0 until the list
         * size. getItemCount returns that same size.
         */
        override fun createFragment(position: Int): BaseFragment<*, *> {
            return fragmentList[position]
        }


    }
}
