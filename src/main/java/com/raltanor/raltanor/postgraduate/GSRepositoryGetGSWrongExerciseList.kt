/*
 * Suspend wrapper that fetches a GSCourseCollectData result through the shared service.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseCollectData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getGSWrongExerciseListRequest(parameter: Map<String, Any>): BaseModel<GSCourseCollectData> {
    // It has the same return type as getGSWrongExerciseHistoryListRequest, but it calls a
    // different service method.
    return RetrofitClient.newService.getGSWrongExerciseList(parameter)
}
