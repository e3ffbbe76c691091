/*
 * Reports the result of a submission with toasts: a fixed text on success, or the SDK's error text
 * on failure.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.utils.toast
import com.talkfun.sdk.event.Callback

internal class QuestionAskCallback(private val activity: GSCourseActivity) : Callback<Any> {
    // 问答回调
    override fun success(result: Any?) { toast(activity, "提交成功!") }
    override fun failed(error: String?) {
        // A null error shows no toast at all.
        if (error == null) return
        toast(activity, error)
    }
}
