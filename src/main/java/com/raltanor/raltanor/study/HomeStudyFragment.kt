/*
 * Builds the study home page: a horizontal strip of major cards, a today's-study summary, a
 * "continue studying" entry and a four-tab pager of purchased items. On creation, initData first
 * fills the views from the studyMmkv cache and then attaches LiveData observers; every onResume
 * (and every pull-to-refresh) calls refreshData, which asks the view model for fresh data unless
 * the user is a visitor. Each network result goes back through the same setters used for the cache
 * (setMyData, setCardData, setMuBuyList), and those setters write the new data back to the cache.
 * The card strip is drawn only once both card responses are present, which a MediatorLiveData
 * enforces. The fragment state shared across these paths is myMajorList, nowStudyType and
 * userInfo.
 */
package com.raltanor.raltanor.study

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.component.study.StudyHomeComponent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentStudyPageBinding
import com.raltanor.raltanor.mine.studyLog.StudyLogActivity
import com.raltanor.raltanor.postgraduate.GSHomeActivity
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.raltanor.postgraduate.common.agreement.GSAgreementListActivity
import com.raltanor.raltanor.postgraduate.common.studyLog.GSStudyLogActivity
import com.raltanor.raltanor.study.myPurchases.MyPurchasesActivity
import com.raltanor.raltanor.study.myPurchases.MyPurchasesBiGuoFragment
import com.raltanor.raltanor.study.myPurchases.MyPurchasesCourseFragment
import com.raltanor.raltanor.study.myPurchases.MyPurchasesLiveFragment
import com.raltanor.raltanor.study.myPurchases.MyPurchasesSubjectFragment
import com.raltanor.raltanor.study.rank.StudyRankListActivity
import com.raltanor.raltanor.study.study.StudyCenterActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.constant.NetConstant
import com.raltanor.libs_base.databinding.ItemStudyMajorBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.AdItemData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.GSStudyHomeCardData
import com.raltanor.libs_base.net.GSStudyHomeMyData
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.net.MyBuyCourseData
import com.raltanor.libs_base.net.StudyHomeMyData
import com.raltanor.libs_base.net.StudyHomeMyMajorData
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.studyMmkv
import com.raltanor.libs_base.utils.toYearMonthDay
import com.raltanor.libs_base.utils.toast
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay
import java.io.Serializable

/**
 * Handles its own clicks through onClick; initView registers the header, summary and tip views
 * with this listener.
 */
class HomeStudyFragment : BaseFragment<StudyViewModel, FragmentStudyPageBinding>(), View.OnClickListener {

    companion object {
        /**
         * Plain factory with no arguments; the fragment needs no bundle because it loads
         * everything through its view model and cache.
         */
        fun newInstance(): HomeStudyFragment {
            return HomeStudyFragment()
        }
    }

    /**
     * Holds the binding from the most recent createViewBinding call. The child-click listener
     * reads only its tvMajorType id, which is the same for every inflated item, so the last
     * binding is enough for the comparison. It is unset until the adapter has created at least one
     * row.
     */
    private lateinit var majorItemBinding: ItemStudyMajorBinding //最近创建的item绑定
    /**
     * Set by setCardData: it ends as 1 when education products exist, 2 when only postgraduate
     * cards exist, and stays 0 if no cards were ever set. onClick uses it to choose which
     * study-log screen opens.
     */
    private var nowStudyType = 0                               //0-无专业,1-学历,2-研究生
    /**
     * Backing list for the card strip. Postgraduate cards come first and education products
     * follow. The item-click handler also sends this list whole to StudyCenterActivity.
     */
    private var myMajorList: ArrayList<StudyHomeMyMajorData>? = null

    /**
     * 主修专业列表
     */
    private val majorAdapter: MajorAdapter by lazy { MajorAdapter() }

    /**
     * Adapter for the horizontal card strip. One layout serves three card kinds, chosen by
     * item.type: 0 and 1 are education majors and 2 is postgraduate.
     */
    inner class MajorAdapter(list: MutableList<StudyHomeMyMajorData> = ArrayList()) :
        CommonBaseAdapter<ItemStudyMajorBinding, StudyHomeMyMajorData>(list) {

        /**
         * Sets the card size first, then fills the text fields for the item's type, then sets
         * validity and dimming. Rows are reused, so every branch must set the fields it depends
         * on.
         */
        override fun convert(binding: ItemStudyMajorBinding, item: StudyHomeMyMajorData) {
            binding.root.layoutParams.apply {
                this as RecyclerView.LayoutParams
                // With more than one card, each card is the screen width minus 80 dp, so the next
                // card peeks in at the edge. For example, on a 1080 px screen where 80 dp is 240
                // px, each card is 840 px. A single card is the screen width minus 40 dp.
                width = if (majorAdapter.data.size > 1)
                    (resources.displayMetrics.widthPixels - DensityUtil.dp2px(
                        activity,
                        80
                    ))//每个item间距
                else
                    (resources.displayMetrics.widthPixels - DensityUtil.dp2px(activity, 40))
                // Only the first card gets the 20 dp left inset. The other cards get 0 so that a
                // reused row does not keep the inset.
                leftMargin = if (getItemPosition(item) == 0) DensityUtil.dp2px(
                    activity,
                    20
                ) else 0
            }
            binding.llMajorTime.visibility = View.VISIBLE //专业有效期
            when (item.type) {
                0 -> {
                    //学历专业数据填充逻辑
                    val layerName =
                        if (item.product?.layerName?.length == 2) "(${item.product?.layerName}) " else "-"
                    binding.tvCourseTitle.text = "$layerName ${item.product?.majorName}"
                    binding.tvStudyStatus.visibility = View.VISIBLE
                    binding.tvStudyStatus.text = item.studentInfo?.studyStatusName
                    binding.tvMajorType.text = "类型：${item.product?.educationName}"
                    binding.tvSchoolName.text =
                        "学校：${if (item.product?.schoolName != "") item.product?.schoolName else "-"}"
                    binding.tvStudyStartTime.text = "报名时间：${item.studentInfo?.financeTime}"
                    binding.tvTeacherName.text = "班主任：${item.teacherHead?.nickname}"
                    binding.rtvType.text = "学历"
                    binding.rtvType.delegate.backgroundColor =
                        activity.getColor(R.color.course_type_bg)

                }
                1 -> {
                    //通用专业数据填充逻辑
                    val layerName =
                        if (item.major?.layer_name?.length == 2) "(${item.major?.layer_name}) " else "-"
                    binding.tvCourseTitle.text = "$layerName${item.major?.major_name}"
                    binding.tvStudyStatus.visibility = View.GONE
                    binding.tvMajorType.text = "类型：${item.major?.education_name}"
                    binding.tvSchoolName.text =
                        "学校：${if (item.major?.school_name != "") item.major?.school_name else "-"}"
                    binding.tvStudyStartTime.text = "报名时间：-"
                    binding.tvTeacherName.text = "班主任：-"
                    binding.rtvType.text = "学历"
                    binding.rtvType.delegate.backgroundColor =
                        activity.getColor(R.color.course_type_bg)

                }
                2 -> {
                    //研究生专业数据填充逻辑
                    binding.tvCourseTitle.text = item.course_name
                    binding.tvStudyStatus.visibility = View.GONE
                    binding.tvSchoolName.text = "班主任：${item.teacher_head_name}"
                    // Only a signed contract (contract_status 1) gets the underlined blue link
                    // text. The child-click handler opens the agreement list under the same
                    // condition.
                    if (item.contract_status == 1) {//已签署
                        val ss = SpannableString("协议：已签署")//"已签署"加下划线和蓝色
                        // Offset 3 skips the three-character "协议：" prefix, so the underline and
                        // the colour cover only the status word through the end of the string.
                        ss.setSpan(UnderlineSpan(), 3, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 下划线
                        ss.setSpan(
                            ForegroundColorSpan(activity.getColor(R.color.common_btn_blue)),
                            3,
                            ss.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.tvMajorType.text = ss
                    } else {
                        binding.tvMajorType.text = "协议：-"
                    }
                    binding.tvStudyStartTime.text =
                        "报名时间：${item.finance_time.toString().toYearMonthDay()}"
                    binding.tvTeacherName.text = "状态：服务中"
                    // A null valid_at is passed as 0. When GSCommonAction.isMoreThanTenYearsApart
                    // returns true, the card shows the long-term label instead of a formatted
                    // date.
                    binding.tvValidTime.text =
                        if (GSCommonAction.isMoreThanTenYearsApart(item.valid_at?.toLong() ?: 0))
                            "有效期至：长期有效"
                        else
                            "有效期至：${item.valid_at?.toYearMonthDay()}"
                    binding.rtvType.text = "研究生"
                    binding.rtvType.delegate.backgroundColor =
                        activity.getColor(R.color.postgraduate_type_bg)
                }
            }
            // Education cards (types 0 and 1) take their validity text from valid_status.
            // Postgraduate cards already set tvValidTime above, so for them only the state text is
            // cleared.
            if (item.type != 2) {
                // The values handled are 1 (expired), 2 (valid) and 3 (permanent). The date is
                // shown raw here, while the postgraduate branch formats it with toYearMonthDay.
                when (item.valid_status) { //专业有效期
                    1 -> {//已失效
                        binding.tvValidState.text = "状态：已失效"
                        binding.tvValidTime.text = "有效期至：${item.valid_at}"
                    }

                    2 -> {//有效
                        binding.tvValidState.text = "状态：生效中"
                        binding.tvValidTime.text = "有效期至：${item.valid_at}"
                    }

                    3 -> {//专业有效期为永久
                        binding.tvValidState.text = "状态：生效中"
                        binding.tvValidTime.text = "有效期至：永久"
                    }

                }
            } else {
                binding.tvValidState.text = ""
            }
                //已转出和强制回购设置整个item的透明度淡化
                when (item.studentInfo?.studyStatus) {
                    "已转出", "强制回购" -> {
                        binding.tvCourseTitle.alpha = 0.5f
                        binding.tvStudyStatus.alpha = 0.5f
                        binding.tvStudyStartTime.alpha = 0.5f
                        binding.tvMajorType.alpha = 0.5f
                        binding.tvSchoolName.alpha = 0.5f
                        binding.tvTeacherName.alpha = 0.5f
                    }

                    else -> {
                        binding.tvCourseTitle.alpha = 1f
                        binding.tvStudyStatus.alpha = 1f
                        binding.tvStudyStartTime.alpha = 1f
                        binding.tvMajorType.alpha = 1f
                        binding.tvSchoolName.alpha = 1f
                        binding.tvTeacherName.alpha = 1f
                    }
                }
        }

        /**
         * Registers tvMajorType as a child-click target on every new row. This is what routes taps
         * on the agreement text to setOnItemChildClickListener instead of the item click.
         */
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemStudyMajorBinding {
            majorItemBinding = ItemStudyMajorBinding.inflate(inflater, parent, false)
            addChildClickViewIds(majorItemBinding.tvMajorType.id)
            return majorItemBinding
        }

    }

    /**
     * 我的购买列表
     */
    private val myBuyFragmentList = ArrayList<BaseFragment<*, *>>()
    /**
     * Pager adapter over myBuyFragmentList. initView fills that list before assigning this
     * adapter.
     */
    private val myBuyAdapter: MyBuyPagerAdapter by lazy { MyBuyPagerAdapter() }

    /**
     * Hands out the already-created purchase fragments by position. Page order follows the
     * insertion order in initView: BiGuo, live, major, course.
     */
    inner class MyBuyPagerAdapter : FragmentStateAdapter(this@HomeStudyFragment) {

        override fun getItemCount() = myBuyFragmentList.size

        override fun createFragment(position: Int): BaseFragment<*, *> = myBuyFragmentList[position]
    }

    /**
     * These four instances live for the life of this fragment, so setMuBuyList can push data into
     * them whether or not their page has been shown.
     */
    private var purchasesMajorFragment = MyPurchasesSubjectFragment.newInstance()//专业
    private var purchasesCourseFragment = MyPurchasesCourseFragment.newInstance()//精品小班课
    private var purchasesLiveFragment = MyPurchasesLiveFragment.newInstance()//直播课
    private var purchasesBiGuoFragment = MyPurchasesBiGuoFragment.newInstance()

    /**
     * Read once when the fragment is constructed. refreshData and onClick both branch on it.
     */
    private var isVisitor = mmkv.decodeBool("is_visitor", false)//是否是游客
    /**
     * Starts from the stored user info. The userInfoLiveData observer replaces it after each
     * successful fetch, and setUserLatelyStudyData reads it for the education shortcut.
     */
    private var userInfo = CommonAction.getUserInfo()

    override fun getViewBinding(): FragmentStudyPageBinding =
        FragmentStudyPageBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    override fun initData() {
        // The cache is applied before any observer is attached, so network results that arrive
        // later overwrite the cached view state and never the reverse.
        getAllCacheData()
        viewModel.myBuyDataLiveCourseData.observe(this,
            object : IStateObserver<MyBuyCourseData>(activity, false) {
                override fun onSuccess(data: BaseModel<MyBuyCourseData>?) {
                    super.onSuccess(data)
                    // Non-null purchase data also ends a running pull-to-refresh, because
                    // setMuBuyList finishes the refresh indicator.
                    data?.data?.let { setMuBuyList(it) }
                }
            })
        viewModel.userInfoLiveData.observe(this,
            object : IStateObserver<UserInfo>(activity, false) {
                override fun onSuccess(data: BaseModel<UserInfo>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        // The fetched user is stored through CommonAction and also kept locally,
                        // so the shortcut click in setUserLatelyStudyData uses the newest subject,
                        // material, major and region.
                        CommonAction.saveUserInfo(it)
                        userInfo = it
                    }
                }
            })

        viewModel.homeStudyAllDataResultData.observe(this,
            object : IStateObserver<GSStudyHomeMyData>(activity, false) {
                override fun onSuccess(data: BaseModel<GSStudyHomeMyData>?) {
                    super.onSuccess(data)
                    data?.data?.let { setMyData(it) }
                }
            })

        // Each source only reads the other's current value. The pair is emitted only once both
        // have a value, and then again whenever either one changes. This keeps setCardData from
        // drawing half the card list.
        _combinedData.addSource(viewModel.homeStudyCardDataLiveData) {
            val studyCardData = viewModel.homeStudyMyDataLiveData.value
            if (it != null && studyCardData != null) {
                _combinedData.value = Pair(studyCardData, it)
            }
        }
        _combinedData.addSource(viewModel.homeStudyMyDataLiveData) {
            val gsStudyCardData = viewModel.homeStudyCardDataLiveData.value
            if (gsStudyCardData != null && it != null) {
                _combinedData.value = Pair(it, gsStudyCardData)
            }
        }
        _combinedData.observe(this) {
            val (studyCardData, gsStudyCardData) = it?.first to it?.second
            // Both responses must report isSuccess. If either one failed, the cards keep whatever
            // the cache or an earlier response drew.
            if (studyCardData != null && studyCardData.isSuccess && gsStudyCardData != null && gsStudyCardData.isSuccess) {
                setCardData(studyCardData.data, gsStudyCardData.data)
            }
        }
    }

    override fun initView() {
        setViewPaddingTop()
        // Pull-to-refresh reruns the same path as onResume. The spinner is stopped only in
        // setMuBuyList, so it depends on the purchase response (or the visitor path) arriving.
        binding.srlStudy.setRefreshHeader(binding.chStudy as RefreshHeader)
        binding.srlStudy.setOnRefreshListener { refreshData() }
        initTopView()
        //延时后显示引导组件
        lifecycleScope.launchWhenResumed {
            delay(300)
            val component = mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)
                ?.C1?.let { StudyHomeComponent(activity, binding, it) }
            if (isResumed && component != null) component.start()
        }
    }

    private fun refreshData() {
        // Visitors never hit the network. Empty purchase lists are pushed, which also stops any
        // refresh spinner, and the "open study" card is shown in place of the card strip.
        if (isVisitor) {
            setMuBuyList(null)
            binding.contentView.rvStudyMajorCourse.visibility = View.GONE
            binding.contentView.rllEmptyStudyMajor.visibility = View.VISIBLE
        } else {
            // Three independent requests whose results arrive through the LiveData observers set
            // up in initData. Their order of arrival is not fixed.
            getUserInfo()
            getMyData()
            getBuyDataList()
        }
    }

    private fun getUserInfo() {
        viewModel.getUserInfo(emptyMap())
    }

    /**
     * 获取首页所有缓存数据,首次刷新接口前必须调用
     */
    private fun getAllCacheData() {
        //我的数据
        try {
            val studyMyData = studyMmkv.decodeParcelable(
                "study_my_data",
                GSStudyHomeMyData::class.java
            )
            if (studyMyData != null) setMyData(studyMyData)//设置我的数据
            val studyCardData =
                studyMmkv.decodeParcelable("study_card_data", StudyHomeMyData::class.java)
            val gsStudyCardData = studyMmkv.decodeParcelable(
                "gs_study_card_data",
                GSStudyHomeCardData::class.java
            )//首页卡片数据
            // The cards are drawn from cache only when both halves are stored, matching the
            // both-present rule of the live mediator.
            if (studyCardData != null && gsStudyCardData != null)
                setCardData(studyCardData, gsStudyCardData)//设置卡片数据
            val studyMyBuyData =
                studyMmkv.decodeParcelable("study_my_buy_data", MyBuyCourseData::class.java)
            if (studyMyBuyData != null) setMuBuyList(studyMyBuyData)//设置首页课程数据
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from setMyData on every update, including updates from the cache, so the stored entry
     * always matches what is on screen. Encoding errors are only printed.
     */
    private fun cacheMyData(postgraduateData: GSStudyHomeMyData) {
        //缓存首页我的数据
        try {
            studyMmkv.encode("study_my_data", postgraduateData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Both halves are written together so that a later getAllCacheData finds them as a matching
     * pair.
     */
    private fun cacheCardData(studyData: StudyHomeMyData, postgraduateData: GSStudyHomeCardData) {
        //缓存首页卡片数据
        try {
            studyMmkv.encode("study_card_data", studyData)
            studyMmkv.encode("gs_study_card_data", postgraduateData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only non-null purchase data reaches this, so the visitor path never overwrites the cached
     * purchases with empty lists.
     */
    private fun cacheMyBuyData(studyData: MyBuyCourseData) {
        //缓存首页我的购买数据
        try {
            studyMmkv.encode("study_my_buy_data", studyData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 获取我的数据和卡片数据
     */
    private fun getMyData() {
        // The first and third calls feed the two sources of _combinedData, and the second feeds
        // homeStudyAllDataResultData. Each is observed in initData.
        viewModel.getHomeStudyData(emptyMap())
        viewModel.getHomeStudyAllData(emptyMap())
        viewModel.getHomeStudyCardData(emptyMap()) //获取首页卡片数据
    }

    /**
     * 设置我的数据
     */
    private fun setMyData(
        postgraduateData: GSStudyHomeMyData
    ) {
        // Caches before drawing, so the stored copy is updated even if a later line in this method
        // throws.
        cacheMyData(postgraduateData)
        setUserLatelyStudyData(postgraduateData)
        //今日学习时长和超过比例
        binding.contentView.tvTodayStudyTime.text = postgraduateData.study_time //今日学习时长
        // The number and the trailing "%" get different sizes. For education_people_num = 85, the
        // text "85%" gets 24 dp on "85" (indices 0 to 2) and 14 dp on "%" (indices 2 to 3).
        val sb = SpannableString("${postgraduateData.education_people_num}%")
        sb.setSpan(
            AbsoluteSizeSpan(24, true),
            0,
            sb.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            AbsoluteSizeSpan(14, true),
            sb.length - 1,
            sb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.contentView.tvTodayStudyTranscend.text = sb //超过比例
    }

    /**
     * 填充课程数据
     */
    private fun setCardData(
        studyData: StudyHomeMyData?,
        gsStudyCardData: GSStudyHomeCardData?
    ) {
        // Both inputs are needed. Otherwise nothing is drawn or cached, and the card strip keeps
        // its current state.
        if (studyData == null || gsStudyCardData == null) return
        else cacheCardData(studyData, gsStudyCardData)
        // With no products and no cards, the strip is hidden and the "open study" card is shown.
        // myMajorList and the adapter are left as they were.
        if (studyData.product.isNullOrEmpty() && gsStudyCardData.cards.isNullOrEmpty()
        ) { //没有购买课程,显示立即开启学习卡片
            binding.contentView.rvStudyMajorCourse.visibility = View.GONE
            binding.contentView.rllEmptyStudyMajor.visibility = View.VISIBLE
            return
        }

        // The list object is reused and cleared rather than replaced, so the same list reference
        // is handed to the adapter each time.
        if (myMajorList == null) {
            myMajorList = ArrayList()
        } else {
            myMajorList?.clear()
        }
        if (!gsStudyCardData.cards.isNullOrEmpty()) {
            nowStudyType = 2
            binding.contentView.rllEmptyStudyMajor.visibility = View.GONE
            binding.contentView.rvStudyMajorCourse.visibility = View.VISIBLE
            // Postgraduate cards arrive without a usable type, so each is marked 2 here. This
            // drives the type-2 branch in convert and the postgraduate route in the item click.
            for (index in gsStudyCardData.cards!!.indices) gsStudyCardData.cards!![index].type =
                2//研究生标识2
            myMajorList?.addAll(gsStudyCardData.cards!!)
        }
        if (!studyData.product.isNullOrEmpty()) {
            // Set after the postgraduate branch, so when both kinds exist nowStudyType ends as 1
            // and the study-log click opens the education log.
            nowStudyType = 1
            binding.contentView.rllEmptyStudyMajor.visibility = View.GONE
            binding.contentView.rvStudyMajorCourse.visibility = View.VISIBLE
            myMajorList?.addAll(studyData.product!!)
        }

        // The adapter's data order matches myMajorList, so a click position also indexes the list
        // sent to StudyCenterActivity.
        majorAdapter.setList(myMajorList)
    }


    private fun getBuyDataList() {
        viewModel.getMyBuyList(emptyMap())
    }

    /**
     * Declared below initData but initialised with the other properties at construction, so it
     * already exists when initData adds its sources.
     */
    private val _combinedData =
        MediatorLiveData<Pair<BaseModel<StudyHomeMyData>, BaseModel<GSStudyHomeCardData>>>()


    /**
     * 构建我的购买的数据
     */
    private fun setMuBuyList(data: MyBuyCourseData?) {
        // This is the point where a pull-to-refresh ends, whether purchase data arrived or the
        // visitor path sent null.
        if (binding.srlStudy.isRefreshing) binding.srlStudy.finishRefresh()
        if (data == null) {
            // Null clears all four purchase pages by giving each an empty list, so no data from an
            // earlier account remains on screen.
            purchasesLiveFragment.setLiveData(ArrayList())
            purchasesMajorFragment.setSubjectData(ArrayList())
            purchasesCourseFragment.setCourseData(ArrayList())
            purchasesBiGuoFragment.setBiguoData(ArrayList())
        } else {
            // Only real data is cached. Each page then receives its own list from the response.
            cacheMyBuyData(data)
            purchasesBiGuoFragment.setBiguoData(data.beego_list)
            purchasesLiveFragment.setLiveData(data.live_list)//设置直播数据
            purchasesMajorFragment.setSubjectData(data.subject_list)//设置专业数据
            purchasesCourseFragment.setCourseData(data.small_class)
        }
    }

    private fun initTopView() {
        binding.rlToolbar.setOnClickListener(this)
        binding.contentView.rlTranscend.setOnClickListener(this)
        binding.contentView.rlStudyLog.setOnClickListener(this)
        binding.contentView.flStudyMyCourse.setOnClickListener(this)
        binding.contentView.rllEmptyStudyMajor.setOnClickListener(this)
        binding.contentView.tvBuyCourseTips.setOnClickListener(this)
        binding.contentView.tvOpenCourserTips.setOnClickListener(this)
        // Horizontal layout for the card strip; MajorAdapter's width rules depend on this
        // orientation.
        binding.contentView.rvStudyMajorCourse.apply {
            layoutManager = LinearLayoutManager(activity)
                .apply { orientation = LinearLayoutManager.HORIZONTAL }
            adapter = majorAdapter
        }
        //专业item
        majorAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // Expired majors (valid_status 1) are blocked with a toast before any type-based
            // navigation.
            if (majorAdapter.data[position].valid_status == 1)
                toast("您没有该专业的学习权限")
            else when (majorAdapter.data[position].type) {

                0 -> { //进入学习中心
                    val intent = Intent(activity, StudyCenterActivity::class.java)
                    // The whole card list and the tapped index are passed, so the study center can
                    // show every card and start at the tapped one.
                    intent.putExtra("date", myMajorList as Serializable?)
                    intent.putExtra("position", position)
                    startActivity(intent)
                }

                1 -> { //进入学习路线
                    // Type-1 cards route through the major's subject, material, major and region
                    // ids. This branch expects the major field to be filled for type-1 items.
                    majorAdapter.data[position].major!!.apply {
                        CommonAction.toStudy(
                            activity, subject_id, material_id, major_id, region
                        )
                    }
                }

                2 -> {//进入研究生学习中心
                    val intent = Intent(activity, GSHomeActivity::class.java)
                    intent.putExtra("gs_course_id", majorAdapter.data[position].course_id as Serializable?)
                    startActivity(intent)
                }
            }
        }
        majorAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemChildClickListener
            // All rows share the same view id, so the id check together with contract_status 1
            // limits this to signed postgraduate agreements.
            if (view.id == majorItemBinding.tvMajorType.id && majorAdapter.data[position].contract_status == 1) { //进入研究生电子协议列表
                val intent = Intent(activity, GSAgreementListActivity::class.java)
                intent.putExtra("gs_course_id", majorAdapter.data[position].course_id as Serializable?)
                startActivity(intent)
            }
        }
        //已购课程ViewPage
        //类型标签栏
        binding.contentView.vp2MyBuy.apply {
            // This insertion order sets the page indices 0 to 3 that onPageSelected and the
            // radio-group listener both rely on. initView runs once per view, so the list is
            // filled once.
            myBuyFragmentList.add(purchasesBiGuoFragment)
            myBuyFragmentList.add(purchasesLiveFragment)
            myBuyFragmentList.add(purchasesMajorFragment)
            myBuyFragmentList.add(purchasesCourseFragment)
            adapter = myBuyAdapter
            // Keeps up to two pages on each side of the current one alive, so switching tabs does
            // not recreate their views.
            offscreenPageLimit = 2 // 设置预加载的数量

            // Swiping updates the tab row: the matching radio button is checked and drawn bold,
            // and the others are unchecked and normal weight.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            binding.contentView.rbBiguo.isChecked = true
                            binding.contentView.rbLive.isChecked = false
                            binding.contentView.rbMajor.isChecked = false
                            binding.contentView.rbCourse.isChecked = false

                            binding.contentView.rbBiguo.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            binding.contentView.rbLive.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            binding.contentView.rbMajor.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            binding.contentView.rbCourse.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }

                        1 -> {
                            binding.contentView.rbBiguo.isChecked = false
                            binding.contentView.rbLive.isChecked = true
                            binding.contentView.rbMajor.isChecked = false
                            binding.contentView.rbCourse.isChecked = false

                            binding.contentView.rbBiguo.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            binding.contentView.rbLive.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            binding.contentView.rbMajor.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            binding.contentView.rbCourse.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }

                        2 -> {
                            binding.contentView.rbBiguo.isChecked = false
                            binding.contentView.rbLive.isChecked = false
                            binding.contentView.rbMajor.isChecked = true
                            binding.contentView.rbCourse.isChecked = false

                            binding.contentView.rbBiguo.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            binding.contentView.rbLive.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            binding.contentView.rbMajor.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            binding.contentView.rbCourse.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }

                        3 -> {
                            binding.contentView.rbBiguo.isChecked = false
                            binding.contentView.rbLive.isChecked = false
                            binding.contentView.rbMajor.isChecked = false
                            binding.contentView.rbCourse.isChecked = true

                            binding.contentView.rbBiguo.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            binding.contentView.rbLive.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            binding.contentView.rbMajor.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            binding.contentView.rbCourse.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }
                    }
                }
            })
        }
        // The reverse direction: tapping a tab moves the pager to the page index fixed by the
        // insertion order above.
        binding.contentView.rgMyBuy.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                binding.contentView.rbBiguo.id -> {
                    binding.contentView.vp2MyBuy.currentItem = 0
                }

                binding.contentView.rbLive.id -> {
                    binding.contentView.vp2MyBuy.currentItem = 1
                }

                binding.contentView.rbMajor.id -> {
                    binding.contentView.vp2MyBuy.currentItem = 2
                }

                binding.contentView.rbCourse.id -> {
                    binding.contentView.vp2MyBuy.currentItem = 3
                }
            }
        }
    }

    /**
     * 立即学习
     */
    private fun setUserLatelyStudyData(
        postgraduateData: GSStudyHomeMyData
    ) {
        when {
            // A recent postgraduate video (video_id not 0) takes priority. Its click opens that
            // course video with the video type and id from the response.
            postgraduateData.postgraduate_lately_study.video_id != 0L -> {
                binding.contentView.rllToFastStudy.visibility = View.VISIBLE
                binding.contentView.tvNowStudySubjectName.text =
                    postgraduateData.postgraduate_lately_study.course_name
                binding.contentView.rllToFastStudy.setOnClickListener {
                    GSCommonAction.toGSCourseDetails(
                        activity,
                        postgraduateData.postgraduate_lately_study.course_id,
                        postgraduateData.postgraduate_lately_study.video_type,
                        postgraduateData.postgraduate_lately_study.video_id
                    )
                }
            }

            // An education record counts when subject_id is not 0, but the label and the click
            // target come from userInfo, with 0 used for any missing id.
            postgraduateData.education_lately_study.subject_id != 0L -> {
                binding.contentView.rllToFastStudy.visibility = View.VISIBLE
                binding.contentView.tvNowStudySubjectName.text =
                    userInfo?.subject_name
                binding.contentView.rllToFastStudy.setOnClickListener {
                    CommonAction.toStudy(
                        activity,
                        userInfo?.subject_id ?: 0,
                        userInfo?.study_material_id ?: 0,
                        userInfo?.major_id ?: 0,
                        userInfo?.region ?: 0,
                    )
                }
            }

            else -> {
                // With neither record present, the shortcut is hidden. Its old click listener
                // stays on the view but cannot be reached.
                binding.contentView.rllToFastStudy.visibility = View.GONE
            }


        }
    }

    private fun setViewPaddingTop() {
        // In multi-window mode (API 24 and up) the toolbar gets no top padding. Otherwise it is
        // pushed below the status bar by the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode) {//说明是分屏模式
            binding.rlToolbar.setPadding(0, 0, 0, 0)
        } else {//非分屏模式
            binding.rlToolbar.setPadding(
                0, StatusBarUtils.getStatusBarHeight(activity),
                0, 0
            )
        }
    }

    /**
     * Entering or leaving split screen triggers a configuration change, so the padding is
     * recomputed here as well as in initView.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //监听分屏
        setViewPaddingTop()
    }

    /**
     * 显示固定广告
     */
    fun showFixationAd(index: Int, adData: AdItemData) {
        // Waits until the fragment is resumed, so the binding and activity are ready when an ad is
        // delivered early.
        lifecycleScope.launchWhenResumed {
            // Only slot 3 has an image view on this page. Any other index gives null, and the ad
            // is ignored.
            val ivAdImg = when (index) {
                3 -> binding.contentView.ivAdImg
                else -> null
            }
            ivAdImg?.apply {
                val adWidth = resources.displayMetrics.widthPixels - DensityUtil.dp2px(activity, 40)
                visibility = View.VISIBLE
                layoutParams.width = adWidth
                // Uses a fixed 3.35:1 aspect ratio. For example, a 1000 px wide ad gets 1000 /
                // 3.35 = 298.5, truncated to 298 px tall.
                layoutParams.height = (adWidth / 3.35).toInt()
                GlideUtils.load(
                    activity, adData.img, this,
                    width = adWidth, height = layoutParams.height
                )
                // The click is wrapped as a system message with id 0, the ad's link and the ad's
                // title, and tagged with the page label for routing.
                setOnClickListener {
                    // 点击跳转
                    CommonAction.pushToPage(
                        activity,
                        MsgSystemItemData(0L, adData.link, adData.title),
                        "学习页固定广告"
                    )
                }
            }
        }
    }

    /**
     * Created on first use and then reused for both tip texts. Only the content changes between
     * calls.
     */
    private var tipsDialog: CommonCenterDialog? = null

    /**
     * 显示提示弹窗
     */
    private fun showTipsDialog(content: String) {
        if (tipsDialog == null) {
            // Uses 60% of the dialog width, with no buttons, start-aligned text and a bottom close
            // control. These settings are applied once, at creation.
            tipsDialog = CommonCenterDialog(activity, dialogWidth = 0.6f)
            tipsDialog?.apply {
                setDialogTitle("说明")
                hideAllBtn()
                setGravity(Gravity.START)
                setBottomClose(true)
            }
        }
        tipsDialog?.setDialogContent(content)
        tipsDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // Every return to this page re-fetches (or resets, for visitors), so data changed on other
        // screens shows up here.
        refreshData()
    }

    override fun onClick(v: View) {
        // isInvalidClick filters out clicks that should be ignored before any branch runs.
        if (v.isInvalidClick())
            return
        when (v) {
            binding.rlToolbar -> {//回顶部
                binding.scrollview.scrollY = 0
            }

            binding.contentView.rlStudyLog -> {//学习日志
                // Visitors get the login dialog in place of the log and rank screens.
                if (isVisitor) {
                    CommonAction.showLoginDialog(activity)
                    return
                }
                // Only nowStudyType 1 opens the education log. Both 2 and the initial 0 open the
                // postgraduate log.
                if (nowStudyType == 1)
                    startActivity(Intent(activity, StudyLogActivity::class.java))
                else startActivity(Intent(activity, GSStudyLogActivity::class.java))
                MobclickAgent.onEvent(activity, "cm_xxrzr")//点击学习页-学习日志
            }

            binding.contentView.rlTranscend -> {//排名
                if (isVisitor) {
                    CommonAction.showLoginDialog(activity)
                    return
                }
                startActivity(Intent(activity, StudyRankListActivity::class.java))
            }

            binding.contentView.flStudyMyCourse -> {//点击进入我的课程
                val intent = Intent(activity, MyPurchasesActivity::class.java)
                // Passes the current tab index so the purchases screen opens on the same category.
                intent.putExtra("position",binding.contentView.vp2MyBuy.currentItem)
                startActivity(intent)
            }

            binding.contentView.rllEmptyStudyMajor -> {//开启学习卡片
                // The empty-state card opens a web page at the fixed NetConstant URL.
                CommonAction.toWebView(activity, NetConstant.INTENT_URL_RETENTION_INFORMATION)
            }

            // The two tip texts explain the "opened" and "bought" labels. Both go through the
            // shared tips dialog.
            binding.contentView.tvOpenCourserTips -> { //"开课"提示
                this.showTipsDialog("学员通过招生老师报名缴费并签署了服务协议的课程")
            }

            binding.contentView.tvBuyCourseTips -> { //"购买"提示
                this.showTipsDialog("学员自行通过示例课堂App下单获取的平台课程")
            }
        }
    }
}
