/*
 * Suspend wrapper that forwards a parameter map to the shared service and returns its response.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getGSWrongExerciseHistoryDetailsItemRequest(parameter: Map<String, Any>): BaseModel<GSQuestionMultiViewData> {
    // Nothing is checked or caught here, so call failures reach the caller.
    return RetrofitClient.newService.getGSWrongExerciseHistoryDetailsItem(parameter)
}
