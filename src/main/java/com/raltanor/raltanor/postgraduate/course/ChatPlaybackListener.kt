package com.raltanor.raltanor.postgraduate.course

import com.talkfun.sdk.data.PlaybackDataManage
import com.talkfun.sdk.event.HtDispatchPlaybackMsgListener

class ChatPlaybackListener(private val activity: GSCourseActivity) : HtDispatchPlaybackMsgListener {
    override fun getPlaybackMsgSuccess(position: Int) {
        val chatList = PlaybackDataManage.getInstance().chatList
        activity.chatList.addAll(chatList)

        // Keep requesting while pages come back non-empty; an empty page or the fail callback shows
        // the gathered chat with duplicates removed.
        if (chatList.size > 0) {
            PlaybackDataManage.getInstance().loadUpMoreData(PlaybackDataManage.DataType.CHAT)
        } else {
            activity.livePlaybackChatFragment.setMessageData(activity.chatList.distinct())
        }
    }

    override fun getPlaybackMsgFail(desc: String) {
        activity.livePlaybackChatFragment.setMessageData(activity.chatList.distinct())
    }
}
