package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Shares the PracticeData type with getChapterTestQuestion, but the endpoints differ.
 */
suspend fun getChapterTestDoneQuestion(
    parameter: Map<String, Any?>
): BaseModel<PracticeData> {
    return RetrofitClient.newService.getChapterTestDoneQuestion(parameter);
}
