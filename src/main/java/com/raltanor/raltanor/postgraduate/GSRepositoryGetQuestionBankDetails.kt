/*
 * Suspend wrapper that fetches GSQuestionBankDetailsData through the shared service.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionBankDetailsData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getQuestionBankDetailsRequest(parameter: Map<String, Any>): BaseModel<GSQuestionBankDetailsData> {
    // The map is sent as given, and the BaseModel result is returned unchanged.
    return RetrofitClient.newService.getQuestionBankDetails(parameter)
}
