/*
 * Shows the users of a live session as a vertical list, one row per user with avatar, nickname and
 * an optional role badge. The lazily created inner adapter is attached to the RecyclerView in
 * initView, and setLiveUsers hands it the whole list. The adapter binds each row in convert, so it
 * must reset every view it may have changed for an earlier user, because rows are recycled.
 */
package com.raltanor.raltanor.live.liveDetails.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.FragmentLiveUsersBinding
import com.raltanor.raltanor.live.LiveViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemLiveChatUsersBinding
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.talkfun.sdk.module.User

class LiveUsersFragment :
    BaseFragment<LiveViewModel, FragmentLiveUsersBinding>() {
    /**
     * Lazy, so initView and setLiveUsers get the same adapter instance whichever of them runs
     * first.
     */
    private val chatAdapter: LiveChatUsersAdapter by lazy { LiveChatUsersAdapter() }

    companion object {
        fun newInstance(): LiveUsersFragment {
            return LiveUsersFragment()
        }
    }

    override fun getViewBinding(): FragmentLiveUsersBinding {
        return FragmentLiveUsersBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvLiveChatUsers.layoutManager = LinearLayoutManager(activity)
        binding.rvLiveChatUsers.itemAnimator = DefaultItemAnimator()
        binding.rvLiveChatUsers.adapter = chatAdapter
    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<LiveViewModel>? {
        return LiveViewModel::class.java
    }

    /**
     * Passes the caller's list straight to the adapter's setList, without filtering or sorting it.
     */
    fun setLiveUsers(list: List<User>) {
        chatAdapter.setList(list)
    }

    inner class LiveChatUsersAdapter(data: MutableList<User> = mutableListOf()) : CommonBaseAdapter<ItemLiveChatUsersBinding, User>(data) {
        override fun convert(binding: ItemLiveChatUsersBinding, item: User) {
            // A null avatar and an empty avatar both take the else branch. Clearing the drawable
            // there stops a recycled row from showing the previous user's picture.
            if (!(item.avatar == null || item.avatar == "")){
                // The image is requested at 20dp in each direction, turned into pixels with
                // DensityUtil so it fits the small round head view.
                GlideUtils.load(
                    activity,
                    item.avatar,
                    binding.civLiveChatHeadImg,
                    width = DensityUtil.dp2px(activity, 20),
                    height = DensityUtil.dp2px(activity, 20)
                )
            } else {
                binding.civLiveChatHeadImg.setImageDrawable(null)
            }
            binding.tvLiveChatUserName.text =item.nickname
            // The role string picks the badge: "spadmin" gets the teacher label and colours,
            // "admin" gets the assistant label and colours, and any other value, null included,
            // hides the badge.
            when(item.role){
                "spadmin" -> { //老师
                    binding.rtvLiveUsersUserType.visibility = View.VISIBLE
                    // Background and stroke are set through the round view's delegate. The text
                    // colour matches the stroke, so label and border share one colour.
                    binding.rtvLiveUsersUserType.delegate.backgroundColor = activity.getColor(R.color.live_chat_teacher_bg)
                    binding.rtvLiveUsersUserType.delegate.strokeColor = activity.getColor(R.color.community_authority)
                    binding.rtvLiveUsersUserType.setTextColor(activity.getColor(R.color.community_authority))
                    binding.rtvLiveUsersUserType.text = "老师"
                }
                "admin" ->{//助教
                    binding.rtvLiveUsersUserType.visibility = View.VISIBLE
                    binding.rtvLiveUsersUserType.delegate.backgroundColor = activity.getColor(R.color.live_chat_assistant_bg)
                    binding.rtvLiveUsersUserType.delegate.strokeColor = activity.getColor(R.color.live_chat_assistant)
                    binding.rtvLiveUsersUserType.setTextColor(activity.getColor(R.color.live_chat_assistant))
                    binding.rtvLiveUsersUserType.text = "助教"
                }
                else ->{
                    // Hiding the badge here is needed because a recycled row may still show a
                    // badge from a teacher or assistant bound earlier.
                    binding.rtvLiveUsersUserType.visibility = View.GONE
                }
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemLiveChatUsersBinding {
            return ItemLiveChatUsersBinding.inflate(inflater, parent, false)
        }

    }

}
