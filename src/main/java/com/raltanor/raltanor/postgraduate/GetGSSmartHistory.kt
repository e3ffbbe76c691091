package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSSmartHistoryData
import com.raltanor.libs_base.net.RetrofitClient

// 获取智能历史记录
suspend fun getGSSmartHistoryRequest(
    parameter: Map<String, Any>,
): BaseModel<GSSmartHistoryData> =
    RetrofitClient.newService.getGSSmartHistory(parameter)
