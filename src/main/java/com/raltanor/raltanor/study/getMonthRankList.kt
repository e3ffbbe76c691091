/*
 * Passes the parameter map through asBody into newService.getMonthRankList and returns that call's
 * StudyRankData wrapper with no extra handling.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.StudyRankData

suspend fun getMonthRankListRequest(parameter: Map<String, *>): BaseModel<StudyRankData> =
    RetrofitClient.newService.getMonthRankList(parameter.asBody())
