/*
 * Forwards the parameter map, converted by asBody, to newService.getMyBuyList and returns its
 * MyBuyCourseData model directly from a coroutine.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MyBuyCourseData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getMyBuyListRequest(parameter: Map<String, *>): BaseModel<MyBuyCourseData> =
    RetrofitClient.newService.getMyBuyList(parameter.asBody())
