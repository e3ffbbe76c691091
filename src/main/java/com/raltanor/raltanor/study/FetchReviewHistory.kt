package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.WrongTestHistory

/**
 * Returns a single WrongTestHistory, not a list. Errors propagate to callers.
 */
internal suspend fun fetchReviewHistory(parameter: Map<String, Any>): BaseModel<WrongTestHistory> {
    return RetrofitClient.newService.getReviewHistory(parameter)
}
