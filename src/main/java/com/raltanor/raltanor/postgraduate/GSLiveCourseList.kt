/*
 * Suspending wrapper that forwards a parameter map to the shared Retrofit service's
 * getGSLiveCourseList call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseLiveListData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Nothing is caught here, so any failure of the call propagates to the caller.
 */
suspend fun getGSLiveCourseListRequest(parameter: Map<String, Any>): BaseModel<GSCourseLiveListData> {
    return RetrofitClient.newService.getGSLiveCourseList(parameter)
}
