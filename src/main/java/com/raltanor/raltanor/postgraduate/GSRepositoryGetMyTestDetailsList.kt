/*
 * Suspend wrapper that fetches GSMyTestItemData through the shared service.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyTestItemData
import com.raltanor.libs_base.net.RetrofitClient

//模拟考试详情
suspend fun getMyTestDetailsListRequest(parameter: Map<String, Any>): BaseModel<GSMyTestItemData> {
    // The map is passed through unchanged, and errors are not caught.
    return RetrofitClient.newService.getMyTestDetailsList(parameter)
}
