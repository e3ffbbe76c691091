/*
 * Suspending wrapper that forwards a parameter map to the shared Retrofit service's
 * getGSMyWorkList call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyWorkListData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * The map is passed unchanged, and nothing is caught, so failures propagate.
 */
suspend fun getGSMyWorkListRequest(parameter: Map<String, Any>): BaseModel<GSMyWorkListData> {
    return RetrofitClient.newService.getGSMyWorkList(parameter)
}
