/*
 * Forwards the parameter map, converted by asBody, to resetChapterQuestion; its data is typed Any.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun resetChapterQuestionRequest(parameter: Map<String, *>): BaseModel<Any> =
    RetrofitClient.newService.resetChapterQuestion(parameter.asBody())
