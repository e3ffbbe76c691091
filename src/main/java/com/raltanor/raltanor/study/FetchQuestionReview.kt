/*
 * Callable only from a coroutine or suspend function; sends the asBody-converted parameter map to
 * getQuestionReview for a PracticeData list.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getQuestionReviewRequest(parameter: Map<String, *>): BaseModel<List<PracticeData>> =
    RetrofitClient.newService.getQuestionReview(parameter.asBody())
