/*
 * Suspending wrapper that forwards a parameter map to the shared Retrofit service's
 * getGSMaterialList call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseMaterialData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Must run inside a coroutine, and any exception from the call reaches the caller.
 */
suspend fun getGSMaterialListRequest(parameter: Map<String, Any>): BaseModel<GSCourseMaterialData> {
    return RetrofitClient.newService.getGSMaterialList(parameter)
}
