/*
 * Passes the parameter map through asBody to siftLiveBySubject on RetrofitClient.newService and
 * returns SiftMyBuyLiveSubjectListData inside BaseModel.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SiftMyBuyLiveSubjectListData

suspend fun siftLiveBySubjectRequest(parameter: Map<String, *>): BaseModel<SiftMyBuyLiveSubjectListData> =
    RetrofitClient.newService.siftLiveBySubject(parameter.asBody())
