/*
 * Suspend wrapper that forwards its parameter map to the smart assemble volumes chapter list call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseChapterExerciseData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * 智能组卷列表
 */
suspend fun getSmartAssembleVolumesChapterListRequest(parameter: Map<String, Any>
): BaseModel<GSCourseChapterExerciseData> {
    // The BaseModel wrapper is returned without unpacking its payload.
    return RetrofitClient.newService.getSmartAssembleVolumesChapterList(parameter)
}
