/*
 * Converts the caller's parameter map with asBody and passes it to the searchQuestions call on
 * RetrofitClient.newService.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SearchQuestionsData

/**
 * Suspends, so it must be called from a coroutine.
 */
suspend fun searchQuestionsRequest(parameter: Map<String, *>): BaseModel<SearchQuestionsData> =
    RetrofitClient.newService.searchQuestions(parameter.asBody())
