/*
 * Forwards the parameter map to newService.getGSTestCenterInfo and hands back its
 * BaseModel<GSQuestionPointsData> without unwrapping it.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionPointsData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getGSTestCenterInfo(
    parameter: Map<String, Any>
): BaseModel<GSQuestionPointsData> {
    return RetrofitClient.newService.getGSTestCenterInfo(parameter)
}
