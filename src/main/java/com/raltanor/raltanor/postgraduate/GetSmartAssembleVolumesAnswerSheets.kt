/*
 * Wraps the smart assemble volumes answer sheets call as a suspend function that takes a free-form
 * parameter map.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * 智能组卷试卷列表
 */
suspend fun getSmartAssembleVolumesAnswerSheetsRequest(parameter: Map<String, Any>
): BaseModel<GSCourseSmartAnswerSheetsData> {
    // Keys and values are not checked here before sending.
    return RetrofitClient.newService.getSmartAssembleVolumesAnswerSheets(parameter)
}
