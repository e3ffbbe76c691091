package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.RetrofitClient

// 获取题目item
suspend fun getGSQuestionItemRequest(parameter: Map<String, Any>):
        BaseModel<GSQuestionMultiViewData> =
    RetrofitClient.newService.getGSQuestionItem(parameter)
