/*
 * Fetches the smart assemble volumes chapter type data by passing the caller's parameters to the
 * shared service and returning its reply.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseSmartChapterTypeData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getSmartAssembleVolumesChapterTypeRequest(parameter: Map<String, Any>
): BaseModel<GSCourseSmartChapterTypeData> {
    return RetrofitClient.newService.getSmartAssembleVolumesChapterType(parameter)
}
