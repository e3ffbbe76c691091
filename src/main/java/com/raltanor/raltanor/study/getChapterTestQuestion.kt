/*
 * Sends the asBody() form of the parameter map to newService.getChapterTestQuestion and suspends
 * until a BaseModel<PracticeData> returns, as in getChapterTestDoneQuestionRequest.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getChapterTestQuestionRequest(parameter: Map<String, *>): BaseModel<PracticeData> =
    RetrofitClient.newService.getChapterTestQuestion(parameter.asBody())
