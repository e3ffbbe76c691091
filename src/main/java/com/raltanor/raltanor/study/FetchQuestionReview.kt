package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Also returns PracticeData lists. Exceptions from the service propagate uncaught.
 */
internal suspend fun fetchQuestionReview(parameter: Map<String, Any>): BaseModel<List<PracticeData>> {
    return RetrofitClient.newService.getQuestionReview(parameter)
}
