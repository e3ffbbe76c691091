/*
 * Shows an IM contact's profile page and, for some viewer/contact pairs, the shared groups, the
 * friend remark and the chat-pin switch. initData reads the target id and calls initUserInfo,
 * which fetches the IM profile and hands it to setUserInfo. setUserInfo fills the views, parses
 * the "Major" custom field into tag rows, and may start getCommunalGroup and getIMUserStatus.
 * getCommunalGroup's result arrives through the LiveData observer registered in initData. The
 * remark popup and the pin switch write back to the IM SDK, and the isByUser flag keeps a
 * programmatic revert of the switch from triggering another pin request.
 */
package com.raltanor.raltanor.common.im

import android.view.Gravity
import android.view.View
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityImuserInfoBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.databinding.ItemImUserTagBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.IMUserAddGroupList
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.toast
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard

class IMUserInfoActivity : BaseActivity<CommonViewModel, ActivityImuserInfoBinding>() {
    /**
     * Target IM user id, taken from the intent extra "id"; an empty value closes the page before
     * any request is made.
     */
    var imUserId: String = ""
    /**
     * Stays null until initUserInfo succeeds; the send-message button and the remark popup read
     * its userID, so before that they pass null.
     */
    private var imUserInfo: V2TIMUserFullInfo? = null
    /**
     * Read once when the activity is constructed; its user_type, together with the target's role,
     * decides which sections setUserInfo shows.
     */
    private val myUserInfo: UserInfo? = CommonAction.getUserInfo()
    /**
     * True unless chatTop is reverting the switch after a failed pin; the switch listener checks
     * it to tell user taps from code changes.
     */
    private var isByUser = true


    override fun getViewBinding(): ActivityImuserInfoBinding {
        return ActivityImuserInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        imUserId = intent?.getStringExtra("id") ?: ""
        // A missing extra also becomes "" through the elvis operator, so both cases end here.
        if (imUserId == "") {
            toast(this, "获取资料失败")
            finish()
            return
        }
        initUserInfo()
        viewModel.iMUserAddGroupLiveData.observe(this, object :
            IStateObserver<IMUserAddGroupList>(this, false) {
            override fun onSuccess(data: BaseModel<IMUserAddGroupList>?) {
                super.onSuccess(data)
                // A null body or null group_ids gives an empty list, so no group matches and the
                // row stays hidden.
                val im_group_ids = data?.data?.group_ids ?: mutableListOf()
                V2TIMManager.getGroupManager()
                    .getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
                        override fun onSuccess(v2TIMGroupInfos: List<V2TIMGroupInfo>) {
                            var groupNameStr = ""
                            // Compares every joined group with every returned id and appends
                            // matching names, each followed by a comma. For example, joined groups
                            // A and B with ids [B] give "B,", which reloadStr then processes with
                            // "," as the separator.
                            v2TIMGroupInfos.forEachIndexed { index, v2TIMGroupInfo ->
                                for (i in im_group_ids.indices) {
                                    if (v2TIMGroupInfos[index]?.groupID == im_group_ids[i]) {
                                        groupNameStr += "${v2TIMGroupInfos[index]?.groupName},"
                                    }
                                }
                            }
                            // An empty string means no overlap, so the group row keeps the
                            // visibility set in the layout.
                            if (groupNameStr != "") {
                                binding.llUserAddGroup.visibility = View.VISIBLE
                                binding.tvGroupName.text = CommonAction.reloadStr(groupNameStr, ",")
                            }
                        }

                        override fun onError(code: Int, desc: String) {
                            toast(this@IMUserInfoActivity, "获取已加入群失败$desc")
                        }

                    })
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "详细资料")
        binding.toolbar.toolbar.setBackgroundColor(getColor(R.color.btnBgPrimary))
        binding.tvImSendMsg.setOnClickListener {
            TUIUtils.startChat(imUserInfo?.userID, imUserInfo?.nickName, V2TIMConversation.V2TIM_C2C)
        }
        binding.llRemark.setOnClickListener {
            showSetRemake()
        }
        // Runs for user taps and for code that sets isChecked; a pin request is sent only while
        // isByUser is true.
        binding.btnSwitchTop.setOnCheckedChangeListener { button, isChecked ->
            if (isByUser) {
                chatTop(isChecked)
            }
            isByUser = true
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    // 获取用户信息
    private fun initUserInfo() {
        // Asks for exactly one profile, so only list[0] is used.
        V2TIMManager.getInstance().getUsersInfo(arrayListOf(imUserId),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(list: List<V2TIMUserFullInfo>?) {
                    if (!list.isNullOrEmpty()) {
                        var majorInfoStr = ""
                        // customInfo maps keys to byte arrays; only "Major" is decoded as UTF-8,
                        // and majorInfoStr stays "" when the key is absent.
                        list[0].customInfo.forEach {
                            when (it.key) {
                                "Major" -> {
                                    majorInfoStr = it.value.toString(Charsets.UTF_8)
                                }
                            }
                        }
                        setUserInfo(list[0], majorInfoStr)
                    } else {
                        toast(this@IMUserInfoActivity, "获取用户资料失败,请稍后再试")
                        finish()
                    }
                }

                // A failed lookup ends the page, the same as an empty result.
                override fun onError(code: Int, desc: String?) {
                    toast(this@IMUserInfoActivity, "获取用户资料失败,请稍后再试")
                    finish()
                }
            })
    }
    // 更新信息
    private fun setUserInfo(data: V2TIMUserFullInfo, majorInfo: String) {
        imUserInfo = data
        // Gender 2 selects the girl icon, colour and default avatar; every other value, including
        // unset, selects the boy resources.
        val defImg: Int = if (data.gender == 2) {
            binding.ivMineSex.setImageResource(R.mipmap.girl_sign)
            binding.rllMineSex.delegate.backgroundColor = getColor(R.color.community_girl_sign_bg)
            R.mipmap.head_img_girl_bg
        } else {
            binding.ivMineSex.setImageResource(R.mipmap.boy_sign)
            binding.rllMineSex.delegate.backgroundColor = getColor(R.color.community_boy_sign_bg)
            R.mipmap.head_img_boys_bg
        }
        // Only a null URL skips Glide; any non-null string is loaded, with defImg as its fallback.
        if (data.faceUrl == null) {
            binding.ivImHeadImg.setImageResource(defImg)
        } else {
            GlideUtils.load(this, data.faceUrl, binding.ivImHeadImg, null, defImg,
            viewWidth = DensityUtil.dp2px(this, 54), viewHeight = DensityUtil.dp2px(this, 54))
        }
        binding.tvImUserName.text = data.nickName
        binding.tvImIntroduction.text = data.selfSignature ?: "暂无个人简介~"

        // Remark, pin and shared-group sections load only for this one pairing of user_type and
        // role.
        if (myUserInfo?.user_type == 3 && data.role == 2) {
            getCommunalGroup()
            // 获取好友属性
            getIMUserStatus()
        }

        if (data.role == 2) {
            try {
                // Expects a JSON array of string arrays. Any other shape throws from the cast or
                // from asJsonArray/asString and lands in the catch, which hides the tag area.
                val jsonArray = JsonParser.parseString(majorInfo) as JsonArray
                val majorInfoArray = Array(jsonArray.size()) { arrayOf<String>() }
                for (i in 0 until jsonArray.size()) {
                    val innerJsonArray: JsonArray = jsonArray[i].asJsonArray
                    val innerArray = Array(innerJsonArray.size()) { "" }
                    for (j in 0 until innerJsonArray.size()) {
                        innerArray[j] = innerJsonArray[j].asString
                    }
                    majorInfoArray[i] = innerArray
                }
                // An empty outer array leaves the tag area as the layout set it.
                if (majorInfoArray.isNotEmpty()) {
                    binding.llStudentInfoTag.visibility = View.VISIBLE
                    setUserMajorTag(majorInfoArray)
                }
            } catch (e: Exception) {
                binding.llStudentInfoTag.visibility = View.GONE
                e.printStackTrace()
            }
        }
        // The send button is shown for two pairings, user_type 3 viewing role 2 and user_type 2
        // viewing role 3, and hidden for all others.
        if ((myUserInfo?.user_type == 3 && data.role == 2) || (myUserInfo?.user_type == 2 && data.role == 3)) {
            binding.tvImSendMsg.visibility = View.VISIBLE
        } else {
            binding.tvImSendMsg.visibility = View.GONE
        }
    }

    // 设置tag
    private fun setUserMajorTag(majorInfoArray: Array<Array<String>>) {
        // Empty rows are skipped; every other row reads indices 0 to 5, and index 6 only when the
        // row has exactly seven entries.
        majorInfoArray.forEach {
            if (it.isNotEmpty()) {
                val tag = ItemImUserTagBinding.inflate(layoutInflater)
                tag.tvImTagMajor.text = "${it[0]} / ${it[1]} / ${it[2]}"
                // For example, ["a","b","c","d","e","f","g"] gives "d / e / g". With six entries
                // ending in "f" it gives "d / e / f". If the chosen value is "", the second line
                // is just "d / e".
                val otherStr: String = if (it.size == 7 && it[6] != "") {
                    it[6]
                } else {
                    it[5]
                }
                val otherInfo = if (otherStr != "") "${it[3]} / ${it[4]} / $otherStr" else "${it[3]} / ${it[4]}"
                // contentEquals compares contents, so any row equal to the last row also gets its
                // divider hidden.
                if (majorInfoArray.last().contentEquals(it)) {
                    tag.viewLines.visibility = View.INVISIBLE
                }
                tag.tvImTagOtherInfo.text = otherInfo
                binding.llStudentInfoTag.addView(tag.root)
            }
        }
    }
    // 获取对方已加入的群
    private fun getCommunalGroup() {
            // Nothing is returned here; the response reaches the iMUserAddGroupLiveData observer
            // registered in initData.
            viewModel.getIMUserAddGroup(mapOf("im_account" to imUserId))
    }
    // 获取好友属性
    private fun getIMUserStatus() {
        // Both rows are shown before the friend and conversation data arrive, so they first show
        // layout defaults.
        binding.llRemark.visibility = View.VISIBLE
        binding.llTopChat.visibility = View.VISIBLE
        val users = mutableListOf<String>()
        users.add(imUserId)
        V2TIMManager.getFriendshipManager().getFriendsInfo(users, object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
            override fun onSuccess(v2TIMFriendInfoResults: List<V2TIMFriendInfoResult>) {
                // For relation 0, the remark is taken by scanning the whole friend list for a
                // matching userID; any other relation reads friendInfo directly.
                if (v2TIMFriendInfoResults[0].relation == 0) {
                    V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo?>>{
                        override fun onSuccess(p0: List<V2TIMFriendInfo?>?) {
                            if (!p0.isNullOrEmpty()) {
                                for (i in p0.indices) {
                                    if (imUserId == p0[i]!!.userID) {
                                        binding.tvRemarkContent.text = p0[i]!!.friendRemark
                                        break
                                    }
                                }
                            }

                        }

                        override fun onError(p0: Int, p1: String?) {
                        }

                    })
                } else {
                    binding.tvRemarkContent.text = v2TIMFriendInfoResults[0].friendInfo.friendRemark
                }
            }

            override fun onError(code: Int, desc: String) {
            }

        })

        // The conversation id is "c2c_" plus the user id; chatTop builds the same id.
        V2TIMManager.getConversationManager().getConversation("c2c_$imUserId", object : V2TIMValueCallback<V2TIMConversation?>{
            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                // Setting isChecked here fires the switch listener while isByUser is true.
                binding.btnSwitchTop.isChecked = v2TIMConversation?.isPinned ?: false
            }

            override fun onError(code: Int, desc: String) {
            }

        })
    }

    // 设置备注
    private fun showSetRemake() {
        val inputCard = PopupInputCard(this)
        // Pre-fills the popup with the remark currently shown, capped at 96 characters by
        // setMaxLimit.
        inputCard.setContent(binding.tvRemarkContent.text.toString())
        inputCard.setTitle("备注")
        inputCard.setMaxLimit(96)
        inputCard.setOnPositive {
            val v2TIMFriendInfo = V2TIMFriendInfo()
            v2TIMFriendInfo.userID = imUserInfo?.userID
            v2TIMFriendInfo.friendRemark = it
            V2TIMManager.getFriendshipManager().setFriendInfo(v2TIMFriendInfo, object : V2TIMCallback {
                override fun onSuccess() {
                    // The label changes only after the SDK confirms, so a failed update leaves the
                    // old remark on screen.
                    binding.tvRemarkContent.text = it
                }

                override fun onError(code: Int, desc: String) {
                    toast(this@IMUserInfoActivity, "设置失败$desc")
                }

            })
        }
        inputCard.show(binding.tvRemarkContent, Gravity.BOTTOM);
    }

    // 设置会话置顶
    private fun chatTop(isTop : Boolean) {
        V2TIMManager.getConversationManager().pinConversation("c2c_$imUserId", isTop, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String) {
                toast(this@IMUserInfoActivity, "置顶失败$desc")
                // The flag is cleared before the switch is flipped back, so the listener skips
                // chatTop for that change and then sets isByUser to true again.
                isByUser = false
                binding.btnSwitchTop.isChecked = !isTop
            }

        })
    }
}
