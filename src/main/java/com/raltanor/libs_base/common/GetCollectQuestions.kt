/*
 * Forwards the parameter map as-is to RetrofitClient.newService.getCollectQuestions and returns
 * its BaseModel result unchanged, from a coroutine.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SearchQuestionsData

suspend fun getCollectQuestions(
    parameter: Map<String, Any>
): BaseModel<SearchQuestionsData> {
    return RetrofitClient.newService.getCollectQuestions(parameter)
}
