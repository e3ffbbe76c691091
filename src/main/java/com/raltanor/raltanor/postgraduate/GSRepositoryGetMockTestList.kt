/*
 * Suspend wrapper that fetches GSMockTestData through the shared service.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMockTestData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getMockTestListRequest(parameter: Map<String, Any>): BaseModel<GSMockTestData> {
    // The result comes back still wrapped in BaseModel.
    return RetrofitClient.newService.getMockTestList(parameter)
}
