/*
 * Suspend wrapper that requests answer-sheet data through the shared service.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.RetrofitClient

//模拟考试查看答题卡
suspend fun getMyTestDetailsAnswerSheetsRequest(parameter: Map<String, Any>): BaseModel<GSCourseSmartAnswerSheetsData> {
    // It returns the same type as getMockTestAnswerSheetsRequest, but it calls a different service
    // method.
    return RetrofitClient.newService.getMyTestDetailsAnswerSheets(parameter)
}
