/*
 * Suspending wrapper that forwards a parameter map to the shared Retrofit service's
 * getGSMyWorkNumber call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyTestNumberData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Reuses GSMyTestNumberData as its response type, the same type getGSMyTestNumberRequest returns.
 */
suspend fun getGSMyWorkNumberRequest(parameter: Map<String, Any>): BaseModel<GSMyTestNumberData> {
    return RetrofitClient.newService.getGSMyWorkNumber(parameter)
}
