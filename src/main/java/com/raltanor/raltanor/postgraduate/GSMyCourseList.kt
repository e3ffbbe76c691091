/*
 * Suspending wrapper that forwards a parameter map to the shared Retrofit service's
 * getGSMyCourseList call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseChangeData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * The result is typed as GSCourseChangeData, not as a list type.
 */
suspend fun getGSMyCourseListRequest(parameter: Map<String, Any>): BaseModel<GSCourseChangeData> {
    return RetrofitClient.newService.getGSMyCourseList(parameter)
}
