/*
 * Hosts the app's main tabbed screen and drives the startup work that follows a cold launch.
 * initData fires the version, config, guide and ad requests and subscribes to their LiveData
 * answers and to app-wide LiveEventBus events. initViewByServer builds the tab pages once config
 * is known. Config answers flow through setConfigData into MMKV storage and static flags. It also
 * keeps a download-complete receiver registered from initData until onDestroy, plus shared flags
 * in the companion object that other screens read.
 */
package com.raltanor.raltanor

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.jpush.android.api.JPushInterface
import com.raltanor.raltanor.common.utils.AppDownloadUtils
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.commonweal.CommonwealFragment
import com.raltanor.raltanor.community.CommunityFragment
import com.raltanor.raltanor.databinding.ActivityMainBinding
import com.raltanor.raltanor.home.HomeFragment
import com.raltanor.raltanor.live.LiveFragment
import com.raltanor.raltanor.mine.MineFragment
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneConfirmActivity
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.raltanor.study.HomeStudyFragment
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.constant.NetConstant
import com.raltanor.libs_base.databinding.ViewAdDialogBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.dialog.CommonCenterViewDialog
import com.raltanor.libs_base.net.AdItemData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ConfigData
import com.raltanor.libs_base.net.ConfigStudyLogData
import com.raltanor.libs_base.net.GSStudyLogItem
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.net.NewVersionData
import com.raltanor.libs_base.net.StatementData
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.utils.DeviceInfoUtils
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.GrayManager
import com.raltanor.libs_base.utils.NotifyManagerUtils
import com.raltanor.libs_base.utils.SensitiveNameWordsUtil
import com.raltanor.libs_base.utils.SensitiveWordsUtil
import com.raltanor.libs_base.utils.communityMmkv
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mineMmkv
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.studyCacheMmkv
import com.raltanor.libs_base.utils.toast
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

/**
 * The bottom RadioGroup and the ViewPager2 are kept in step by hand: the group's checked-change
 * listener picks the page, and swiping is switched off so the pager never moves on its own.
 */
class MainActivity : BaseActivity<CommonViewModel, ActivityMainBinding>(), View.OnClickListener {

    private val homeFragment by lazy {
        HomeFragment()
    }
    private val communityFragment by lazy {
        CommunityFragment()
    }
    private val homeStudyFragment by lazy {
        HomeStudyFragment()
    }
    private val commonwealFragment by lazy {
        CommonwealFragment()
    }
    private val myFragment by lazy {
        MineFragment()
    }
    private val liveFragment by lazy {
        LiveFragment()
    }
    /**
     * Inflated once and reused by every showAdDialog call, so its views and listeners carry over
     * between ads.
     */
    private val adViewBinding by lazy {
        ViewAdDialogBinding.inflate(layoutInflater)
    }
    /**
     * Assigned only in initViewByServer, and MainPagerAdapter reads it, so the adapter must not be
     * used before that method has run.
     */
    private lateinit var fragments: ArrayList<BaseFragment<*, *>>
    /**
     * Read once when the activity is built, so a login during this activity's life does not change
     * it here.
     */
    var isVisitor = mmkv.decodeBool("is_visitor", false)


    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private var isExit: Long = 0//记录退出时间间隔
    private var lastClickRadioButton: RadioButton? = null
    /**
     * -1 means no tab was asked for; only values >= 0 trigger changeTab in getIntentData.
     */
    private var tabIndex = -1//打开app首次进入指定tab页面
    private var isCloseByUser = false //是否手动关闭通知设置引导


    /**
     * Kept in a field so onDestroy can unregister the same instance that registerAppUpdate
     * registered.
     */
    private var downloadManagerReceiver: BroadcastReceiver? = null
    /**
     * Its result callback re-runs checkBindPhone, which hides the bind dialog if a phone is now on
     * the account or shows it again if not.
     */
    private lateinit var bindPhoneLauncher: ActivityResultLauncher<Intent>
    /**
     * Created lazily by checkBindPhone and then reused, so only one bind prompt exists per
     * activity.
     */
    private var bindPhoneDialog: CommonCenterDialog? = null

    //更新dialog 用于判断是否需要提出强制更新弹窗
    var updateAppDialog: CommonCenterDialog? = null

    //隐私声明
    var statementData: StatementData? = null

    /**
     * Built on the first showAdDialog call and reused afterwards.
     */
    private var adDialog: CommonCenterViewDialog? = null
    /**
     * Filled by saveAdData from the last ad whose adv_type is 1; it is a public field so code
     * outside this class can read it.
     */
    var adDialogData: AdItemData? = null

    /** The last config answer (ConfigObserver); applied by initViewsCoroutine. */
    @set:JvmName("assignConfigData")
    var configData: BaseModel<ConfigData>? = null


    companion object {
        /**
         * Static, so it outlives this activity. It is true by default, overwritten by
         * initViewByServer when config data is present, and always overwritten by setConfigData,
         * where missing data counts as false.
         */
        var isOpenS = true
        /**
         * Set true in initViewByServer and false in onDestroy.
         */
        var isCreate = false
        /**
         * Static and written through setDownloadApkId; the receiver below uses a local value of
         * the same name instead.
         */
        var downloadApkId: Long = 0L

        // The accessor forms other classes call (other JVM names than the properties' own).
        @JvmName("isOpenSValue") fun isOpenS() = isOpenS
        @JvmName("isCreateValue") fun isCreate() = isCreate
        @JvmName("setDownloadApkIdValue") fun setDownloadApkId(id: Long) { downloadApkId = id }
        /**
         * Passed as the broadcastPermission to registerReceiver, so only senders holding this
         * permission can deliver the download-complete intent.
         */
        private const val DOWNLOAD_COMPLETE_SENDER_PERMISSION =
            "android.permission.SEND_DOWNLOAD_COMPLETED_INTENTS"
    }


    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before getIntentData, because getIntentData reads the activity's
        // intent property and would otherwise see the old launch intent.
        setIntent(intent)
        getIntentData()
        // An "exit_app" extra on a re-delivered intent logs the user out from this screen.
        when (intent.extras?.getString("main_activity_on_new_intent")) {
            "exit_app" -> CommonAction.toLogout(this)
        }
    }


    /**
     * Requests are fired before their observers are attached; LiveData hands its latest value to a
     * new observer, so an answer that arrives early is still delivered.
     */
    override fun initData() {
        // The SDK setup runs only when MainApplication has not already done it.
        if (!MainApplication.isInitSDK)
            CommonAction.initSDK(this)
        CommonAction.compatibleOldVersion()
        // The receiver is registered here and unregistered in onDestroy, so the two calls pair up
        // over the activity's life.
        registerAppUpdate()
        // 应用启动时提交缓存的数据
        submitStudyLogCacheData()
        // The server is given the installed version code; setNewVersion later ignores any answer
        // whose version_code is not higher.
        viewModel.getNewVersion(mapOf("old_version_code" to BaseApplication.versionCode))
        viewModel.getConfig(emptyMap())
        // Visitors get no guide request and no guide observer.
        if (!isVisitor) {
            viewModel.getGuideList(emptyMap())
            viewModel.guideListDataLiveData.observe(this, guideListObserver(this))
        }
        viewModel.getAdList(emptyMap())
        lifecycleScope.launch {
            initDataCoroutine(this@MainActivity)
        }

        // The config answer reaches setConfigData and configData through this observer;
        // initViewByServer depends on configData to choose the second tab.
        viewModel.configLiveData.observe(this, configObserver(this))
        viewModel.newVersionLiveData.observe(this, newVersionObserver(this))
        viewModel.adListLiveData.observe(this, adListObserver(this))
        viewModel.sensitiveWordLiveData.observe(this, sensitiveWordObserver(this))
        viewModel.uploadHeartLiveData.observe(this, uploadHeartObserver(this))
        // Activity result launchers have to be registered before the activity is started, so this
        // sits in setup code rather than in a click handler.
        bindPhoneLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                checkBindPhone()
            }
        // Checking rbStudy fires the navigation listener set up in initViewByServer, which then
        // moves the pager to index 2.
        LiveEventBus.get<Boolean>("order_pay_success_to_study").observe(this) {
            CommonAction.toMainActivity(this@MainActivity)
            binding.rbStudy.isChecked = true
        }


        // launchWhenResumed holds the work until the activity is resumed, so an event that arrives
        // while another screen is in front is handled on return.
        LiveEventBus.get<Boolean>("order_pay_success_to_order_list").observe(this) {
            lifecycleScope.launchWhenResumed { payOrderListUpdate(this@MainActivity) }
        }
        // Any screen can post an index on "main_tab_index" to switch tabs; changeTab defers the
        // switch until this activity is resumed.
        LiveEventBus.get<Int>("main_tab_index").observe(this) { index ->
            changeTab(index)
        }
        LiveEventBus.get<Int>("add_points_data_add_community").observe(this) { score ->
            lifecycleScope.launchWhenResumed { addPointsAddCommunity(score) }
        }
        LiveEventBus.get<Int>("add_points_data_edit_user_info").observe(this) { score ->
            lifecycleScope.launchWhenResumed { addPointsEditUserInfo(score) }
        }
    }


    /**
     * getIntentData runs here for the launch intent and again in onNewIntent for later intents.
     */
    override fun initView() {
        binding.tvOpenNotification.setOnClickListener(this)
        binding.ivNotificationTipsClose.setOnClickListener(this)
        binding.viewNeedUpdateApp.setOnClickListener(this)
        getIntentData()
        // Clears the whole study cache store on every creation of this activity.
        studyCacheMmkv.clearAll()
    }


    /**
     * Builds the pages in the fixed order home, community or live, study, commonweal, mine. That
     * gives 5 entries, so fragments.size - 2 is 3 and fragments.size - 1 is 4 in the listener
     * below.
     */
    fun initViewByServer() {
        isCreate = true
        // Each call replaces the list and creates a new adapter, but the lazy fragment instances
        // stay the same objects.
        fragments = arrayListOf()
        homeFragment.setMainBinding(binding)
        fragments.add(homeFragment)
        // Without config data the current isOpenS is kept, which is true unless an earlier config
        // turned it off.
        configData?.data?.let { isOpenS = it.is_open_social == 1 }
        if (isOpenS) {
            binding.rbCommunity.text = "社区"
            fragments.add(communityFragment)
        } else {
            binding.rbCommunity.text = "直播"
            fragments.add(liveFragment)
        }
        fragments.add(homeStudyFragment)
        fragments.add(commonwealFragment)
        fragments.add(myFragment)
        // With 5 pages the offscreen limit becomes 4, so every page is kept alive beside the
        // current one.
        binding.vpMain.apply {
            adapter = MainPagerAdapter()
            // 禁止左右切换
            isUserInputEnabled = false
            //设置预加载页面的数量
            offscreenPageLimit = fragments.size - 1
            setCurrentItem(0)
        }
        // Checking rbHome here fires no navigation event, because the listener is attached only on
        // the next line.
        binding.rbHome.isChecked = true
        lastClickRadioButton = binding.rbHome
        // Each branch records the button it selected, so a rejected choice can roll back to it,
        // then sends an analytics event with the tab title and index.
        binding.rgMainNavigation.setOnCheckedChangeListener { radioGroup, i ->
            var currIndex = -1
            var title = ""
            when (i) {
                binding.rbHome.id -> {
                    lastClickRadioButton = binding.rbHome
                    binding.vpMain.setCurrentItem(0, false)
                    currIndex = 0
                    title = "首页"
                }

                binding.rbCommunity.id -> {
                    lastClickRadioButton = binding.rbCommunity
                    binding.vpMain.setCurrentItem(1, false)
                    communityFragment.onClickCommunity()
                    currIndex = 1
                    title = "社区"
                }

                binding.rbStudy.id -> {
                    lastClickRadioButton = binding.rbStudy
                    binding.vpMain.setCurrentItem(2, false)
                    currIndex = 2
                    title = "学习"
                }

                binding.rbCommonweal.id -> {
                    lastClickRadioButton = binding.rbCommonweal
                    // With 5 pages, size - 2 is 3, the commonweal page.
                    binding.vpMain.setCurrentItem(fragments.size - 2, false) // 动态计算索引
                    currIndex = 3
                    title = "公益"
                }

                binding.rbMine.id -> {
                    // Visitors are not moved to the mine page: the check is undone, the previous
                    // button is re-checked, and a login dialog is shown.
                    if (isVisitor) {
                        binding.rbMine.isChecked = false
                        lastClickRadioButton?.isChecked = true
                        CommonAction.showLoginDialog(this)
                    } else {
                        binding.vpMain.setCurrentItem(fragments.size - 1, false) // 动态计算索引
                    }
                    currIndex = 4
                    title = "我的"
                }
            }
            // The analytics event is sent for every checked change, including the visitor branch
            // that does not switch pages.
            val newParam = HashMap<String, Any>()
            newParam["sydbr_title"] = title
            newParam["sydbr_index"] = currIndex
            MobclickAgent.onEventObject(this, "cm_sydbr", newParam)
        }
        // The rest of the view setup runs in this coroutine, after the pager and listener exist.
        lifecycleScope.launch {
            initViewsCoroutine(this@MainActivity)
        }
    }


    /**
     * 配置第一次加载以及更新配置后的回调
     */
    fun setConfigData(data: BaseModel<ConfigData>?) {
        // Only the exact string "1" switches the whole window to the gray theme; nothing here
        // switches it back.
        if (data?.data?.app_index_ash == "1") GrayManager.setColorThemeMode(window.decorView) // 添加灰色主题
        // Only the first serve_clause entry is kept; an empty list leaves statementData unchanged.
        data?.data?.serve_clause?.let { if (it.isNotEmpty()) statementData = it[0] }
        //设置学习日志配置
        data?.data?.study_config?.let { setStudyLogConfig(it) }
        //更新敏感词汇
        val sensitiveWordLastUpTime = mmkv.decodeString("sensitive_word_last_update_time")
        // The stored timestamp and the server timestamp are compared as strings. Equal values with
        // both word sets cached mean no refetch.
        val serverLastUpdateTime = data?.data?.sensitives_modify_time
        var list = mmkv.decodeStringSet("sensitive_list")
        var listName = mmkv.decodeStringSet("sensitive_name_list")
        // Example: stored "t1", server "t1", both sets cached, so both word filters start from the
        // cache. If the server sends "t2", the words are fetched again.
        if (sensitiveWordLastUpTime == serverLastUpdateTime && list != null && listName != null) {
            SensitiveWordsUtil.init(list)
            SensitiveNameWordsUtil.init(listName)
        } else {
            // The new timestamp is stored at once, before the word list has arrived. A later
            // config with the same time therefore takes the cache branch, provided both sets are
            // in storage.
            viewModel.getSensitiveWord(emptyMap())
            mmkv.encode("sensitive_word_last_update_time", serverLastUpdateTime)
        }

        // Falls back to NetConstant.defaultH5 when the server sends no domain or no data.
        val cmH5Url = data?.data?.h5Domain ?: NetConstant.defaultH5 //ｈ5地址
        mmkv.encode("cha_mi_url_h5", cmH5Url)
        val showCommitTime =
            data?.data?.live_config?.score_comment_time ?: "600" //直播星级评价时间
        mmkv.encode("show_comment_times", showCommitTime)

        //社区举报数据
        data?.data?.social_config?.report_type?.let { data -> CommonAction.cacheReportData(data) }
        //添加限制帖子数量
        data?.data?.social_config?.post_card_restrictions?.let { data ->
            communityMmkv.encode("community_add_limit", data.number)
        }

        // Clamps heart_config to at least 5: a value of 3 stores 5, and a value of 30 stores 30.
        data?.data?.apply {
            val homeHeartTime: Int = if (heart_config <= 5) {
                5
            } else {
                heart_config
            }
            mmkv.encode("home_heart_time", homeHeartTime)
        }

        val isShowTree = data?.data?.sapling_activity == 1
        mineMmkv.encode("is_show_tree_h5", isShowTree)

        val deliveryAddressConfig = data?.data?.delivery_config
        mineMmkv.encode("delivery_address_config", deliveryAddressConfig)

        // 是否启用社区功能
        isOpenS = data?.data?.is_open_social == 1

        // The rest of the config is applied only once the activity is resumed, so a config answer
        // that arrives in the background waits.
        lifecycleScope.launchWhenResumed {
            applyConfigOnResume(this@MainActivity, data)
        }

    }


    /**
     * 新版本回调
     * 强制更新时隐藏取消按钮并显示更新遮罩
     * @param data NewVersionData
     */
    fun setNewVersion(data: NewVersionData) {
        //判断版本强制更新的版本号
        if (!data.file.full_path.endsWith(".apk")) { // 文件链接不是apk
            return
        }
        // Two early exits: the file link must end in ".apk", and the server version_code must be
        // higher than the installed one. For example, installed 120 and offered 120 shows nothing.
        val newVersionCode = data.version_code
        if (BaseApplication.versionCode >= newVersionCode) {
            return
        }
        // The dialog is built only once. A later call re-shows the dialog from the first call,
        // with that call's text and download link.
        if (updateAppDialog == null) {
            updateAppDialog = CommonCenterDialog(this, data.version_log)
            updateAppDialog?.let { dialog ->
                dialog.setDialogTitle("发现新版本V" + data.version)
                dialog.setGravity(Gravity.CENTER_VERTICAL)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                // On a forced update the cancel button is hidden and the full-screen overlay
                // viewNeedUpdateApp is shown; it stays visible, and onClick only shows a toast for
                // it.
                if (data.force_push == "1") {
                    dialog.hideLeftBtn()
                    binding.viewNeedUpdateApp.visibility = View.VISIBLE
                    dialog.setRightBtn("立即更新")
                } else {
                    dialog.setLeftBtn("取消")
                    dialog.setRightBtn("更新")
                }
                // Closing the optional update goes straight on to the phone-binding check.
                dialog.setLeftBtnClick {
                    dialog.dismiss() // 手动调用 dismiss 方法
                    checkBindPhone()
                }
                // The download is started and the dialog closed; the download-complete broadcast
                // later reaches DownloadManagerReceiver.
                dialog.setRightBtnClick {
                    AppDownloadUtils.downloadApk(this, data.file.full_path)
                    dialog.dismiss() // 手动调用 dismiss 方法
                }
            }
        }
        // The dialog is not cancelable by touch or back, so only its buttons close it.
        updateAppDialog?.let { dialog ->
            dialog.show()
        }
    }


    //广告数据处理
    fun saveAdData(adList: List<AdItemData>) {
        // The splash ad is reset to an empty AdItemData first, so an ad list without a type 3
        // entry leaves no old splash ad behind.
        mmkv.encode("splash_ad", AdItemData()) // 每次使用广告时，先把历史清空
        // When several ads share type 1 or type 3, the last one in the list wins, because each one
        // overwrites the earlier value.
        for (i in adList.indices) {
            when (adList[i].adv_type) {

                // Only stored here; nothing in this method shows the popup.
                1 -> adDialogData = adList[i]

                2 -> homeFragment.showHomeFloatAd(adList[i])
                //启动页广告
                3 -> mmkv.encode("splash_ad", adList[i])
                //固定位广告
                4 -> {
                    // Position keys other than these three are ignored; slots 1 and 2 go to the
                    // home page and slot 3 to the study page.
                    when (adList[i].position_key) {
                        "AppIndexCenter" -> homeFragment.showFixationAd(1, adList[i])
                        "AppIndexBottom" -> homeFragment.showFixationAd(2, adList[i])
                        "AppStudyBottom" -> homeStudyFragment.showFixationAd(3, adList[i])
                    }
                }

            }
        }
    }


    /**
     * 初始化隐私声明引导
     */
    fun initPersonalInfoGuide(data: StatementData) {
        // The content view is cast to TextView, so this dialog's content view must be a TextView.
        CommonCenterDialog(this, "", 0.8f, 0.5f).apply {
            val htmlText = CommonAction.getHtmlText(
                this@MainActivity,
                dialogContentView as TextView,
                data.content
            )
            setHtmlContent(html = htmlText)
            setDialogTitle(data.title)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setGravity(Gravity.START)
            setRightBtn("同意")
            // Agreeing runs the phone-binding check, reports the statement id to the server, and
            // then closes the dialog.
            setRightBtnClick {
                checkBindPhone()
                viewModel.getStatementUpdateDetails(mapOf("id" to data.id))
                dismiss()
            }
            setLeftBtn("暂不使用")
            // Declining closes this activity, and the dialog is neither cancelable nor closed by
            // an outside touch, so there is no other way past it.
            setLeftBtnClick {
                finish()
            }
            if (!this.isShowing) this.show()
        }
    }

    /**
     * Returns true when the user has no phone number; a null user info counts as no phone.
     */
    fun checkBindPhone(): Boolean {
        val phone = CommonAction.getUserInfo()?.tel
        // The dialog is created only when the phone is missing; when a phone exists, an open
        // dialog is dismissed instead.
        if (phone.isNullOrEmpty()) {
            if (bindPhoneDialog == null) {
                bindPhoneDialog = CommonCenterDialog(
                    this,
                    "为保障您的账号安全，建议您绑定手机号"
                )
                bindPhoneDialog?.let {
                    it.setDialogTitle("去绑定")
                    it.setRightBtnClick { bindPhoneLauncher.launch(Intent(this@MainActivity, ChangePhoneConfirmActivity::class.java)) }
                }
            }
        } else if (bindPhoneDialog != null && bindPhoneDialog!!.isShowing)
            bindPhoneDialog?.dismiss()
        // Shows the dialog only when the phone is missing and it is not already open, so repeated
        // calls never stack it.
        bindPhoneDialog?.let { if (!it.isShowing && phone.isNullOrEmpty()) it.show() }
        // Both the launcher callback and the dialog buttons call this method again, so it can be
        // run many times without side effects piling up.
        return phone.isNullOrEmpty()
    }


    fun showAdDialog(data: AdItemData) {
        //获取是否勾选过不再显示
        val oldId = mmkv.decodeLong("is_no_more_show_ad_id", 0)
        // Ads with an empty link are skipped. An ad whose id matches the stored "don't show again"
        // id, which defaults to 0, is skipped too.
        if (data.link.isEmpty()) return
        if (data.id == oldId) return
        // The dismiss listener is attached only when the dialog is first built, so it captures the
        // data passed on that first call.
        if (adDialog == null) {
            adDialog = CommonCenterViewDialog(this, 1f, 1f)
            adDialog?.let { dialog ->
                dialog.setContent(adViewBinding.root)
                // On dismiss, if the "don't show again" toggle is selected, this ad's id is saved
                // so the check above skips it next time.
                dialog.setOnDismissListener {
                    //如果勾选了不再显示本次广告，将id记录到存储里
                    if (adViewBinding.tvNoMoreTips.isSelected)
                        mmkv.encode("is_no_more_show_ad_id", data.id)
                }
            }
        }
        // The image and all three click handlers are re-bound on every call, so they always refer
        // to the current ad.
        GlideUtils.load(this, data.img, adViewBinding.ivAdImg)
        adViewBinding.ivAdImg.setOnClickListener {
            adDialog?.dismiss()
            CommonAction.pushToPage(
                this,
                MsgSystemItemData(data.id, data.link, data.title),
                "首页弹窗广告"
            )
        }
        // Tapping the text flips its selected state; that state is read only when the dialog is
        // dismissed.
        adViewBinding.tvNoMoreTips.setOnClickListener {
            adViewBinding.tvNoMoreTips.isSelected = !adViewBinding.tvNoMoreTips.isSelected
        }
        adViewBinding.ivClose.setOnClickListener {
            adDialog?.dismiss()
        }
        adDialog?.show()
    }


    //获取从推送通知或者外部跳转传递的参数
    private fun getIntentData() {
        //添加跳转到指定的tab标签
        tabIndex = intent?.getIntExtra("main_tab_index", -1) ?: -1
        // Posting to the pager delays the switch until the view has been laid out; changeTab then
        // waits again for the resumed state.
        if (tabIndex >= 0) binding.vpMain.post { changeTab(tabIndex) }
        //推送通知进入APP
        intent?.let { CommonAction.thirdJumpApp(this, it) }
    }


    /**
     * 允许在这里提交失败的上报的数据
     */
    private fun submitStudyLogCacheData() {
        // Each cached log is sent again and its key is removed right away; the removal does not
        // wait for the send to finish.
        val cacheInfo: StudyLogInfo? = mmkv.decodeParcelable<StudyLogInfo>("study_log_cache", StudyLogInfo::class.java)
        cacheInfo?.let {
            CommonAction.recordStudyLog(this, it)
            mmkv.remove("study_log_cache")
        }
        //研究生
        val gsCacheInfo = mmkv.decodeParcelable("gs_study_log_cache", GSStudyLogItem::class.java)
        gsCacheInfo?.let {
            GSCommonAction.recordGSStudyLog(this, it)
            mmkv.remove("gs_study_log_cache")
        }
        // Every item in the cached list is resubmitted one by one.
        val gsCacheListInfo = GSCommonAction.gsStudyLogCacheList
        Log.d("重启APP", "研究生日志本地缓存${gsCacheListInfo?.list?.size}")
        gsCacheListInfo?.list?.let{ list ->
            if (list.isNotEmpty()) {
                for (item in list) {
                    GSCommonAction.recordGSStudyLog(this, item)
                }
            }
        }
    }

    /**
     * Any exception while collecting device data is caught and only printed, so no data is sent
     * when collection fails.
     */
    suspend fun submitDeviceInfo() {
        try {
            var memoryInfo = DeviceInfoUtils.getMemoryInfo(this@MainActivity)

            var stat = StatFs(Environment.getDataDirectory().path)
            // Total and free bytes are block count times block size for the data partition.
            var totalStorage = stat.blockCountLong * stat.blockSizeLong
            var availableStorage = stat.availableBlocksLong * stat.blockSizeLong

            // Sizes use decimal units: 8,000,000,000 bytes becomes "8.0 GB". The ABI reported is
            // the first one in SUPPORTED_ABIS.
            val info = mapOf(
                "version" to "2.8.6",
                //手机基础信息
                "brand" to Build.BRAND,
                "model" to Build.MODEL,
                "device" to Build.DEVICE,
                "manufacturer " to Build.MANUFACTURER,
                //系统基础信息
                "device_system" to "Android ${Build.VERSION.RELEASE}",
                "cpu" to DeviceInfoUtils.getCpuInfo(),
                "cpu_arch" to Build.SUPPORTED_ABIS[0],
                "hardware" to Build.HARDWARE,
                "region" to DeviceInfoUtils.getApproximateLocation(),
                //内存和储存
                "total_memory" to "%.1f GB".format(memoryInfo.totalMem/1000.0/1000.0/1000.0),
                "avail_memory" to "%.1f GB".format(memoryInfo.availMem/1000.0/1000.0/1000.0),
                "total_storage" to "%.1f GB".format(totalStorage/1000.0/1000.0/1000.0),
                "avail_storage" to "%.1f GB".format(availableStorage/1000.0/1000.0/1000.0),
            )
            // The map is turned into one JSON string and sent under the single key "data".
            viewModel.submitDeviceInfo(mapOf("data" to Gson().toJson(info)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The banner shows only when notifications are off and the user has not closed it.
     * isCloseByUser lives on this instance, so the banner can come back after the activity is
     * recreated.
     */
    override fun onResume() {
        super.onResume()
        //清空角标数量
        JPushInterface.setBadgeNumber(this, 0)
        /**
         * 检测应用是否开启通知
         */
        if (
            !NotifyManagerUtils.isNotifyEnabled(this@MainActivity) && !isCloseByUser
        ) {
            binding.rllNotification.visibility = View.VISIBLE
        } else {
            binding.rllNotification.visibility = View.GONE
        }
    }

    /**
     * Deferred with launchWhenResumed, so a tab change asked for from the background happens on
     * return.
     */
    private fun changeTab(tabIndex: Int) {
        lifecycleScope.launchWhenResumed { changeTabTask(tabIndex, this@MainActivity) }
    }


    /**
     * 设置学习日志配置
     * @param studyLogList List<ConfigStudyLogData>
     */
    private fun setStudyLogConfig(studyLogList: List<ConfigStudyLogData>) {
        // For each entry, min, max and stop are stored under keys made from the type number, such
        // as "2min", "2max" and "2stop" for type 2. Types not listed, such as 4, are ignored, and
        // a repeated type overwrites the earlier one.
        for (i in studyLogList.indices) {
            when (studyLogList[i].type) {
                0 -> {
                    mmkv.encode("0min", studyLogList[i].min)
                    mmkv.encode("0max", studyLogList[i].max)
                    mmkv.encode("0stop", studyLogList[i].stop)
                }
                1 -> {
                    mmkv.encode("1min", studyLogList[i].min)
                    mmkv.encode("1max", studyLogList[i].max)
                    mmkv.encode("1stop", studyLogList[i].stop)
                }
                2 -> {
                    mmkv.encode("2min", studyLogList[i].min)
                    mmkv.encode("2max", studyLogList[i].max)
                    mmkv.encode("2stop", studyLogList[i].stop)
                }
                3 -> {
                    mmkv.encode("3min", studyLogList[i].min)
                    mmkv.encode("3max", studyLogList[i].max)
                    mmkv.encode("3stop", studyLogList[i].stop)
                }
                5 -> {
                    mmkv.encode("5min", studyLogList[i].min)
                    mmkv.encode("5max", studyLogList[i].max)
                    mmkv.encode("5stop", studyLogList[i].stop)
                }
                6 -> {
                    mmkv.encode("6min", studyLogList[i].min)
                    mmkv.encode("6max", studyLogList[i].max)
                    mmkv.encode("6stop", studyLogList[i].stop)
                }
                7 -> {
                    mmkv.encode("7min", studyLogList[i].min)
                    mmkv.encode("7max", studyLogList[i].max)
                    mmkv.encode("7stop", studyLogList[i].stop)
                }
                8 -> {
                    mmkv.encode("8min", studyLogList[i].min)
                    mmkv.encode("8max", studyLogList[i].max)
                    mmkv.encode("8stop", studyLogList[i].stop)
                }
                9 -> {
                    mmkv.encode("9min", studyLogList[i].min)
                    mmkv.encode("9max", studyLogList[i].max)
                    mmkv.encode("9stop", studyLogList[i].stop)
                }
                10 -> {
                    mmkv.encode("10min", studyLogList[i].min)
                    mmkv.encode("10max", studyLogList[i].max)
                    mmkv.encode("10stop", studyLogList[i].stop)
                }
                11 -> {
                    mmkv.encode("11min", studyLogList[i].min)
                    mmkv.encode("11max", studyLogList[i].max)
                    mmkv.encode("11stop", studyLogList[i].stop)
                }
                12 -> {
                    mmkv.encode("12min", studyLogList[i].min)
                    mmkv.encode("12max", studyLogList[i].max)
                    mmkv.encode("12stop", studyLogList[i].stop)
                }
                13 -> {
                    mmkv.encode("13min", studyLogList[i].min)
                    mmkv.encode("13max", studyLogList[i].max)
                    mmkv.encode("13stop", studyLogList[i].stop)
                }
            }
        }
    }


    /**
     * 注册更新app的广播
     */
    private fun registerAppUpdate() {
        // Called once from initData and unregistered in onDestroy.
        downloadManagerReceiver = DownloadManagerReceiver()
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Adds a category to the filter, and the filter only matches intents that carry every
        // category it lists.
        intentFilter.addCategory("com.raltanor.raltanor.DOWNLOAD_PERMISSION")
         // From Android 13, receivers registered at runtime need an explicit export flag. It is
         // exported here so the system download service can deliver the completion broadcast.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(
                downloadManagerReceiver,
                intentFilter,
                DOWNLOAD_COMPLETE_SENDER_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            this.registerReceiver(
                downloadManagerReceiver,
                intentFilter,
                DOWNLOAD_COMPLETE_SENDER_PERMISSION,
                null
            )
        }
    }


    /**
     * Returns the shared fragment instances from the list rather than creating new ones, so they
     * must already exist when the pager asks.
     */
    inner class MainPagerAdapter : FragmentStateAdapter(this@MainActivity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): BaseFragment<*, *> {
            return fragments[position]
        }

    }


    /**
     * Inner class, so it holds a reference to this activity, which is why it must be unregistered
     * in onDestroy.
     */
    inner class DownloadManagerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                // -1 when the intent carries no id. This local value hides the companion's
                // downloadApkId.
                val downloadApkId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1
                )
                // The id and the original intent are handed to the download query together with a
                // callback built for this activity.
                DownloadFileUtils.getDownloadProgress(
                    this@MainActivity,
                    downloadApkId,
                    downloadProgressCallback(this@MainActivity, downloadApkId, intent)
                )
            }
        }
    }

    /**
     * isCreate is reset so other screens see that the main screen is gone; the receiver is
     * unregistered and an open update dialog is closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        isCreate = false
        // This runs on every destroy, which requires registerAppUpdate to have run first in
        // initData.
        unregisterReceiver(downloadManagerReceiver) // 注销广播接收器
        updateAppDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss() // 关闭弹窗
            }
        }
    }

    /**
     * 监控返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed, so the default back handling never runs from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms close the activity; a press at 5000 ms after one at 4000
            // ms finishes, while one at 7000 ms only shows the toast again.
            if (System.currentTimeMillis() - isExit > 2000) {
                toast(this, "再按一次退出")
                isExit = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onClick(v: View) {
        // Returns early whenever isInvalidClick reports true for the view.
        if (v.isInvalidClick())
            return
        // This overlay is shown only on a forced update, so tapping it just repeats the reason the
        // screen is blocked.
        if (v == binding.viewNeedUpdateApp) {
            toast(this, "当前版本过低,请先安装新版本")
        } else if (v == binding.tvOpenNotification) {
            //前往开启通知
            NotifyManagerUtils.openNotificationSettingsForApp(this)
        } else if (v == binding.ivNotificationTipsClose) {
            // Closing the banner lasts for this instance only; onResume checks the flag before
            // showing the banner again.
            isCloseByUser = true
            binding.rllNotification.visibility = View.GONE
        }
    }


    /**
     * Gives the base class the ViewModel type, which backs the viewModel used throughout this
     * class.
     */
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

}
