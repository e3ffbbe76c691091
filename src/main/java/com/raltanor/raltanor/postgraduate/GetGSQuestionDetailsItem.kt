package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.RetrofitClient

// 获取题目详情item
suspend fun getGSQuestionDetailsItemRequest(parameter: Map<String, Any>):
        BaseModel<GSQuestionMultiViewData> =
    RetrofitClient.newService.getGSQuestionDetailsItem(parameter)
