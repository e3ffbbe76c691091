package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Returns PracticeData lists like getPracticeRequest; only the service method differs.
 */
suspend fun getPracticeHistoryRequest(parameter: Map<String, *>): BaseModel<List<PracticeData>> =
    RetrofitClient.newService.getPracticeHistory(parameter.asBody())
