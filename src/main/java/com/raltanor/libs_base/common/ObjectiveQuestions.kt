/*
 * Calls RetrofitClient.newService.getObjectiveQuestions with the given map and returns the
 * PracticeData BaseModel directly; it can be called only from a coroutine.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getObjectiveQuestions(parameter: Map<String, Any>): BaseModel<PracticeData> {
    return RetrofitClient.newService.getObjectiveQuestions(parameter)
}
