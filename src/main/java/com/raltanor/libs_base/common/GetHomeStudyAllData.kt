/*
 * Calls newService.getHomeStudyAllData with the caller's map and returns its BaseModel, letting
 * any thrown exception propagate.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSStudyHomeMyData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getHomeStudyAllData(
    parameter: Map<String, Any>
): BaseModel<GSStudyHomeMyData> {
    return RetrofitClient.newService.getHomeStudyAllData(parameter)
}
