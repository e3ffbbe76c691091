/*
 * Suspend wrapper that fetches GSMyTestListData through the shared service.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyTestListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getMyTestListRequest(parameter: Map<String, Any>): BaseModel<GSMyTestListData> {
    // It must be called from a coroutine or another suspend function.
    return RetrofitClient.newService.getMyTestList(parameter)
}
