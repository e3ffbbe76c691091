/*
 * Receives the sensitive-word check result for a drafted comment. It submits the comment only when
 * the check succeeded and reported risk_level "none"; otherwise it shows a warning toast.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.libs_base.net.CheckWordsData
import com.raltanor.libs_base.net.CommunityCommentListData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.toast

class CommunityDetailsAddCommentCallback (private val activity: CommunityDetailsActivity, private val item: CommunityCommentListData?,
                                          private val content: String) : Callback<Any> {
    override fun call(vararg values: Any?) {
        if (values[0] as Boolean) {
            (values[1] as? CheckWordsData)?.apply {
                if (risk_level == "none") {
                    activity.apply {
                        // pid falls back to 0 when item is null. Whitespace-only content is sent
                        // as an empty string, and any other content is sent untrimmed.
                        viewModel.addCommunityComment(mapOf("card_uri" to topViewData?.card_uri, "user_name" to userInfo?.nickname,
                            "user_img" to userInfo?.portrait, "pid" to (item?.id?: 0L), "content" to if (content.trim() != "") content else ""))
                    }
                } else {
                    toast(activity, "输入内容含有敏感词汇,请重新输入")
                }
            }
        }
    }
}
