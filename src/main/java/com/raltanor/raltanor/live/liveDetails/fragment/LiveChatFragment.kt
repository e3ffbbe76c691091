/*
 * Shows the chat panel of a live session: a message list plus an input bar with an emoticon panel.
 * Outside callers fill the list through addNewMessage, addNewMessageList, setMessageData and
 * removeMessage. Typed text is sent through the HtSdk held in mHtSdk. The inner LiveChatMsgAdapter
 * draws each ChatEntity with an avatar, a role badge, an HH:mm time, and either an image or text
 * carrying emoticons, @mentions and URL spans. reset swaps the SDK and empties the list, and
 * isTaboo stops sendMessage before anything reaches the SDK.
 */
package com.raltanor.raltanor.live.liveDetails.fragment

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.FragmentLiveChatBinding
import com.raltanor.raltanor.live.LiveViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemLiveChatMsgBinding
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_live.emoticon.Emoticon
import com.raltanor.libs_live.emoticon.EmoticonUtil
import com.raltanor.libs_live.emoticon.OnExpressionListener
import com.raltanor.libs_live.style.RoundBackgroundColorSpan
import com.raltanor.libs_live.utils.HyperLinkUtil
import com.talkfun.sdk.HtSdk
import com.talkfun.sdk.event.Callback
import com.talkfun.sdk.module.ChatEntity
import com.talkfun.sdk.module.ChatReply
import java.text.SimpleDateFormat

class LiveChatFragment : BaseFragment<LiveViewModel, FragmentLiveChatBinding>() {


    /**
     * Created on first access, so the public list methods can use it even before initView sets it
     * as the RecyclerView adapter.
     */
    private val chatAdapter by lazy { LiveChatMsgAdapter() }

    companion object {
        fun newInstance() = LiveChatFragment()
    }

    /**
     * When true, sendMessage shows a toast and returns without calling the SDK or hiding the
     * keyboard; outside code changes it only through setTaboo.
     */
    var isTaboo = false
        private set

    fun setTaboo(taboo: Boolean) {
        isTaboo = taboo
    }

    override fun getViewBinding(): FragmentLiveChatBinding {
        return FragmentLiveChatBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvLiveChatMsg.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvLiveChatMsg.itemAnimator = DefaultItemAnimator()
        binding.rvLiveChatMsg.adapter = chatAdapter

        // The panel also closes after a successful send, so this toggle and the send callback both
        // control its visibility.
        binding.ivLiveChatEmoji.setOnClickListener {
            if (binding.layoutExpression.visibility == VISIBLE) {
                binding.layoutExpression.visibility = GONE
            } else {
                binding.layoutExpression.visibility = VISIBLE
            }
        }

        binding.rtvLiveChatSend.setOnClickListener {
            sendMessage()
        }

        // Reacts only to ACTION_UP, so one Enter press sends once instead of once for down and
        // once for up. Returning false lets the EditText still handle the key itself.
        binding.etLiveChatSendMsg.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                sendMessage()
            }
            return@setOnKeyListener false
        }

        binding.etLiveChatSendMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The send button shows only when the trimmed text is non-empty; for example, "  "
            // keeps it hidden.
            override fun afterTextChanged(s: Editable?) {
                if (binding.etLiveChatSendMsg.text.toString().trim() != "") {
                    binding.rtvLiveChatSend.visibility = VISIBLE
                } else {
                    binding.rtvLiveChatSend.visibility = GONE
                }
            }
        })

        binding.layoutExpression.setOnEmotionSelectedListener(object :
            OnExpressionListener {
            // The emoticon character is appended at the end of the text, not at the cursor. The
            // whole string is then rebuilt by EmoticonUtil so that codes render as mipmap images,
            // and the cursor moves to the end.
            override fun OnExpressionSelected(entity: Emoticon?) {
                if (entity == null) {
                    return
                }
                binding.etLiveChatSendMsg.requestFocus()
                val msg: String = binding.etLiveChatSendMsg.text.toString() + entity.character
                binding.etLiveChatSendMsg.setText(
                    EmoticonUtil.getEmoticonString(
                        requireActivity(),
                        msg,
                        "mipmap"
                    )
                )
                // The cursor position is the plain string's length, which assumes the rendered
                // text keeps that same length.
                binding.etLiveChatSendMsg.setSelection(msg.length)
            }

            override fun OnExpressionRemove() {
                val deleteView: String = binding.etLiveChatSendMsg.text.toString()
                if (!TextUtils.isEmpty(deleteView)) {
                    val end: Int = binding.etLiveChatSendMsg.selectionStart
                    // Remove the whole emoticon (or single character) before the cursor
                    val cs =
                        binding.etLiveChatSendMsg.text.delete(
                            end - EmoticonUtil.dealContent(
                                context!!,
                                deleteView,
                                end
                            ), end
                        )

                    // The text left after the deletion is rendered again so that the remaining
                    // emoticon codes keep their image spans; afterwards the cursor goes to the end
                    // of the text, not to where the deletion happened.
                    val content = EmoticonUtil.getEmoticonString(
                        requireActivity(),
                        cs.toString(), "mipmap"
                    )
                    binding.etLiveChatSendMsg.setText(content)
                    binding.etLiveChatSendMsg.setSelection(cs.toString().length)
                }
            }
        })
    }

    /**
     * Starts as the shared HtSdk.getInstance(); reset can replace it, and sendMessage always uses
     * the current value.
     */
    private var mHtSdk: HtSdk = HtSdk.getInstance()

    /**
     * notifyDataSetChanged is used because the whole list is dropped at once.
     */
    fun reset(mHtSdk: HtSdk) {
        this.mHtSdk = mHtSdk
        chatAdapter.data.clear()
        chatAdapter.notifyDataSetChanged()
    }

    /**
     * The data is appended at once, while the scroll to the last row waits in launchWhenResumed
     * until the fragment is resumed and its binding can be used.
     */
    fun addNewMessageList(data: List<ChatEntity>) {
        chatAdapter.addData(data)
        lifecycleScope.launchWhenResumed {
            if (chatAdapter.itemCount > 0) {
                binding.rvLiveChatMsg.smoothScrollToPosition(chatAdapter.itemCount - 1)
            }
        }
    }

    fun addNewMessage(data: ChatEntity) {
        chatAdapter.addData(data)
        lifecycleScope.launchWhenResumed {
            if (chatAdapter.itemCount > 0) {
                binding.rvLiveChatMsg.smoothScrollToPosition(chatAdapter.itemCount - 1)
            }
        }
    }

    /**
     * Replaces the whole list and, unlike the add methods, scrolls to the top row, position 0.
     */
    fun setMessageData(data: List<ChatEntity>) {
        chatAdapter.setList(data)
        lifecycleScope.launchWhenResumed {
            if (chatAdapter.itemCount > 0) {
                binding.rvLiveChatMsg.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Searches by uuid from the start and removes only the first match; an unknown id changes
     * nothing.
     */
    fun removeMessage(msgId: String) {
        for (i in 0 until chatAdapter.data.size) {
            if (chatAdapter.data[i].uuid == msgId) {
                chatAdapter.removeAt(i)
                break
            }
        }
    }

    /**
     * Deferred until the fragment is resumed, like the scrolling in the list methods.
     */
    fun hideSendMsgView() {
        lifecycleScope.launchWhenResumed {
            binding.llLiveChatSendMsgView.visibility = GONE
        }
    }

    // Unescapes the HTML entities the chat server sends for '&' and '\''
    private fun transfer(message: String?): String {
        return if (TextUtils.isEmpty(message)) {
            ""
        } else {
            // Only these two entities are handled; for example, "Tom &amp; Jerry" becomes "Tom &
            // Jerry".
            message?.replace("&amp;", "&")?.replace("&#039;", "'") ?: ""
        }
    }

    /**
     * Asks HyperLinkUtil for URL spans in #31A6FF and attaches a handler that opens the tapped url
     * through CommonAction.toWebView; empty text is skipped.
     */
    private fun setUrlLinkText(text: CharSequence) {
        if (!TextUtils.isEmpty(text.toString())) {
            val ss = HyperLinkUtil.transUrlSpan(text, Color.parseColor("#31A6FF"))
            HyperLinkUtil.setUrlClickListener(ss) { _, url: String? ->
                CommonAction.toWebView(
                    requireActivity(),
                    url!!
                )
            }
        }
    }

    /**
     * The taboo check comes first and the blank check second. Untrimmed text is sent as typed, and
     * blank text sends nothing but still hides the keyboard.
     */
    private fun sendMessage() {
        if (isTaboo) {
            toast("禁言状态无法发言")
            return
        }
        val text = binding.etLiveChatSendMsg.text
        if (text.trim().toString() != "") {
            mHtSdk.sendChatMessage(
                binding.etLiveChatSendMsg.text.toString(),
                object : Callback<ChatEntity?> {
                    // Hides the panel, appends the returned entity if there is one, and clears the
                    // input; the cleared text also fires afterTextChanged, which hides the send
                    // button.
                    override fun success(chatEntity: ChatEntity?) {
                        binding.layoutExpression.visibility = GONE
                        if (chatEntity != null) {
                            addNewMessage(chatEntity)
                        }
                        binding.etLiveChatSendMsg.setText("")
                        binding.etLiveChatSendMsg.clearFocus()
                    }

                    // Shows the SDK's error text, or a fixed fallback message when the error is
                    // null.
                    override fun failed(error: String?) {
                        when {
                            error != null -> {
                                toast(error)
                            }
                            else -> {
                                toast("消息发送失败,请稍后重试")
                            }
                        }
                    }
                }
            )
        }
        // The keyboard hides as soon as the request is issued, without waiting for the callback.
        binding.root.hideSoftInput(requireActivity())
    }


    /**
     * An inner class, so that convert can call the fragment's requireActivity, context and
     * transfer.
     */
    inner class LiveChatMsgAdapter(data: MutableList<ChatEntity> = mutableListOf()) :
        CommonBaseAdapter<ItemLiveChatMsgBinding, ChatEntity>(data) {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemLiveChatMsgBinding {
            return ItemLiveChatMsgBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemLiveChatMsgBinding, item: ChatEntity) {
            // Loads the avatar at 20dp square. A null or empty avatar clears the image so that a
            // recycled row does not keep the previous user's picture.
            if (item.avatar != null && item.avatar != "") {
                GlideUtils.load(
                    requireActivity(),
                    item.avatar,
                    binding.civLiveChatHeadImg,
                    width = DensityUtil.dp2px(requireActivity(), 20),
                    height = DensityUtil.dp2px(requireActivity(), 20)
                )
            } else {
                binding.civLiveChatHeadImg.setImageDrawable(null)
            }
            // "spadmin" and "admin" each get their own colours and label, and any other role hides
            // the badge; every branch sets visibility so that recycled rows stay correct.
            when (item.role) {
                "spadmin" -> {
                    binding.rtvLiveChatUserType.visibility = VISIBLE
                    binding.rtvLiveChatUserType.delegate
                        .setBackgroundColor(requireActivity().getColor(R.color.live_chat_teacher_bg))
                    binding.rtvLiveChatUserType.delegate
                        .setStrokeColor(requireActivity().getColor(R.color.community_authority))
                    binding.rtvLiveChatUserType.setTextColor(requireActivity().getColor(R.color.community_authority))
                    binding.rtvLiveChatUserType.text = "老师"
                }
                "admin" -> {
                    binding.rtvLiveChatUserType.visibility = VISIBLE
                    binding.rtvLiveChatUserType.delegate
                        .setBackgroundColor(requireActivity().getColor(R.color.live_chat_assistant_bg))
                    binding.rtvLiveChatUserType.delegate
                        .setStrokeColor(requireActivity().getColor(R.color.live_chat_assistant))
                    binding.rtvLiveChatUserType.setTextColor(requireActivity().getColor(R.color.live_chat_assistant))
                    binding.rtvLiveChatUserType.text = "助教"
                }
                else -> {
                    binding.rtvLiveChatUserType.visibility = GONE
                }
            }
            // item.time is taken as seconds and multiplied to milliseconds, then formatted in the
            // device time zone; for example, 90 becomes 90000 ms.
            binding.tvLiveChatTime.text = SimpleDateFormat("HH:mm").format((item.time.toLong()) * 1000)

            binding.tvLiveChatUserName.text = item.nickname

            // An image message hides the text view, and a text message hides the image view, so
            // only one content view is shown.
            if (item.imgUrl != null && item.imgUrl != "") {
                binding.rtvLiveChatContent.visibility = GONE
                binding.ivLiveChatContent.visibility = VISIBLE
                GlideUtils.load(requireActivity(), item.imgUrl, binding.ivLiveChatContent)
            } else {
                binding.rtvLiveChatContent.visibility = VISIBLE
                binding.ivLiveChatContent.visibility = GONE
                var msg = item.msg
                // Puts an "@nickname " prefix for each reply that has a nickname before the
                // message; for example, replies Ann and Bo with "hi" give "@Ann @Bo hi".
                if (item.chatReplyList != null && item.chatReplyList.isNotEmpty()) {
                    val replyList: StringBuilder = StringBuilder()
                    for (chatReply in item.chatReplyList) {
                        if (!TextUtils.isEmpty(chatReply.nickname)) {
                            replyList.append("@").append(chatReply.nickname).append(" ")
                        }
                    }
                    msg = replyList.toString() + msg
                }
                if (!TextUtils.isEmpty(msg)) {
                    val content =
                        EmoticonUtil.getEmoticonString(context, transfer(msg), "mipmap")
                    if (item.chatReplyList != null && item.chatReplyList.isNotEmpty()) {
                        // Highlight each "@nickname" mention; mentions of the current user get a rounded background
                        for (chatReply in item.chatReplyList) {
                            if (!TextUtils.isEmpty(chatReply.nickname)) {
                                // Starts one character before the first match of the nickname, on
                                // the '@'. A nickname that is missing (-1 gives -2) or found at 0
                                // (giving -1) is skipped. For Bo in "@Ann @Bo hi", indexOf is 6,
                                // the start is 5 and the end is 8, which covers "@Bo".
                                val startIndex: Int = msg.indexOf(chatReply.nickname) - 1
                                if (startIndex < 0) continue
                                val endIndex = chatReply.nickname.length + startIndex + 1
                                // A mention of the current user gets white text on a rounded
                                // colorPrimary background built with 4dp and 6dp values; other
                                // mentions get colorPrimary text only.
                                val colorId = if (chatReply.isMe) {
                                    ContextCompat.getColor(requireActivity(), R.color.white)
                                } else {
                                    ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
                                }
                                content.setSpan(
                                    ForegroundColorSpan(colorId),
                                    startIndex,
                                    endIndex,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                if (chatReply.isMe) {
                                    content.setSpan(
                                        RoundBackgroundColorSpan(
                                            ContextCompat.getColor(
                                                requireActivity(),
                                                R.color.colorPrimary,
                                            ),
                                            DensityUtil.dp2px(getContext(), 4),
                                            DensityUtil.dp2px(getContext(), 6),
                                        ),
                                        startIndex,
                                        endIndex,
                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                                    )
                                }
                            }
                        }
                    }
                    setUrlLinkText(content)
                    // LinkMovementMethod is needed for taps to reach the clickable URL spans.
                    binding.rtvLiveChatContent.movementMethod = LinkMovementMethod.getInstance()
                    binding.rtvLiveChatContent.setText(content)
                } else {
                    // Clears any text left from a recycled row when there is no message.
                    binding.rtvLiveChatContent.text = ""
                }
            }
        }

    }

    override fun providerVMClass(): Class<LiveViewModel>? {
        return LiveViewModel::class.java
    }

    /**
     * Nothing is loaded here; all chat data arrives through the public list methods.
     */
    override fun initData() {
    }

    /**
     * Gives callers direct access to the adapter and its data list.
     */
    fun getAdapter() = chatAdapter

}
