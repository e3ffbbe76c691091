package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionIdsData
import com.raltanor.libs_base.net.RetrofitClient

// 获取题目详情导航列表
suspend fun getGSQuestionDetailsIdsRequest(parameter: Map<String, Any>):
        BaseModel<GSQuestionIdsData> =
    RetrofitClient.newService.getGSQuestionDetailsIds(parameter)
