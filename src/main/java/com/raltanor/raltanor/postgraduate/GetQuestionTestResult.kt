/*
 * Forwards the parameter map unchanged to the question test result call and returns its wrapped
 * response.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseQuestionSubmitData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getQuestionTestResultRequest(
    parameter: Map<String, Any>
): BaseModel<GSCourseQuestionSubmitData> {
    // Nothing is caught here, so a failing call reaches the caller.
    return RetrofitClient.newService.getQuestionTestResult(parameter)
}
