package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Returns PracticeData lists like fetchPractice; only the service method differs.
 */
internal suspend fun fetchPracticeHistory(parameter: Map<String, Any>): BaseModel<List<PracticeData>> {
    return RetrofitClient.newService.getPracticeHistory(parameter)
}
