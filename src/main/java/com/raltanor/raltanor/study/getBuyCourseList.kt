/*
 * Sends the caller's parameter map through asBody() to newService.getBuyCourseList and suspends
 * until the BaseModel-wrapped BuyCourseListData returns.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BuyCourseListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getBuyCourseListRequest(parameter: Map<String, *>): BaseModel<BuyCourseListData> =
    RetrofitClient.newService.getBuyCourseList(parameter.asBody())
