/*
 * Sends the asBody() form of the parameter map to newService.getChapterComments and suspends; its
 * LiveCommentListData reply matches getChapterCommentInfoRequest's.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getChapterCommentsRequest(parameter: Map<String, *>): BaseModel<LiveCommentListData> =
    RetrofitClient.newService.getChapterComments(parameter.asBody())
