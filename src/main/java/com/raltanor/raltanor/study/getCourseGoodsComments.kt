/*
 * Passes the asBody form of the parameter map to newService.getCourseGoodsComments, returning the
 * service's LiveCommentListData wrapper without further handling.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getCourseGoodsCommentsRequest(parameter: Map<String, *>): BaseModel<LiveCommentListData> =
    RetrofitClient.newService.getCourseGoodsComments(parameter.asBody())
