package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ParseDetailsData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Suspends, so call it from a coroutine. Service errors reach the caller uncaught.
 */
internal suspend fun fetchParseDetailsData(parameter: Map<String, Any>): BaseModel<List<ParseDetailsData>> {
    return RetrofitClient.newService.getParseDetailsData(parameter)
}
