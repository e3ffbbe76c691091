/*
 * Wraps the service's problemDetails call under this name, forwarding the map, which may hold null
 * values.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ProblemListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getProblemDetails(parameter: Map<String, Any?>):BaseModel<ProblemListData> = RetrofitClient.newService.problemDetails(parameter)
