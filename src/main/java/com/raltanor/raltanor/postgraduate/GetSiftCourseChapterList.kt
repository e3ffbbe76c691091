/*
 * Suspends while the shared service fetches the sift course chapter list for the given parameters.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSSiftCourseData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getSiftCourseChapterListRequest(parameter: Map<String, Any>
): BaseModel<GSSiftCourseData> {
    // The response is returned as it is, without checks.
    return RetrofitClient.newService.getSiftCourseChapterList(parameter)
}
