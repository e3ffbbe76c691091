/*
 * Fetches test-history practice entries from newService using a map converted by asBody.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Returns the same PracticeData list type as getTestExaminationRequest.
 */
suspend fun getTestHistoryDetailsRequest(parameter: Map<String, *>): BaseModel<List<PracticeData>> =
    RetrofitClient.newService.getTestHistoryDetails(parameter.asBody())
