/*
 * Suspending wrapper that forwards the map to RetrofitClient.newService.getHomeStudyCardData and
 * returns its BaseModel with no checks or error handling.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSStudyHomeCardData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getHomeStudyCardData(parameter: Map<String, Any>): BaseModel<GSStudyHomeCardData> {
    return RetrofitClient.newService.getHomeStudyCardData(parameter)
}
