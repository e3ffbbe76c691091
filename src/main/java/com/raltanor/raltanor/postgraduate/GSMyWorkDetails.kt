/*
 * Suspending wrapper that forwards a parameter map to the shared Retrofit service's
 * getGSMyWorkDetails call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyWorkListItem
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Returns a single GSMyWorkListItem wrapped in BaseModel, not a list.
 */
suspend fun getGSMyWorkDetailsRequest(parameter: Map<String, Any>): BaseModel<GSMyWorkListItem> {
    return RetrofitClient.newService.getGSMyWorkDetails(parameter)
}
