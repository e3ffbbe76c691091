/*
 * Suspends on newService.getChapterTestDoneQuestion with the asBody() parameters; its PracticeData
 * reply has the same type as getChapterTestQuestionRequest's.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getChapterTestDoneQuestionRequest(parameter: Map<String, *>): BaseModel<PracticeData> =
    RetrofitClient.newService.getChapterTestDoneQuestion(parameter.asBody())
