/*
 * Converts the parameter map with asBody() and suspends on newService.getChapterCommentInfo, whose
 * reply type LiveCommentListData matches getChapterCommentsRequest's.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getChapterCommentInfoRequest(parameter: Map<String, *>): BaseModel<LiveCommentListData> =
    RetrofitClient.newService.getChapterCommentInfo(parameter.asBody())
