package com.raltanor.raltanor.mine.message

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityMessageDetailsBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MsgSystemItemData

/**
 * One message, by the extra "id": title, time and HTML content. Loading the details also marks the
 * message read on the server.
 */
class MessageDetailsActivity : BaseActivity<MineViewModel, ActivityMessageDetailsBinding>() {

    override fun getViewBinding() = ActivityMessageDetailsBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initData() {
        viewModel.msgDetailsLiveData.observe(this, object : IStateObserver<MsgSystemItemData>(this) {
            override fun onSuccess(data: BaseModel<MsgSystemItemData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    binding.tvMessageTitle.text = it.title
                    binding.tvMessageTime.text = it.start_time
                    binding.tvMessageContent.text = CommonAction.getHtmlText(
                        this@MessageDetailsActivity, binding.tvMessageContent, it.content ?: "")
                }
            }
        })
        // The id may come as a string (message lists) or as a number (pushes).
        val id = intent.getStringExtra("id") ?: intent.getLongExtra("id", 0L).toString()
        viewModel.getMessageDetails(id)
    }

    override fun initView() {
        setTop(binding.toolbar, "消息详情")
    }
}
