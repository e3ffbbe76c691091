/*
 * Shows recorded Q&A. On success it replaces the question list with the SDK's raw question list in
 * one call; otherwise it shows a failure toast.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.utils.toast
import com.talkfun.sdk.data.PlaybackDataManage
import com.talkfun.sdk.event.HtDispatchPlaybackMsgListener

class QuestionPlaybackListener(private val activity: GSCourseActivity) : HtDispatchPlaybackMsgListener {
    override fun getPlaybackMsgSuccess(position: Int) {
        activity.liveQuestionsAdapter.setList(PlaybackDataManage.getInstance().rawQuestionList)
    }

    override fun getPlaybackMsgFail(desc: String) {
        toast(activity, "录播问答数据获取失败,请稍后再试")
    }
}
