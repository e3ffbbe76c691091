/*
 * Suspend wrapper that requests answer-sheet data through the shared service.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.RetrofitClient

//模拟考试答题卡
suspend fun getMockTestAnswerSheetsRequest(parameter: Map<String, Any>): BaseModel<GSCourseSmartAnswerSheetsData> {
    // Any exception from the call propagates uncaught to the calling coroutine.
    return RetrofitClient.newService.getMockTestAnswerSheets(parameter)
}
