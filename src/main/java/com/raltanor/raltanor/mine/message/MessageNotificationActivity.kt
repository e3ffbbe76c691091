package com.raltanor.raltanor.mine.message

import android.content.Intent
import android.view.View
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityMessageNotificationBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MsgUnReadData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.views.RoundTextView

/**
 * Message centre from the Mine tab's bell: system notices, likes, and comments and replies, each
 * with its unread count. The counts are fetched again on every resume, so they fall after the
 * messages were read on the screens opened from here.
 */
class MessageNotificationActivity : BaseActivity<MineViewModel, ActivityMessageNotificationBinding>(),
    View.OnClickListener {

    override fun getViewBinding() = ActivityMessageNotificationBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initData() {
        viewModel.msgUnReadLiveData.observe(this, object : IStateObserver<MsgUnReadData>(this, false) {
            override fun onSuccess(data: BaseModel<MsgUnReadData>?) {
                super.onSuccess(data)
                showCount(binding.rtvSystemMsgUnReadCount, data?.data?.number ?: 0)
            }
        })
        viewModel.communityMsgUnReadLiveData.observe(this, object : IStateObserver<MsgUnReadData>(this, false) {
            override fun onSuccess(data: BaseModel<MsgUnReadData>?) {
                super.onSuccess(data)
                showCount(binding.rtvLikesUnRead, data?.data?.like_number ?: 0)
                showCount(binding.rtvCommentUnRead, data?.data?.comment_number ?: 0)
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "消息通知")
        binding.llMsgSystem.setOnClickListener(this)
        binding.llMsgLike.setOnClickListener(this)
        binding.llMsgCommentAndReply.setOnClickListener(this)
        // No screen lists collect messages, so that row stays hidden.
        binding.llMsgCollect.visibility = View.GONE
        binding.rtvCollectUnRead.visibility = View.GONE
        // Likes and comments come from the community, which the server may switch off.
        if (!MainActivity.isOpenS()) {
            binding.llMsgLike.visibility = View.GONE
            binding.llMsgCommentAndReply.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMsgUnReadCount(mapOf())
        if (MainActivity.isOpenS()) {
            viewModel.getCommunityMsgUnReadCount(mapOf())
        }
    }

    /** A count of 0 hides the badge; more than 99 shows "99+". */
    private fun showCount(view: RoundTextView, count: Int) {
        if (count > 0) {
            view.visibility = View.VISIBLE
            view.text = if (count > 99) "99+" else count.toString()
        } else {
            view.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        if (v.isInvalidClick()) return
        when (v) {
            binding.llMsgSystem -> startActivity(Intent(this, MsgSystemActivity::class.java))
            binding.llMsgLike -> startActivity(Intent(this, MsgLikesActivity::class.java))
            binding.llMsgCommentAndReply -> startActivity(Intent(this, MsgCommentAndReplyActivity::class.java))
        }
    }
}
