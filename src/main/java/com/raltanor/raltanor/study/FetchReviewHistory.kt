/*
 * Sends the asBody form of the parameter map to getReviewHistory and returns one wrapped
 * WrongTestHistory, not a list.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.WrongTestHistory

suspend fun getReviewHistoryRequest(parameter: Map<String, *>): BaseModel<WrongTestHistory> =
    RetrofitClient.newService.getReviewHistory(parameter.asBody())
