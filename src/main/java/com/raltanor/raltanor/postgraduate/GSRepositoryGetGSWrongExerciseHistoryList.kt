/*
 * Suspend wrapper that fetches a GSCourseCollectData result through the shared service.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseCollectData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getGSWrongExerciseHistoryListRequest(parameter: Map<String, Any>): BaseModel<GSCourseCollectData> {
    // The map is sent unchanged; no keys or defaults are added.
    return RetrofitClient.newService.getGSWrongExerciseHistoryList(parameter)
}
