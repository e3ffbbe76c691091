/*
 * Requests the sift course times list with the given parameter map and returns the service reply.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSSiftCourseData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getSiftCourseTimesListRequest(parameter: Map<String, Any>
): BaseModel<GSSiftCourseData> {
    // Must be called from a coroutine or another suspend function.
    return RetrofitClient.newService.getSiftCourseTimesList(parameter)
}
