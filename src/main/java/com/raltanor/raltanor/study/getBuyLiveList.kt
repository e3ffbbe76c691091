/*
 * Passes the parameter map, converted by asBody(), to newService.getBuyLiveList and suspends for
 * its BaseModel<BuyLiveListData> reply.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BuyLiveListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getBuyLiveListRequest(parameter: Map<String, *>): BaseModel<BuyLiveListData> =
    RetrofitClient.newService.getBuyLiveList(parameter.asBody())
