/*
 * Suspend wrapper that fetches GSQuestionBankData through the shared service.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionBankData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getQuestionBankListRequest(parameter: Map<String, Any>): BaseModel<GSQuestionBankData> {
    // Nothing is validated here, so an empty map is sent as is.
    return RetrofitClient.newService.getQuestionBankList(parameter)
}
