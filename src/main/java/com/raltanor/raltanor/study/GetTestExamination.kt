/*
 * Fetches test-examination practice entries from newService using a map converted by asBody.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Shares the PracticeData list type with getTestHistoryDetailsRequest.
 */
suspend fun getTestExaminationRequest(parameter: Map<String, *>): BaseModel<List<PracticeData>> =
    RetrofitClient.newService.getTestExamination(parameter.asBody())
