/*
 * Drives the profile page: initData fills views from cached user info and cached follow and fans
 * counts, then observes four MineViewModel LiveData streams. onResume and pull-to-refresh both
 * call reFreshData, which requests user info, read states and community counts; replies land in
 * setViewData and setMyBaseData, which also store fresh data in the cache. setViewData opens a
 * change-password dialog while is_update_password is 1, and either dialog button sends
 * setChangePswRead, whose reply goes to ChangePswTipReadObserver. Every view given this fragment
 * as click listener is routed through onClick to another screen.
 */
package com.raltanor.raltanor.mine

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.common.component.mine.MineComponent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.collect.MyCollectActivity
import com.raltanor.raltanor.community.mine.MineFansActivity
import com.raltanor.raltanor.community.mine.MineFollowActivity
import com.raltanor.raltanor.databinding.FragmentMineNewBinding
import com.raltanor.raltanor.login.ChangePasswordActivity
import com.raltanor.raltanor.mine.about.AboutUsActivity
import com.raltanor.raltanor.mine.accountMange.AccountMangeActivity
import com.raltanor.raltanor.mine.commonProblem.CommonProblemActivity
import com.raltanor.raltanor.mine.editInfo.EditMyInfoActivity
import com.raltanor.raltanor.mine.feedback.FeedbackCenterActivity
import com.raltanor.raltanor.mine.localFile.LocalFileActivity
import com.raltanor.raltanor.mine.localFile.LocalVideoActivity
import com.raltanor.raltanor.mine.location.MyLocationActivity
import com.raltanor.raltanor.mine.message.MessageNotificationActivity
import com.raltanor.raltanor.mine.order.MyOrderActivity
import com.raltanor.raltanor.mine.order.coupons.MyCouponsActivity
import com.raltanor.libs_base.R
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.constant.NetConstant
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.IsReadData
import com.raltanor.libs_base.net.MyFollowAndFansData
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mineMmkv
import com.raltanor.libs_base.utils.mmkv

/**
 * Also serves as the single click listener for the page's views; the ViewModel and binding types
 * come from the BaseFragment generics.
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineNewBinding>(),
    View.OnClickListener {
    companion object {
        fun newInstance() = MineFragment()
    }

    /**
     * Built lazily by showChangePasswordDialog and kept, so repeated prompts show the same dialog
     * instance instead of building a new one.
     */
    private var changePasswordDialog: CommonCenterDialog? = null

    override fun getViewBinding() = FragmentMineNewBinding.inflate(layoutInflater)

    /**
     * Cached data is painted first so the page is filled before any request sent by reFreshData in
     * onResume gets a reply.
     */
    override fun initData() {
        getCacheData()
        viewModel.userInfoLiveData.observe(this, object : IStateObserver<UserInfo>(baseActivity, false) {
            override fun onSuccess(data: BaseModel<UserInfo>?) {
                super.onSuccess(data)
                // Only non-null data updates the views and cache and finishes the refresh header;
                // a reply without data leaves all three untouched.
                data?.data?.let {
                    setViewData(it)
                    CommonAction.saveUserInfo(it)
                    if (binding.srlMine.isRefreshing) {
                        binding.srlMine.finishRefresh()
                    }
                }
            }

            // A failed request still closes the pull-to-refresh header, passing false as its
            // result flag.
            override fun onError(e: Throwable?) {
                super.onError(e)
                if (binding.srlMine.isRefreshing) {
                    binding.srlMine.finishRefresh(false)
                }
            }
        })

        viewModel.dataIsReadLiveData.observe(this, object : IStateObserver<IsReadData>(baseActivity, false) {
            override fun onSuccess(data: BaseModel<IsReadData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // Read flags use 0 for unread: the feedback dot shows if either correction or
                    // feedback is 0, e.g. correction_isRead 1 and feedback_isRead 0 gives VISIBLE;
                    // INVISIBLE keeps the dot's layout space.
                    if (it.correction_isRead == 0 || it.feedback_isRead == 0) {
                        binding.rtvFeedbackDot.visibility = View.VISIBLE
                    } else {
                        binding.rtvFeedbackDot.visibility = View.INVISIBLE
                    }

                    // The message dot depends on message_isRead alone.
                    if (it.message_isRead == 0) {
                        binding.rtvMessageDot.visibility = View.VISIBLE
                    } else {
                        binding.rtvMessageDot.visibility = View.INVISIBLE
                    }
                }
            }
        })

        viewModel.myBaseDataLiveData.observe(this, object : IStateObserver<MyFollowAndFansData>(baseActivity, false) {
            override fun onSuccess(data: BaseModel<MyFollowAndFansData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // true marks the data as coming from the network, so setMyBaseData writes it
                    // to the cache.
                    setMyBaseData(it, true)
                }
            }
        })

        // Replies to setChangePswRead go to this observer, which clears the cached password flag.
        viewModel.changePswTipReadListLiveData.observe(this, ChangePswTipReadObserver(baseActivity))
    }

    override fun initView() {
        // Hidden parts differ: the notification icon and follow row become INVISIBLE and keep
        // their space, while the collect row becomes GONE and collapses.
        if (MainActivity.isOpenS()) {
            binding.ivMsgNotification.visibility = View.VISIBLE
            binding.llMineCollect.visibility = View.VISIBLE
            binding.llMineFollowData.visibility = View.VISIBLE
        } else {
            binding.ivMsgNotification.visibility = View.INVISIBLE
            binding.llMineCollect.visibility = View.GONE
            binding.llMineFollowData.visibility = View.INVISIBLE
        }

        setViewPaddingTop()

        // Every listener here is this fragment, so adding a clickable view needs both a
        // registration here and a branch in onClick.
        binding.flHeadImg.setOnClickListener(this)
        binding.tvMineUserName.setOnClickListener(this)
        binding.tvMineAutograph.setOnClickListener(this)
        binding.ivUserLv.setOnClickListener(this)
        binding.ivLvQuestionMark.setOnClickListener(this)
        binding.rlIntegral.setOnClickListener(this)
        binding.llMyOrder.setOnClickListener(this)
        binding.llLocalVideo.setOnClickListener(this)
        binding.llLocalFile.setOnClickListener(this)
        binding.llMyCoupons.setOnClickListener(this)
        binding.rtvMineMoment.setOnClickListener(this)
        binding.rtvMineFollow.setOnClickListener(this)
        binding.rtvMineFans.setOnClickListener(this)
        binding.llMineCollect.setOnClickListener(this)
        binding.llAccountMange.setOnClickListener(this)
        binding.ivMsgNotification.setOnClickListener(this)
        binding.llMyLocation.setOnClickListener(this)
        binding.flFeedback.setOnClickListener(this)
        binding.llQuestions.setOnClickListener(this)
        binding.llAboutUs.setOnClickListener(this)
        binding.rlShareFriends.setOnClickListener(this)
        binding.rlFollowWechat.setOnClickListener(this)
        binding.rtvMineTree.setOnClickListener(this)

        val srlMine = binding.srlMine
        srlMine.setRefreshHeader(binding.chMine)
        // Pull-to-refresh reuses the same fetch as onResume; the header is closed by the user-info
        // observer's success or error path.
        srlMine.setOnRefreshListener {
            reFreshData()
        }

        // launchWhenResumed waits until the fragment is resumed, and post delays the work to a
        // later turn of the main thread, which is why isResumed is checked again inside.
        lifecycleScope.launchWhenResumed {
            binding.rlIntegral.post {
                val data = mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)
                // The guide is built only when cached guide data exists and its B1 is non-null.
                val component = if (data != null && data.B1 != null) {
                    MineComponent(baseActivity, binding, data.B1!!)
                } else {
                    null
                }
                // The guide starts at most once per initView, and only if the fragment is still
                // resumed when the posted block runs.
                if (isResumed && null != component) {
                    component.start()
                }
            }
        }
    }

    /**
     * Top padding is 30dp in multi-window mode and status bar height plus 30dp otherwise, e.g. a
     * 72px status bar with 30dp at 90px gives 162px.
     */
    private fun setViewPaddingTop() {
        // isInMultiWindowMode exists only from API 24, and && skips that call on older devices,
        // which always take the status-bar branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && baseActivity.isInMultiWindowMode) {
            // 分屏模式下不计入状态栏高度
            binding.llMineTopView.setPadding(0, DensityUtil.dp2px(baseActivity, 30), 0, 0)
        } else {
            binding.llMineTopView.setPadding(0, StatusBarUtils.getStatusBarHeight(baseActivity) +
                    DensityUtil.dp2px(baseActivity, 30), 0, 0)
        }
    }

    /**
     * The multi-window check is read only when setViewPaddingTop runs, so it is repeated on each
     * configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        setViewPaddingTop()
    }

    /**
     * The three requests are sent independently with no parameters; their replies arrive through
     * the observers set in initData.
     */
    private fun reFreshData() {
        viewModel.getUserInfo(emptyMap())
        viewModel.getDataIsRead(emptyMap())
        viewModel.getMyBaseData(emptyMap())
        // The tree entry is visible only when the stored is_show_tree_h5 flag reads true; it is
        // re-read on every refresh.
        if (mineMmkv.decodeBool("is_show_tree_h5")) {
            binding.rtvMineTree.visibility = View.VISIBLE
        } else {
            binding.rtvMineTree.visibility = View.GONE
        }
    }

    private fun getCacheData() {
        // With no cached user info nothing is painted and the header keeps its layout defaults.
        CommonAction.getUserInfo()?.let {
            setViewData(it)
        }
        // Cached community data is passed with false so it is not written straight back to the
        // cache.
        mineMmkv.decodeParcelable("my_community_data", MyFollowAndFansData::class.java)?.let {
            setMyBaseData(it, false)
        }
    }

    /**
     * Counts go through CommonAction.covertNum before display; a status of 1 shows the matching
     * dot, any other value hides it with GONE.
     */
    private fun setMyBaseData(data: MyFollowAndFansData, isFromNet: Boolean) {
        // Only network data is stored, so loading from cache does not rewrite the entry.
        if (isFromNet) {
            mineMmkv.encode("my_community_data", data)
        }
        binding.tvMyMoment.text = CommonAction.covertNum(data.card_total)
        binding.tvMyFollow.text = CommonAction.covertNum(data.involved_total)
        binding.tvMyFans.text = CommonAction.covertNum(data.fans_total)

        if (data.involved_status == 1) {
            binding.rtvDotMyFollow.visibility = View.VISIBLE
        } else {
            binding.rtvDotMyFollow.visibility = View.GONE
        }

        if (data.fans_status == 1) {
            binding.rtvDotMyFans.visibility = View.VISIBLE
        } else {
            binding.rtvDotMyFans.visibility = View.GONE
        }
    }

    private fun setViewData(data: UserInfo) {
        // Visitors get no header update and no password prompt; the method returns before touching
        // any view.
        if (mmkv.decodeBool("is_visitor", false)) {
            return
        }
        // Runs for cached and fresh data alike, so the prompt can appear on load and again after
        // each refresh while the flag stays 1.
        if (data.is_update_password == 1) {
            showChangePasswordDialog()
        }

        // sex "1" selects the girl sign, colour and default head image; any other value keeps the
        // boy defaults.
        var defaultHeadColor = R.mipmap.head_img_boys_bg
        if (data.sex == "1") {
            binding.ivMineSex.setImageResource(R.mipmap.girl_sign)
            binding.rllMineSex.delegate.setBackgroundColor(baseActivity.getColor(R.color.community_girl_sign_bg))
            defaultHeadColor = R.mipmap.head_img_girl_bg
        } else {
            binding.ivMineSex.setImageResource(R.mipmap.boy_sign)
            binding.rllMineSex.delegate.setBackgroundColor(baseActivity.getColor(R.color.community_boy_sign_bg))
        }
        // The default image is used for a null portrait and as Glide placeholder and error image,
        // so a failed load still shows the sex-matched default; an empty string still goes to the
        // load branch.
        if (null == data.portrait) {
            binding.civHeadImg.setImageResource(defaultHeadColor)
        } else {
            GlideUtils.load(baseActivity, data.portrait!!, binding.civHeadImg, placeholder = defaultHeadColor, error = defaultHeadColor,
                width = DensityUtil.dp2px(baseActivity, 55), height = DensityUtil.dp2px(baseActivity, 55))
        }

        // 头像框
        if (data.avatar_frame != null && data.avatar_frame != "") {
            // With no frame URL the frame view is not cleared and keeps any image it already
            // shows.
            GlideUtils.load(baseActivity, data.avatar_frame!!, binding.ivHeadImgFrame,
                width = DensityUtil.dp2px(baseActivity, 76), height = DensityUtil.dp2px(baseActivity, 76))
        }

        // INVISIBLE keeps the name's space so the layout does not shift when the nickname is
        // empty.
        if (data.nickname != null && data.nickname != "") {
            binding.tvMineUserName.visibility = View.VISIBLE
            binding.tvMineUserName.text = data.nickname
        } else {
            binding.tvMineUserName.text = ""
            binding.tvMineUserName.visibility = View.INVISIBLE
        }
        binding.tvUserAccount.text = "账号ID: ${data.account}"
        // Only an empty string triggers the placeholder text; a null autograph is assigned as is.
        binding.tvMineAutograph.text = if (data.autograph == "") "未设置个人简介哦～" else data.autograph
        // 设置积分
        binding.tvTotalIntegral.text = "当前可用积分：${data.integral_value}"
        // 设置等级
        val lv = when (data.user_level - 1) {
            // user_level is reduced by one before matching, so level 1 picks this first entry and
            // level 11 the last numbered one; any level below 1 or above 11 reaches else, which
            // loads this same image.
            0 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%2010%403x%20%281%29.png"
            1 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%403x%20%281%29.png"
            2 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%403x.png"
            3 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%202%403x.png"
            4 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%203%403x.png"
            5 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%204%403x.png"
            6 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%205%403x.png"
            7 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%206%403x.png"
            8 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%207%403x.png"
            9 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%208%403x.png"
            10 -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%209%403x.png"
            else -> "https://cdn.example/%E7%BC%96%E7%BB%84%2012%E5%A4%87%E4%BB%BD%2010%403x%20%281%29.png"
        }
        // The chosen badge is loaded at 103 by 21 dp.
        GlideUtils.load(baseActivity, lv, binding.ivUserLv,
            width = DensityUtil.dp2px(baseActivity, 103), height = DensityUtil.dp2px(baseActivity, 21))
    }

    private fun showChangePasswordDialog() {
        // launchWhenResumed holds the show until the fragment is resumed, since setViewData can
        // run from cached data in initData before the fragment is visible.
        lifecycleScope.launchWhenResumed {
            if (null == changePasswordDialog) {
                changePasswordDialog = CommonCenterDialog(baseActivity,
                    "您的登录密码已经超过1年没有修改，为了您的账号安全，示例学堂建议您及时修改哦")
                changePasswordDialog!!.setDialogTitle("去修改")
                // Both buttons dismiss and report the tip as read; only this one also opens
                // ChangePasswordActivity.
                changePasswordDialog!!.setRightBtnClick {
                    changePasswordDialog!!.dismiss()
                    setChangePswRead()
                    startActivity(Intent(baseActivity, ChangePasswordActivity::class.java))
                }
                changePasswordDialog!!.setLeftBtnClick {
                    changePasswordDialog!!.dismiss()
                    setChangePswRead()
                }
            }
            changePasswordDialog!!.show()
        }
    }

    /**
     * The reply is handled by ChangePswTipReadObserver, registered in initData on
     * changePswTipReadListLiveData.
     */
    private fun setChangePswRead() {
        viewModel.setChangePswRead(emptyMap())
    }

    /**
     * Each return to the page refetches user info, read states and counts and re-reads the tree
     * flag.
     */
    override fun onResume() {
        super.onResume()
        reFreshData()
    }

    /**
     * Null views and clicks rejected by isInvalidClick are dropped; when matches against the
     * binding views, so one branch can serve several views.
     */
    override fun onClick(v: View?) {
        v ?: return
        if (v.isInvalidClick()) return
        when (v) {
            binding.rtvMineTree -> {
                CommonAction.toWebView(baseActivity, NetConstant.INTENT_URL_FOREST)
            }
            binding.rlIntegral -> {
                CommonAction.toPointsMall(baseActivity, "我的")
            }
            binding.llLocalVideo -> {
                startActivity(Intent(baseActivity, LocalVideoActivity::class.java))
            }
            binding.llLocalFile -> {
                startActivity(Intent(baseActivity, LocalFileActivity::class.java))
            }
            binding.llMyOrder -> {
                startActivity(Intent(baseActivity, MyOrderActivity::class.java))
            }
            binding.llMyCoupons -> {
                val intent = Intent(baseActivity, MyCouponsActivity::class.java)
                // false is passed as is_choose_coupons to MyCouponsActivity.
                intent.putExtra("is_choose_coupons", false)
                startActivity(intent)
            }
            binding.ivUserLv, binding.ivLvQuestionMark -> {
                CommonAction.toWebView(baseActivity, NetConstant.INTENT_URL_LV_DESC)
            }
            binding.flHeadImg, binding.tvMineUserName, binding.tvMineAutograph -> {
                startActivity(Intent(baseActivity, EditMyInfoActivity::class.java))
            }
            binding.rtvMineMoment -> {
                CommonAction.toPersonalInfo(baseActivity)
            }
            binding.rtvMineFollow -> {
                startActivity(Intent(baseActivity, MineFollowActivity::class.java))
            }
            binding.rtvMineFans -> {
                startActivity(Intent(baseActivity, MineFansActivity::class.java))
            }
            binding.ivMsgNotification -> {
                startActivity(Intent(baseActivity, MessageNotificationActivity::class.java))
            }
            binding.llMineCollect -> {
                startActivity(Intent(baseActivity, MyCollectActivity::class.java))
            }
            binding.llAccountMange -> {
                startActivity(Intent(baseActivity, AccountMangeActivity::class.java))
            }
            binding.llMyLocation -> {
                startActivity(Intent(baseActivity, MyLocationActivity::class.java))
            }
            binding.llQuestions -> {
                startActivity(Intent(baseActivity, CommonProblemActivity::class.java))
            }
            binding.flFeedback -> {
                startActivity(Intent(baseActivity, FeedbackCenterActivity::class.java))
            }
            binding.llAboutUs -> {
                startActivity(Intent(baseActivity, AboutUsActivity::class.java))
            }
            binding.rlShareFriends -> {
                CommonAction.toWebView(baseActivity, NetConstant.INTENT_URL_SHARE_APP)
            }
            binding.rlFollowWechat -> {
                CommonAction.toWebView(baseActivity, NetConstant.INTENT_URL_FOLLOW_WECHAT)
            }
        }
    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

}
