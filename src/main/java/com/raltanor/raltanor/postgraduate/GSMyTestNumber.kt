/*
 * Suspending wrapper that forwards a parameter map to the shared Retrofit service's
 * getGSMyTestNumber call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyTestNumberData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Shares the GSMyTestNumberData response type with getGSMyWorkNumberRequest.
 */
suspend fun getGSMyTestNumberRequest(parameter: Map<String, Any>): BaseModel<GSMyTestNumberData> {
    return RetrofitClient.newService.getGSMyTestNumber(parameter)
}
