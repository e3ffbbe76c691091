/*
 * Shows one community user's profile header and that user's paged post list, and lets the viewer
 * follow or unfollow them. initData reads the target id from the intent, requests the profile and
 * the first page, and attaches observers. When the signed-in user's id equals the target id, the
 * own-list request and observer are used and the follow button stays hidden. A follow tap restyles
 * the button at once; the success of the view model call then flips userData.regard_status and
 * posts a community_change_success event, which this page also observes to adjust the fan count
 * and redraw through setUserData. The observers and the request builders share userData, page and
 * userInfo.
 */
package com.raltanor.raltanor.community.common

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.community.fragment.CommunityListFragment
import com.raltanor.raltanor.databinding.ActivityPersonaInfoBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.libs_base.net.CommunityListData
import com.raltanor.libs_base.net.CommunityUserData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

/**
 * 个人页面
 */
class PersonaInfoActivity : BaseActivity<CommunityViewModel, ActivityPersonaInfoBinding>(),
    View.OnClickListener {
    /**
     * Target user's id from the intent extra "id". It stays 0 when the extra is absent, and it is
     * compared with userInfo.id to choose between the own-profile and other-profile paths.
     */
    private var userId: Long = 0//用户id
    /**
     * Latest profile from the server. It is null until the first success, and the follow observers
     * change its regard_status and fans_total in place before setUserData redraws from it.
     */
    private var userData: CommunityUserData? = null
    /**
     * Created on first use, so initView's fragment replace and the list observers in initData
     * share one instance. It receives each loaded page through setData and each failure through
     * setDataError.
     */
    private val listFragment by lazy {
        CommunityListFragment.newInstance(this.hashCode() + 3)
    }
    /**
     * Page number of the last list request. It is reset to 1 on refresh, incremented before a
     * load-more, and stepped back when a load-more fails.
     */
    private var page = 1
    /**
     * Signed-in user, read once when the activity object is built. Its id decides own-profile
     * handling in initData, setUserData and getCommunityList, and it is sent as user_id in follow
     * requests.
     */
    private val userInfo = CommonAction.getUserInfo()
    /**
     * Built on the first tap of a followed button and reused afterwards, with fresh content set
     * each time it is shown.
     */
    private lateinit var cancelFollowDialog: CommonBottomDialog
    /**
     * Only reported in the analytics event; it is empty when the extra is missing.
     */
    private var communityId: String = ""

    override fun getViewBinding(): ActivityPersonaInfoBinding {
        return ActivityPersonaInfoBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }

    override fun initData() {
        userId = this.intent?.getLongExtra("id", 0) ?: 0
        communityId = this.intent?.getStringExtra("community_id") ?: ""
        // Profile request keyed by the target id; the observer below stores the result in userData
        // and renders it.
        viewModel.getUserCommunityData(mapOf("friend_user_id" to this.userId))
        // First page request. Which endpoint it uses depends on whether the target is the
        // signed-in user.
        getCommunityList(false)
        viewModel.communityUserDataLiveData.observe(this, object :
            IStateObserver<CommunityUserData>(this, false) {
            override fun onSuccess(data: BaseModel<CommunityUserData>?) {
                // A success without data leaves userData and the header unchanged, and no
                // analytics event is sent.
                data?.data?.let {
                    this@PersonaInfoActivity.userData = it
                    setUserData()
                    val map = HashMap<String, Any>()
                    map["qrxqy_name"] = this@PersonaInfoActivity.userData?.user_name ?: ""
                    map["qrxqy_communityId"] = communityId
                    map["qrxqy_userId"] = userId
                    MobclickAgent.onEventObject(
                        this@PersonaInfoActivity,
                        "cm_grxqy", map
                    )
                }
            }
        })
        // Same own-profile test as getCommunityList, so the observer attached here matches the
        // LiveData that getCommunityList will fill.
        if (userInfo?.id != null && this.userId == userInfo?.id) {
            viewModel.myCommunityListLiveData.observe(this, object :
                IStateObserver<CommunityListData>(this, false) {
                override fun onSuccess(data: BaseModel<CommunityListData>?) {
                    data?.data?.let {
                        listFragment.setData(it)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Rolls back the increment of a failed load-more so the next load-more asks
                    // for the same page again. For example, if page 3 fails, page returns to 2 and
                    // the next onLoadMore requests 3. A failed refresh leaves page at 1.
                    if (page > 1) page--
                    listFragment.setDataError()
                }
            })
        } else {
            viewModel.userCommunityListLiveData.observe(this, object :
                IStateObserver<CommunityListData>(this, false) {
                override fun onSuccess(data: BaseModel<CommunityListData>?) {
                    data?.data?.let {
                        listFragment.setData(it)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (page > 1) page--
                    listFragment.setDataError()
                }
            })
        }
        viewModel.editFollowUserLiveData.observe(this, object :
            IStateObserver<Any>(this, false) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                // The stored status changes only after the server accepts the request. 0 becomes
                // 1, and any other value takes the else branch and becomes 0; with a null userData
                // the safe-call assignment changes nothing.
                if (userData != null && userData?.regard_status == 0) {
                    userData?.regard_status = 1
                } else {
                    userData?.regard_status = 0
                }
                // Broadcasts the new status for this user with isChangeFollow set. The observer
                // below in this same activity receives it too and applies the fan count change. Of
                // the constructor arguments, that observer reads only user_id, regard_status and
                // isChangeFollow.
                LiveEventBus.get<CommunityItemData>("community_change_success")
                    .post(
                        CommunityItemData(
                            this@PersonaInfoActivity.userId,
                            "", 1, "", null, null, 0L, 0L, 0L, "", "", "", 0,
                            userData?.regard_status!!,
                            0,
                            isChangeFollow = true
                        )
                    )

            }

            // onClick already restyled the button before the request. Redrawing from the unchanged
            // userData puts the button back to the last confirmed state.
            override fun onError(e: Throwable?) {
                super.onError(e)
                setUserData()
            }
        })
        LiveEventBus
            .get<CommunityItemData>("community_change_success")
            .observe(this, {
                if (it.isChangeFollow == true && it.user_id == userId) {
                    // This page also receives its own event from above, so the fan count changes
                    // here and nowhere else. Unfollow (0) subtracts one, follow adds one; for
                    // example 12 fans become 13 after a follow. Only a follow change for this
                    // page's user is applied.
                    userData?.regard_status = it.regard_status
                    if (userData?.regard_status == 0) {
                        userData?.fans_total = userData?.fans_total!! - 1
                    } else {
                        userData?.fans_total = userData?.fans_total!! + 1
                    }
                    setUserData()
                }
            })

    }

    override fun initView() {
        // Places the lazily created list fragment into flContent, so the setData and setDataError
        // calls from the observers reach a fragment that is on screen.
        CommonAction.replaceFragment(this, listFragment, binding.flContent.id)
        binding.toolbar.toolbar.setBackgroundColor(this.getColor(R.color.transparent))
        setTop(binding.toolbar, "")
        binding.rtvPersonalFollow.setOnClickListener(this)
        binding.ivHeadImg.setOnClickListener(this)
        listFragment.setIsShowFlowView(false)
        // Pull-to-refresh restarts from page 1, and load-more asks for the next page; both go
        // through getCommunityList.
        listFragment.setActionListener(object : CommunityListFragment.OnActionListener {
            override fun onFresh() {
                getCommunityList(false)
            }

            override fun onLoadMore() {
                getCommunityList(true)
            }
        })
    }

    /**
     * Redraws the whole header from userData. It runs after a profile load, after a follow error
     * and after a follow event, and a null userData falls through to the defaults below.
     */
    private fun setUserData() {
        // The avatar is loaded for a 48dp square and the frame for a 68dp square, both converted
        // to pixels with DensityUtil.
        GlideUtils.load(
            this, userData?.head_sculpture,
            binding.ivHeadImg,
            viewWidth = this.let {
                DensityUtil.dp2px(
                    it,
                    48
                )
            },
            viewHeight = this.let {
                DensityUtil.dp2px(
                    it,
                    48
                )
            })
        GlideUtils.load(
            this,
            userData?.avatar_frame, binding.ivHeadImgFrame,
            viewWidth = this.let {
                DensityUtil.dp2px(
                    it,
                    68
                )
            },
            viewHeight = this.let {
                DensityUtil.dp2px(
                    it,
                    68
                )
            })
        binding.tvName.text = userData?.user_name

        // The fallback intro text is shown only when autograph equals the empty string; any other
        // value is shown as it is.
        if (userData?.autograph != "") {
            binding.tvIntroduction.text = userData?.autograph
        } else {
            binding.tvIntroduction.text = "未设置个人简介哦~"
        }

        binding.rllPersonalSexBg.visibility = View.VISIBLE
        // Only a loaded userData with sex 0 gets the boy background and an unselected icon. Every
        // other value, and a null userData, gets the girl background with the icon selected.
        if (userData != null && userData?.sex == 0) {
            binding.ivPersonalSexImg.isSelected = false
            binding.rllPersonalSexBg.delegate.backgroundColor =
                this.getColor(R.color.community_boy_sign_bg)
        } else {
            binding.rllPersonalSexBg.delegate.backgroundColor =
                this.getColor(R.color.community_girl_sign_bg)
            binding.ivPersonalSexImg.isSelected = true
        }
        // Counts are formatted by CommonAction.covertNum, and 0 is used when userData or the field
        // is null.
        binding.tvFansTotal.text = CommonAction.covertNum(userData?.fans_total ?: 0)
        binding.tvFollowTotal.text = CommonAction.covertNum(userData?.involved_total ?: 0)

        // The follow button is hidden for user_type 4 and on the signed-in user's own page.
        // INVISIBLE keeps the button's layout space.
        if (userData?.user_type == 4) {
            binding.rtvPersonalFollow.visibility = View.INVISIBLE
        } else {
            if (userInfo?.id != null && userId == userInfo?.id) {
                binding.rtvPersonalFollow.visibility = View.INVISIBLE
            } else {
                binding.rtvPersonalFollow.visibility = View.VISIBLE
                // Only a loaded userData with status 0 shows the follow style: primary background,
                // bold text and the add icon. Any other status, or a null userData, shows the
                // followed style with normal text.
                if (userData != null && userData?.regard_status == 0) {
                    binding.rtvPersonalFollow.delegate.backgroundColor =
                        this.getColor(R.color.colorPrimary)
                    binding.rtvPersonalFollow.text = "关注"
                    binding.rtvPersonalFollow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    val drawable = ContextCompat.getDrawable(this, R.mipmap.community_add_follow)
                    // setCompoundDrawables draws the drawable with its current bounds, so they are
                    // set to the drawable's minimum size first. Without this step a freshly loaded
                    // drawable has empty bounds and shows nothing.
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    binding.rtvPersonalFollow.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                    binding.rtvPersonalFollow.setTextColor(this.getColor(R.color.textColorPrimary))
                    binding.rtvPersonalFollow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    binding.rtvPersonalFollow.delegate.backgroundColor =
                        this.getColor(R.color.community_un_follow_bg)
                    binding.rtvPersonalFollow.text = "关注".let {
                        "已关注"
                    }
                    val drawable = ContextCompat.getDrawable(this, R.mipmap.community_followed)
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    binding.rtvPersonalFollow.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                    binding.rtvPersonalFollow.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                    binding.rtvPersonalFollow.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rtvPersonalFollow.setTextColor(this.getColor(R.color.subTextColorPrimary))
                }
            }
        }
    }

    /**
     * Sets page and then calls the own-list or user-list request with 10 items per page. The
     * result comes back through the matching observer attached in initData. For example, a refresh
     * followed by three load-mores requests pages 1, 2, 3 and 4.
     */
    private fun getCommunityList(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        if (userInfo?.id != null && this.userId == userInfo?.id) {
            viewModel.getMyCommunityList(
                mapOf(
                    "page" to page,
                    "page_size" to 10
                )
            )
        } else {
            viewModel.getUserCommunityList(
                mapOf(
                    "friend_user_id" to userId,
                    "page" to page,
                    "page_size" to 10
                )
            )
        }
    }

    /**
     * Reads regard_status before any success has toggled it, so the type matches the action.
     * Status 0 sends type 1, which is onClick's follow branch; any other status, or no data, sends
     * type 2, which is the unfollow dialog.
     */
    private fun editFollowStatus() {
        viewModel.editFollowUser(
            mapOf(
                "user_id" to userInfo?.id,
                "b_user_id" to this.userId,
                "type" to (if (userData != null && userData?.regard_status == 0) 1 else 2).toLong()
            )
        )
    }

    /**
     * Button styling changes right away, before the server replies. userData itself changes only
     * in the editFollowUser success observer, and an error redraws the button from it.
     */
    override fun onClick(v: View) {
        // Returns at once when isInvalidClick reports true for this view.
        if (v.isInvalidClick()) return
        if (v == binding.ivHeadImg) {//预览头像
            CommonAction.toPreViewActivity(
                this, userData?.head_sculpture,
                view = binding.ivHeadImg
            )
        } else if (v == binding.rtvPersonalFollow) {
            //关注
            if (this.userData != null && this.userData?.regard_status == 0) {
                editFollowStatus()
                binding.rtvPersonalFollow.delegate.backgroundColor =
                    this.getColor(R.color.community_un_follow_bg)
                binding.rtvPersonalFollow.text = "关注".let {
                    "已关注"
                }
                binding.rtvPersonalFollow.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                val drawable = ContextCompat.getDrawable(this, R.mipmap.community_followed)
                drawable?.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                binding.rtvPersonalFollow.setCompoundDrawables(
                    drawable,
                    null,
                    null,
                    null
                )
                binding.rtvPersonalFollow.setCompoundDrawables(
                    drawable,
                    null,
                    null,
                    null
                )
                binding.rtvPersonalFollow.setTextColor(this.getColor(R.color.subTextColorPrimary))
            } else {//点击已关注
                if (!this::cancelFollowDialog.isInitialized) {
                    cancelFollowDialog = CommonBottomDialog(this)
                }
                // A new binding is inflated on each tap and set as the dialog's content, so the
                // listeners are attached to fresh views every time; the reused dialog only hosts
                // them.
                val mDialogBinding = ChooseImgDialogBinding.inflate(layoutInflater)
                mDialogBinding.tvOneItem.text = "取消关注"
                // Only the first item is used, as the unfollow action in red; the second item is
                // hidden.
                mDialogBinding.tvSecondItem.visibility = View.GONE
                mDialogBinding.tvOneItem.setTextColor(this.getColor(R.color.common_red_bg))
                // Sends the unfollow request, which is type 2 because the status is not 0 here. It
                // then restyles the button to the follow look and closes the dialog.
                mDialogBinding.tvOneItem.setOnClickListener {
                    editFollowStatus()
                    binding.rtvPersonalFollow.delegate.backgroundColor =
                        this.getColor(R.color.colorPrimary)
                    binding.rtvPersonalFollow.text = "关注"
                    binding.rtvPersonalFollow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    val drawable =
                        ContextCompat.getDrawable(this, R.mipmap.community_add_follow)
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    binding.rtvPersonalFollow.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                    binding.rtvPersonalFollow.setTextColor(this.getColor(R.color.textColorPrimary))
                    cancelFollowDialog.dismiss()
                }

                mDialogBinding.tvSecondItem.setOnClickListener {
                    cancelFollowDialog.dismiss()
                }
                mDialogBinding.tvCancel.setOnClickListener {
                    cancelFollowDialog.dismiss()
                }
                cancelFollowDialog.setContent(mDialogBinding.root)
                cancelFollowDialog.show()
            }
        }
    }
}
