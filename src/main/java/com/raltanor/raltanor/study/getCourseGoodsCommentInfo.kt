/*
 * Hands the parameter map, after asBody, to newService.getCourseGoodsCommentInfo and returns its
 * LiveCommentListData result as is, from inside a coroutine.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getCourseGoodsCommentInfoRequest(parameter: Map<String, *>): BaseModel<LiveCommentListData> =
    RetrofitClient.newService.getCourseGoodsCommentInfo(parameter.asBody())
