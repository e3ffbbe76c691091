package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Passes the map through unchanged; required keys are not checked here.
 */
suspend fun resetChapterQuestion(
parameter: Map<String, Any>
): BaseModel<Any> {
    return RetrofitClient.newService.resetChapterQuestion(parameter)
}
