/*
 * Loads test questions for the given parameter map through the shared Retrofit service and returns
 * the result.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getTestQuestionsRequest(parameter: Map<String, Any>
): BaseModel<GSQuestionMultiViewData> {
    return RetrofitClient.newService.getTestQuestions(parameter)
}
