/*
 * Suspending pass-through sending the parameter map unchanged to newService.getCheckVideoResult
 * and returning its BaseModel of CheckVideoResultData.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckVideoResultData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getCheckVideoResult(parameter: Map<String, Any>): BaseModel<CheckVideoResultData>
        = RetrofitClient.newService.getCheckVideoResult(parameter)
