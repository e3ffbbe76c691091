/*
 * Requests the sift course list with the caller's parameters and returns the service response
 * unchanged.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSSiftCourseData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getSiftCourseListRequest(parameter: Map<String, Any>
): BaseModel<GSSiftCourseData> {
    // The result type matches the chapter and times list calls.
    return RetrofitClient.newService.getSiftCourseList(parameter)
}
