package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.RetrofitClient

// 获取错题详情item
suspend fun getGSWrongExerciseDetailsItemRequest(parameter: Map<String, Any>):
        BaseModel<GSQuestionMultiViewData> =
    RetrofitClient.newService.getGSWrongExerciseDetailsItem(parameter)
