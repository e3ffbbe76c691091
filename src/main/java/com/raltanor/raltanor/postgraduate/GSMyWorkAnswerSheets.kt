/*
 * Suspending wrapper that forwards a parameter map to the shared Retrofit service's
 * getGSMyWorkAnswerSheets call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * The result is typed as GSCourseSmartAnswerSheetsData, and any failure of the call propagates to
 * the caller.
 */
suspend fun getGSMyWorkAnswerSheetsRequest(parameter: Map<String, Any>): BaseModel<GSCourseSmartAnswerSheetsData> {
    return RetrofitClient.newService.getGSMyWorkAnswerSheets(parameter)
}
